/*
 * Abstract holder for a history row with a title text view and a content text view, plus an
 * ItemModel variable that every concrete subclass must accept through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ItemModel;

public abstract class EnterHistoryBaseBinding extends ViewDataBinding {
  // views
  public final TextView mTvTitle;
  public final TextView mTvContent;
  // variables
  protected ItemModel mItem;

  protected EnterHistoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTvTitle = tvTitle;
    this.mTvContent = tvContent;
  }

  public abstract void setItem(ItemModel Item);

}
