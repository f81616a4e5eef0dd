/*
 * Holds five value TextViews and an ItemModel variable for a list row; setPerson is left abstract,
 * so each subclass decides how the model reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import app.model.ItemModel;

/**
 * Base of EnterHistoryItemBinding (layout enter_history_item).
 */
public abstract class PersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView mValueText1;
  @NonNull
  public final TextView mValueText2;
  @NonNull
  public final TextView mValueText3;
  @NonNull
  public final TextView mValueText4;
  @NonNull
  public final TextView mValueText5;
  // variables
  protected ItemModel mPerson;

  protected PersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mValueText1,
      TextView mValueText2,
      TextView mValueText3,
      TextView mValueText4,
      TextView mValueText5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mValueText1 = mValueText1;
    this.mValueText2 = mValueText2;
    this.mValueText3 = mValueText3;
    this.mValueText4 = mValueText4;
    this.mValueText5 = mValueText5;
  }

  /**
   * mPerson is protected and starts null, so it stays null until a subclass's setPerson assigns
   * it.
   */
  public abstract void setPerson(ItemModel person);
}
