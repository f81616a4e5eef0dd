package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Root LinearLayout plus three EditText fields. The constructor order is layout, gm, lx, yjsr, and
 * the casts in FmDtsYzyBindingImpl must follow that order.
 */
public abstract class FmDtsYzyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout yzyLayout;

  @NonNull
  public final EditText gmEdit;

  @NonNull
  public final EditText lxEdit;

  @NonNull
  public final EditText yjsrEdit;

  protected FmDtsYzyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout yzyLayout, EditText gmEdit, EditText lxEdit, EditText yjsrEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yzyLayout = yzyLayout;
    this.gmEdit = gmEdit;
    this.lxEdit = lxEdit;
    this.yjsrEdit = yjsrEdit;
  }
}
