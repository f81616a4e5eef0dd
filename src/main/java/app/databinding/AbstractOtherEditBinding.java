/*
 * Keeps an edit screen's four views as public final fields: two TextViews named as add and OK
 * buttons, a root LinearLayout and a RelativeLayout. The protected constructor fills each field
 * once after calling the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of OtherEditBinding (layout activity_qtzf_edit).
 */
public abstract class AbstractOtherEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView okButton;
  @NonNull
  public final RelativeLayout editView;

  protected AbstractOtherEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addButton,
      LinearLayout rootLayout,
      TextView okButton,
      RelativeLayout editView) {
    // No argument is checked, so a null view would be stored despite the @NonNull marks and would
    // fail only when it is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.rootLayout = rootLayout;
    this.okButton = okButton;
    this.editView = editView;
  }
}
