package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import xa.telecom.revitalizationt.view.RatingBar;

/**
 * Base of PoorInfoBinding (layout poverty_detail_jcxx).
 */
public abstract class PoorInfoBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final RatingBar ratingbar;
  @NonNull
  public final TextView tvFpfx;
  @NonNull
  public final TextView tvFxyy;
  @NonNull
  public final TextView tvJcpj;
  @NonNull
  public final TextView tvJd;
  @NonNull
  public final TextView tvJtzz;
  @NonNull
  public final TextView tvLxdh;
  @NonNull
  public final TextView tvPkhsx;
  @NonNull
  public final TextView tvSfsz;
  @NonNull
  public final TextView tvTpjch;
  @NonNull
  public final TextView tvTpnd;
  @NonNull
  public final TextView tvWd;
  @NonNull
  public final TextView tvXm;
  @NonNull
  public final TextView tvZjh;
  @NonNull
  public final TextView tvZpyy;

  protected PoorInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      RatingBar ratingbar,
      TextView tvFpfx,
      TextView tvFxyy,
      TextView tvJcpj,
      TextView tvJd,
      TextView tvJtzz,
      TextView tvLxdh,
      TextView tvPkhsx,
      TextView tvSfsz,
      TextView tvTpjch,
      TextView tvTpnd,
      TextView tvWd,
      TextView tvXm,
      TextView tvZjh,
      TextView tvZpyy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ratingbar = ratingbar;
    this.tvFpfx = tvFpfx;
    this.tvFxyy = tvFxyy;
    this.tvJcpj = tvJcpj;
    this.tvJd = tvJd;
    this.tvJtzz = tvJtzz;
    this.tvLxdh = tvLxdh;
    this.tvPkhsx = tvPkhsx;
    this.tvSfsz = tvSfsz;
    this.tvTpjch = tvTpjch;
    this.tvTpnd = tvTpnd;
    this.tvWd = tvWd;
    this.tvXm = tvXm;
    this.tvZjh = tvZjh;
    this.tvZpyy = tvZpyy;
  }
}
