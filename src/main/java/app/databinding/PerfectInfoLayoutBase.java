package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of PerfectInfoBinding (layout activity_empty_perfect_datum).
 */
public abstract class PerfectInfoLayoutBase extends ViewDataBinding {
  @NonNull
  public final TextView etZjhm;
  @NonNull
  public final LinearLayout llJtcyzt;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView tvCsrq;
  @NonNull
  public final TextView tvFinish;
  @NonNull
  public final TextView tvJtcyzt;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvNl;
  @NonNull
  public final TextView tvXb;
  @NonNull
  public final TextView tvZjlx;

  protected PerfectInfoLayoutBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etZjhm,
      LinearLayout llJtcyzt,
      RelativeLayout rootLayout,
      TextView tvCsrq,
      TextView tvFinish,
      TextView tvJtcyzt,
      TextView tvName,
      TextView tvNl,
      TextView tvXb,
      TextView tvZjlx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etZjhm = etZjhm;
    this.llJtcyzt = llJtcyzt;
    this.rootLayout = rootLayout;
    this.tvCsrq = tvCsrq;
    this.tvFinish = tvFinish;
    this.tvJtcyzt = tvJtcyzt;
    this.tvName = tvName;
    this.tvNl = tvNl;
    this.tvXb = tvXb;
    this.tvZjlx = tvZjlx;
  }
}
