/*
 * Gives typed access to the views of one list row and holds the row's ItemModel in mItem. A
 * generated subclass finds the views, hands them to the constructor and implements setItem; this
 * base never assigns mItem itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import app.model.ItemModel;

/**
 * Base of QtzfItemBinding (layout gd_qtzf_item).
 */
public abstract class HouseItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFzyzf;
  @NonNull
  public final LinearLayout llZfdj;
  @NonNull
  public final TextView tvFzyzfxzfly;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvWf;
  @NonNull
  public final TextView tvWssl;
  @NonNull
  public final TextView tvZfdj;
  @NonNull
  public final TextView tvZfjg;
  @NonNull
  public final TextView tvZfmj;
  @NonNull
  public final TextView tvZyzf;
  @NonNull
  public final View viewFzyzf;
  // variables
  protected ItemModel mItem;

  /**
   * The three leading arguments go to ViewDataBinding. The views are then stored by position, so a
   * caller that swaps two TextView arguments still compiles but fills the wrong fields.
   */
  protected HouseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFzyzf,
      LinearLayout llZfdj,
      TextView tvFzyzfxzfly,
      TextView tvTitle,
      TextView tvWf,
      TextView tvWssl,
      TextView tvZfdj,
      TextView tvZfjg,
      TextView tvZfmj,
      TextView tvZyzf,
      View viewFzyzf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFzyzf = llFzyzf;
    this.llZfdj = llZfdj;
    this.tvFzyzfxzfly = tvFzyzfxzfly;
    this.tvTitle = tvTitle;
    this.tvWf = tvWf;
    this.tvWssl = tvWssl;
    this.tvZfdj = tvZfdj;
    this.tvZfjg = tvZfjg;
    this.tvZfmj = tvZfmj;
    this.tvZyzf = tvZyzf;
    this.viewFzyzf = viewFzyzf;
  }

  /**
   * This is the only way this type offers to supply the row model; what happens to mItem and the
   * views is left to the subclass.
   */
  public abstract void setItem(ItemModel item);
}
