package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ScshyjBinding (layout margin_detail_scshtj).
 */
public abstract class GeneralDetailSzxxZxtBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView scshyjTvAqyys;
  @NonNull
  public final TextView scshyjTvDtr;
  @NonNull
  public final TextView scshyjTvEdit;
  @NonNull
  public final TextView scshyjTvGbds;
  @NonNull
  public final TextView scshyjTvGdmj;
  @NonNull
  public final TextView scshyjTvHzs;
  @NonNull
  public final TextView scshyjTvJl;
  @NonNull
  public final TextView scshyjTvLdmj;
  @NonNull
  public final TextView scshyjTvLgmj;
  @NonNull
  public final TextView scshyjTvLtqy;
  @NonNull
  public final TextView scshyjTvMcdmj;
  @NonNull
  public final TextView scshyjTvRhlx;
  @NonNull
  public final TextView scshyjTvRllx;
  @NonNull
  public final TextView scshyjTvShyd;
  @NonNull
  public final TextView scshyjTvSmmj;
  @NonNull
  public final TextView scshyjTvTghlmj;
  @NonNull
  public final TextView scshyjTvWfh;
  @NonNull
  public final TextView scshyjTvWfjb;
  @NonNull
  public final TextView scshyjTvWscs;
  @NonNull
  public final TextView scshyjTvWssl;
  @NonNull
  public final TextView scshyjTvWyzf;
  @NonNull
  public final TextView scshyjTvZfmj;

  protected GeneralDetailSzxxZxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      TextView scshyjTvAqyys,
      TextView scshyjTvDtr,
      TextView scshyjTvEdit,
      TextView scshyjTvGbds,
      TextView scshyjTvGdmj,
      TextView scshyjTvHzs,
      TextView scshyjTvJl,
      TextView scshyjTvLdmj,
      TextView scshyjTvLgmj,
      TextView scshyjTvLtqy,
      TextView scshyjTvMcdmj,
      TextView scshyjTvRhlx,
      TextView scshyjTvRllx,
      TextView scshyjTvShyd,
      TextView scshyjTvSmmj,
      TextView scshyjTvTghlmj,
      TextView scshyjTvWfh,
      TextView scshyjTvWfjb,
      TextView scshyjTvWscs,
      TextView scshyjTvWssl,
      TextView scshyjTvWyzf,
      TextView scshyjTvZfmj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scshyjTvAqyys = scshyjTvAqyys;
    this.scshyjTvDtr = scshyjTvDtr;
    this.scshyjTvEdit = scshyjTvEdit;
    this.scshyjTvGbds = scshyjTvGbds;
    this.scshyjTvGdmj = scshyjTvGdmj;
    this.scshyjTvHzs = scshyjTvHzs;
    this.scshyjTvJl = scshyjTvJl;
    this.scshyjTvLdmj = scshyjTvLdmj;
    this.scshyjTvLgmj = scshyjTvLgmj;
    this.scshyjTvLtqy = scshyjTvLtqy;
    this.scshyjTvMcdmj = scshyjTvMcdmj;
    this.scshyjTvRhlx = scshyjTvRhlx;
    this.scshyjTvRllx = scshyjTvRllx;
    this.scshyjTvShyd = scshyjTvShyd;
    this.scshyjTvSmmj = scshyjTvSmmj;
    this.scshyjTvTghlmj = scshyjTvTghlmj;
    this.scshyjTvWfh = scshyjTvWfh;
    this.scshyjTvWfjb = scshyjTvWfjb;
    this.scshyjTvWscs = scshyjTvWscs;
    this.scshyjTvWssl = scshyjTvWssl;
    this.scshyjTvWyzf = scshyjTvWyzf;
    this.scshyjTvZfmj = scshyjTvZfmj;
  }
}
