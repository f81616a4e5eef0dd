/*
 * Holds final references to one button and five text fields, set once by the constructor from
 * views the concrete subclass supplies. Callers read these fields directly instead of looking the
 * views up by id.
 */
package common.mvvm.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Form of a household's five income and expense amounts with a submit button.
 */
public abstract class ActivityIncomeAndExpensesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;
  @NonNull
  public final EditText etIncomeCc;
  @NonNull
  public final EditText etIncomeGz;
  @NonNull
  public final EditText etIncomeJy;
  @NonNull
  public final EditText etIncomeZy;
  @NonNull
  public final EditText etSpendJy;

  /**
   * Hands the binding component, root view and count of observed local fields to ViewDataBinding,
   * then stores each view in its field.
   */
  protected ActivityIncomeAndExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etIncomeCc, EditText etIncomeGz, EditText etIncomeJy, EditText etIncomeZy,
      EditText etSpendJy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etIncomeCc = etIncomeCc;
    this.etIncomeGz = etIncomeGz;
    this.etIncomeJy = etIncomeJy;
    this.etIncomeZy = etIncomeZy;
    this.etSpendJy = etSpendJy;
  }
}
