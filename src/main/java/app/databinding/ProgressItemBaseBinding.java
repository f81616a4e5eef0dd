/*
 * Holds the progress bar and "more" text view of a list item layout, plus the item model it
 * displays. Subclasses resolve the views and implement setDetailItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ItemModel;

import xa.telecom.revitalizationt.view.BGAProgressBar;

public abstract class ProgressItemBaseBinding extends ViewDataBinding {
  public final BGAProgressBar progressBar;

  public final TextView tvMore;

  /**
   * Read by the subclass during executeBindings. A null model there leaves every bound text null.
   */
  protected ItemModel mDetailItem;

  protected ProgressItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGAProgressBar progressBar, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvMore = tvMore;
  }

  public abstract void setDetailItem(ItemModel itemModel);

}
