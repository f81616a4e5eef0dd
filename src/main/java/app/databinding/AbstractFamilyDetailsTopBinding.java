/*
 * Holds two LinearLayouts, two TextViews, a RelativeLayout and one nested binding as public final
 * fields, all received through the protected constructor. At construction the nested binding is
 * tied to this one, so the pair bind as one unit.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of FamilyDetailsQtzfBindingImpl (layout family_details_qtzf).
 */
public abstract class AbstractFamilyDetailsTopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstLayout;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final LinearLayout secondLayout;
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final FamilyDetailsTopBinding includedLayout;

  protected AbstractFamilyDetailsTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout,
      TextView firstText,
      TextView secondText,
      LinearLayout secondLayout,
      RelativeLayout container,
      FamilyDetailsTopBinding includedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.secondLayout = secondLayout;
    this.container = container;
    this.includedLayout = includedLayout;
    // Must follow the field assignment; from then on, rebind requests raised by the nested binding
    // are forwarded to this binding and run in its pass.
    setContainedBinding(this.includedLayout);
  }
}
