/*
 * Holds final references to the views of a poverty-detail section: a LinearLayout, the app's own
 * RatingBar and fourteen TextViews. The constructor forwards the binding setup to ViewDataBinding
 * and then copies each view into the field of the same name, so a subclass must pass them in
 * parameter order.
 */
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
  public final LinearLayout contentLayout;
  /**
   * ratingBar uses the RatingBar class from the app's view package, not android.widget.RatingBar,
   * so its methods are those of that class.
   */
  @NonNull
  public final RatingBar ratingBar;
  @NonNull
  public final TextView tvFpfx;
  @NonNull
  public final TextView tvFxyy;
  @NonNull
  public final TextView tvScore;
  @NonNull
  public final TextView tvClng;
  @NonNull
  public final TextView tvRegion;
  @NonNull
  public final TextView tvPoorPhone;
  @NonNull
  public final TextView tvPovertyAttribute;
  @NonNull
  public final TextView tvWhetherSzh;
  @NonNull
  public final TextView tvIsTpjch;
  @NonNull
  public final TextView tvTpYear;
  @NonNull
  public final TextView tvClat;
  @NonNull
  public final TextView tvPoorName;
  @NonNull
  public final TextView tvPoorCardid;
  @NonNull
  public final TextView tvCausesPoverty;

  /**
   * The first two parameters have distinct types, but the fourteen TextViews after them are
   * matched only by position.
   */
  protected PoorInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      RatingBar ratingBar,
      TextView tvFpfx,
      TextView tvFxyy,
      TextView tvScore,
      TextView tvClng,
      TextView tvRegion,
      TextView tvPoorPhone,
      TextView tvPovertyAttribute,
      TextView tvWhetherSzh,
      TextView tvIsTpjch,
      TextView tvTpYear,
      TextView tvClat,
      TextView tvPoorName,
      TextView tvPoorCardid,
      TextView tvCausesPoverty) {
    // @NonNull is a lint hint, not a runtime check, so a null view is stored without error.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ratingBar = ratingBar;
    this.tvFpfx = tvFpfx;
    this.tvFxyy = tvFxyy;
    this.tvScore = tvScore;
    this.tvClng = tvClng;
    this.tvRegion = tvRegion;
    this.tvPoorPhone = tvPoorPhone;
    this.tvPovertyAttribute = tvPovertyAttribute;
    this.tvWhetherSzh = tvWhetherSzh;
    this.tvIsTpjch = tvIsTpjch;
    this.tvTpYear = tvTpYear;
    this.tvClat = tvClat;
    this.tvPoorName = tvPoorName;
    this.tvPoorCardid = tvPoorCardid;
    this.tvCausesPoverty = tvCausesPoverty;
  }
}
