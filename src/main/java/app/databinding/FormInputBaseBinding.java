package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A row layout with three EditTexts, fixed at construction.
 */
public abstract class FormInputBaseBinding extends ViewDataBinding {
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
     * scaleEdit to incomeEdit are all EditText, so callers must keep the argument order. A swap
     * compiles silently.
     */
    protected FormInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout rootLayout
      , EditText scaleEdit
      , EditText nameEdit
      , EditText incomeEdit
    ) {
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
