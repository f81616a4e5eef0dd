package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Base of BasicInfoBinding (layout general_detail_jcxx).
 */
public abstract class AddressSectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout llCjjd;
  @NonNull
  public final IndicatorSeekBar seekbar;
  @NonNull
  public final TextView mAzdRegionText;
  @NonNull
  public final TextView tvEdit;
  @NonNull
  public final TextView tvHlx;
  @NonNull
  public final TextView tvJd;
  @NonNull
  public final TextView tvJtzz;
  @NonNull
  public final TextView mGridPhoneText;
  @NonNull
  public final TextView tvSfsz;
  @NonNull
  public final TextView tvWd;
  @NonNull
  public final TextView tvWgydh;
  @NonNull
  public final TextView tvWgyxm;
  @NonNull
  public final TextView tvXm;
  @NonNull
  public final TextView tvXz;
  @NonNull
  public final TextView tvZjh;

  protected AddressSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      LinearLayout llCjjd,
      IndicatorSeekBar seekbar,
      TextView mAzdRegionText,
      TextView tvEdit,
      TextView tvHlx,
      TextView tvJd,
      TextView tvJtzz,
      TextView mGridPhoneText,
      TextView tvSfsz,
      TextView tvWd,
      TextView tvWgydh,
      TextView tvWgyxm,
      TextView tvXm,
      TextView tvXz,
      TextView tvZjh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.llCjjd = llCjjd;
    this.seekbar = seekbar;
    this.mAzdRegionText = mAzdRegionText;
    this.tvEdit = tvEdit;
    this.tvHlx = tvHlx;
    this.tvJd = tvJd;
    this.tvJtzz = tvJtzz;
    this.mGridPhoneText = mGridPhoneText;
    this.tvSfsz = tvSfsz;
    this.tvWd = tvWd;
    this.tvWgydh = tvWgydh;
    this.tvWgyxm = tvWgyxm;
    this.tvXm = tvXm;
    this.tvXz = tvXz;
    this.tvZjh = tvZjh;
  }
}
