package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import xa.telecom.revitalizationt.view.RatingBar;

/**
 * Base of InspectionInfoBinding (layout marigin_detail_jcxx).
 */
public abstract class InspectionInfoLayoutBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final RatingBar ratingbar;
  @NonNull
  public final TextView tvFxsfxc;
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
  public final TextView tvSfsz;
  @NonNull
  public final TextView tvWd;
  @NonNull
  public final TextView tvXcjcsj;
  @NonNull
  public final TextView tvXm;
  @NonNull
  public final TextView tvZjh;
  @NonNull
  public final TextView tvZpyy;

  protected InspectionInfoLayoutBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      RatingBar ratingbar,
      TextView tvFxsfxc,
      TextView tvFxyy,
      TextView tvJcpj,
      TextView tvJd,
      TextView tvJtzz,
      TextView tvLxdh,
      TextView tvSfsz,
      TextView tvWd,
      TextView tvXcjcsj,
      TextView tvXm,
      TextView tvZjh,
      TextView tvZpyy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ratingbar = ratingbar;
    this.tvFxsfxc = tvFxsfxc;
    this.tvFxyy = tvFxyy;
    this.tvJcpj = tvJcpj;
    this.tvJd = tvJd;
    this.tvJtzz = tvJtzz;
    this.tvLxdh = tvLxdh;
    this.tvSfsz = tvSfsz;
    this.tvWd = tvWd;
    this.tvXcjcsj = tvXcjcsj;
    this.tvXm = tvXm;
    this.tvZjh = tvZjh;
    this.tvZpyy = tvZpyy;
  }
}
