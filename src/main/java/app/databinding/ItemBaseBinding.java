/*
 * Abstract holder for a list item made of a FrameLayout and three text views, plus an ItemModel
 * variable that every concrete subclass must accept through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ItemModel;

public abstract class ItemBaseBinding extends ViewDataBinding {
  // views
  public final FrameLayout mFrame;
  public final TextView mTvPoorType;
  public final TextView mTvPcTime;
  public final TextView mTvPcCount;
  // variables
  protected ItemModel mItem;

  /**
   * The views arrive in the order mFrame, mTvPoorType, mTvPcTime, mTvPcCount and are stored
   * unchanged.
   */
  protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, TextView tvPoorType, TextView tvPcTime, TextView tvPcCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFrame = frame;
    this.mTvPoorType = tvPoorType;
    this.mTvPcTime = tvPcTime;
    this.mTvPcCount = tvPcCount;
  }

  public abstract void setItem(ItemModel Item);

}
