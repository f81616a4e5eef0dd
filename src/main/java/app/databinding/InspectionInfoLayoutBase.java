/*
 * Holds typed references to the views of one section: a LinearLayout container, a rating bar and
 * several text views. It binds nothing itself. A generated subclass finds the views and passes
 * them to the constructor, which forwards the first three arguments to ViewDataBinding and stores
 * the rest.
 */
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
  public final LinearLayout jcxxLayout;
  /**
   * This RatingBar is the app's own class from xa.telecom.revitalizationt.view, not
   * android.widget.RatingBar, so only the methods that class provides apply.
   */
  @NonNull
  public final RatingBar ratingBar;
  @NonNull
  public final TextView tvPoorFxxczt;
  @NonNull
  public final TextView tvFxyy;
  @NonNull
  public final TextView tvJcpj;
  @NonNull
  public final TextView tvClng;
  @NonNull
  public final TextView tvRegion;
  @NonNull
  public final TextView tvPoorPhone;
  @NonNull
  public final TextView tvWhetherSzh;
  @NonNull
  public final TextView tvClat;
  @NonNull
  public final TextView tvPoorXcjcsj;
  @NonNull
  public final TextView tvPoorName;
  @NonNull
  public final TextView tvPoorCardid;
  @NonNull
  public final TextView tvPoorZpfx;

  /**
   * Every parameter after the first three is a view stored by position, so two TextViews can be
   * swapped without a compile error.
   */
  protected InspectionInfoLayoutBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout jcxxLayout,
      RatingBar ratingBar,
      TextView tvPoorFxxczt,
      TextView tvFxyy,
      TextView tvJcpj,
      TextView tvClng,
      TextView tvRegion,
      TextView tvPoorPhone,
      TextView tvWhetherSzh,
      TextView tvClat,
      TextView tvPoorXcjcsj,
      TextView tvPoorName,
      TextView tvPoorCardid,
      TextView tvPoorZpfx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jcxxLayout = jcxxLayout;
    this.ratingBar = ratingBar;
    this.tvPoorFxxczt = tvPoorFxxczt;
    this.tvFxyy = tvFxyy;
    this.tvJcpj = tvJcpj;
    this.tvClng = tvClng;
    this.tvRegion = tvRegion;
    this.tvPoorPhone = tvPoorPhone;
    this.tvWhetherSzh = tvWhetherSzh;
    this.tvClat = tvClat;
    this.tvPoorXcjcsj = tvPoorXcjcsj;
    this.tvPoorName = tvPoorName;
    this.tvPoorCardid = tvPoorCardid;
    this.tvPoorZpfx = tvPoorZpfx;
  }
}
