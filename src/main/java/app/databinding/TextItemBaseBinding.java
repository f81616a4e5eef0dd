/*
 * Holds the single text view of a simple item layout and the ItemModel it shows. A subclass
 * supplies the view through the protected constructor and implements setDetailItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ItemModel;

public abstract class TextItemBaseBinding extends ViewDataBinding {
  public final TextView tvText;

  protected ItemModel mDetailItem;

  protected TextItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
    
  }

  public abstract void setDetailItem(ItemModel itemModel);
}
