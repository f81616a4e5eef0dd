/*
 * Holds the views of a panel layout: two text views plus two nested bindings, a header and a
 * footer. The constructor registers both nested bindings as contained in this one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentPanelBaseBinding extends ViewDataBinding {
  @NonNull
  public final SummaryBinding headerPanel;

    @NonNull
  public final TextView titleView;

    @NonNull
  public final TextView subtitleView;

    @NonNull
  public final FamilyMembersBinding footerPanel;

    protected ContentPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , SummaryBinding headerPanel
      , TextView titleView
      , TextView subtitleView
      , FamilyMembersBinding footerPanel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerPanel = headerPanel;
        // Marks headerPanel as contained in this binding so the data binding library rebinds it
        // along with this one; footerPanel gets the same treatment below.
        setContainedBinding(headerPanel);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerPanel = footerPanel;
        setContainedBinding(footerPanel);
    }

}
