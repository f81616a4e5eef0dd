/*
 * Holds a root LinearLayout and three EditTexts for a data binding subclass, and stores each view
 * under two field names, so code using either naming reaches the same object; nothing is bound
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of FamilyDetails03LayoutYyBinding (layout family_details03_layout_yy): a root LinearLayout
 * and the scale, name and income EditTexts.
 */
public abstract class FamilyDetailsYyBinding extends ViewDataBinding {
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
   * The order is scale, name, income; all three are EditText, so a subclass that swaps them
   * compiles and shows values in the wrong field.
   */
  protected FamilyDetailsYyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      EditText scaleEdit,
      EditText nameEdit,
      EditText incomeEdit) {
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
