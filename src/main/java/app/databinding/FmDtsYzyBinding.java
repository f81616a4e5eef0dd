/*
 * Holds a LinearLayout root and three EditText inputs for one small form, each reachable under two
 * names: rootLayout and the ...Edit fields, or layoutContent and the et... fields. The constructor
 * assigns both sets from the same arguments, so each pair refers to one view object.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FmDtsYzyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText scaleEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText incomeEdit;

  // The same views again, under the names HuIndustryEditActivity reads.
  public final LinearLayout layoutContent;
  public final EditText etName;
  public final EditText etScale;
  public final EditText etIncome;

  /**
   * Parameter order is scale, name, then income, and FmDtsYzyBindingImpl passes its slots in
   * exactly that order.
   */
  protected FmDtsYzyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, EditText scaleEdit, EditText nameEdit, EditText incomeEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scaleEdit = scaleEdit;
    this.nameEdit = nameEdit;
    this.incomeEdit = incomeEdit;
    this.layoutContent = rootLayout;
    this.etName = nameEdit;
    this.etScale = scaleEdit;
    this.etIncome = incomeEdit;
  }
}
