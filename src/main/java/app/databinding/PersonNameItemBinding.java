/*
 * Holds one TextView and an ItemModel variable, mPerson, for a list row; the model reaches the
 * view only through a subclass's setPerson.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import app.model.ItemModel;

/**
 * Base of ItemDetailBinding (layout progress_list_item).
 */
public abstract class PersonNameItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView mTextView;
  // variables
  protected ItemModel mPerson;

  protected PersonNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTextView = mTextView;
  }

  /**
   * mPerson stays null until an implementation of this assigns it.
   */
  public abstract void setPerson(ItemModel person);
}
