package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Base of SafetyInspectionBinding (layout general_detail_scshtj).
 */
public abstract class InspectionFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout scshtjLlCjjd;
  @NonNull
  public final IndicatorSeekBar scshtjSeekbar;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout scshyjLlFzyzf;
  @NonNull
  public final LinearLayout scshyjLlWscslayout;
  @NonNull
  public final TextView scshyjTvAqyys;
  @NonNull
  public final TextView scshyjTvCslx;
  @NonNull
  public final TextView scshyjTvCyfzlx;
  @NonNull
  public final TextView scshyjTvDtr;
  @NonNull
  public final TextView scshyjTvEdit;
  @NonNull
  public final TextView scshyjTvFzyzf;
  @NonNull
  public final TextView scshyjTvGbds;
  @NonNull
  public final TextView scshyjTvGdmj;
  @NonNull
  public final TextView scshyjTvHfcsfmf;
  @NonNull
  public final TextView scshyjTvHzs;
  @NonNull
  public final TextView scshyjTvJcnt;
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
  public final TextView scshyjTvPwlx;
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
  @NonNull
  public final View scshyjViewFzyzf;
  @NonNull
  public final TextView shshyjTvDlyd;
  @NonNull
  public final TextView shshyjTvWlkd;
  @NonNull
  public final TextView shshyjTvZgjg;
  @NonNull
  public final TextView shshyjTvZls;
  @NonNull
  public final TextView shshyjTvZyzf;

  protected InspectionFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout scshtjLlCjjd,
      IndicatorSeekBar scshtjSeekbar,
      LinearLayout rootLayout,
      LinearLayout scshyjLlFzyzf,
      LinearLayout scshyjLlWscslayout,
      TextView scshyjTvAqyys,
      TextView scshyjTvCslx,
      TextView scshyjTvCyfzlx,
      TextView scshyjTvDtr,
      TextView scshyjTvEdit,
      TextView scshyjTvFzyzf,
      TextView scshyjTvGbds,
      TextView scshyjTvGdmj,
      TextView scshyjTvHfcsfmf,
      TextView scshyjTvHzs,
      TextView scshyjTvJcnt,
      TextView scshyjTvJl,
      TextView scshyjTvLdmj,
      TextView scshyjTvLgmj,
      TextView scshyjTvLtqy,
      TextView scshyjTvMcdmj,
      TextView scshyjTvPwlx,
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
      TextView scshyjTvZfmj,
      View scshyjViewFzyzf,
      TextView shshyjTvDlyd,
      TextView shshyjTvWlkd,
      TextView shshyjTvZgjg,
      TextView shshyjTvZls,
      TextView shshyjTvZyzf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scshtjLlCjjd = scshtjLlCjjd;
    this.scshtjSeekbar = scshtjSeekbar;
    this.rootLayout = rootLayout;
    this.scshyjLlFzyzf = scshyjLlFzyzf;
    this.scshyjLlWscslayout = scshyjLlWscslayout;
    this.scshyjTvAqyys = scshyjTvAqyys;
    this.scshyjTvCslx = scshyjTvCslx;
    this.scshyjTvCyfzlx = scshyjTvCyfzlx;
    this.scshyjTvDtr = scshyjTvDtr;
    this.scshyjTvEdit = scshyjTvEdit;
    this.scshyjTvFzyzf = scshyjTvFzyzf;
    this.scshyjTvGbds = scshyjTvGbds;
    this.scshyjTvGdmj = scshyjTvGdmj;
    this.scshyjTvHfcsfmf = scshyjTvHfcsfmf;
    this.scshyjTvHzs = scshyjTvHzs;
    this.scshyjTvJcnt = scshyjTvJcnt;
    this.scshyjTvJl = scshyjTvJl;
    this.scshyjTvLdmj = scshyjTvLdmj;
    this.scshyjTvLgmj = scshyjTvLgmj;
    this.scshyjTvLtqy = scshyjTvLtqy;
    this.scshyjTvMcdmj = scshyjTvMcdmj;
    this.scshyjTvPwlx = scshyjTvPwlx;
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
    this.scshyjViewFzyzf = scshyjViewFzyzf;
    this.shshyjTvDlyd = shshyjTvDlyd;
    this.shshyjTvWlkd = shshyjTvWlkd;
    this.shshyjTvZgjg = shshyjTvZgjg;
    this.shshyjTvZls = shshyjTvZls;
    this.shshyjTvZyzf = shshyjTvZyzf;
  }
}
