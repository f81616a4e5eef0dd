/*
 * Holds one LinearLayout and twenty-two TextViews for a data binding subclass. The constructor
 * stores each argument in the matching final field, in the order the fields are declared. Nothing
 * is bound here; callers read the fields to reach the views.
 */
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
  public final LinearLayout contentLayout;
  @NonNull
  public final TextView tvWhetherAqyys;
  @NonNull
  public final TextView tvWhetherCyzfdt;
  /**
   * Sits among the tvWhether fields in both the field list and the constructor, so it is the
   * fourth view argument, right after tvWhetherCyzfdt.
   */
  @NonNull
  public final TextView extraView;
  @NonNull
  public final TextView tvWhetherTgbds;
  @NonNull
  public final TextView tvPoorGdmj;
  @NonNull
  public final TextView tvWhetherNmzyhzs;
  @NonNull
  public final TextView tvPoorDistance;
  @NonNull
  public final TextView tvPoorLd;
  @NonNull
  public final TextView tvPoorLg;
  @NonNull
  public final TextView tvWhetherLtqydd;
  @NonNull
  public final TextView tvPoorMcd;
  @NonNull
  public final TextView tvPoorRhllx;
  @NonNull
  public final TextView tvPoorZyrllx;
  @NonNull
  public final TextView tvWhetherTshyd;
  @NonNull
  public final TextView tvPoorSmmj;
  @NonNull
  public final TextView tvPoorTghl;
  @NonNull
  public final TextView tvWhetherWfh;
  @NonNull
  public final TextView tvPoorWfjb;
  @NonNull
  public final TextView tvWhetherWscs;
  @NonNull
  public final TextView tvPoorWssl;
  /**
   * The only TextView here named neither tvWhether nor tvPoor; its place between tvPoorWssl and
   * tvPoorZfmj is fixed by the constructor order.
   */
  @NonNull
  public final TextView tvIsOnlyHousing;
  @NonNull
  public final TextView tvPoorZfmj;

  /**
   * With twenty-two TextView arguments, the subclass must pass them in exactly this order; the
   * compiler cannot catch a swap, which would put a value under the wrong label.
   */
  protected GeneralDetailSzxxZxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      TextView tvWhetherAqyys,
      TextView tvWhetherCyzfdt,
      TextView extraView,
      TextView tvWhetherTgbds,
      TextView tvPoorGdmj,
      TextView tvWhetherNmzyhzs,
      TextView tvPoorDistance,
      TextView tvPoorLd,
      TextView tvPoorLg,
      TextView tvWhetherLtqydd,
      TextView tvPoorMcd,
      TextView tvPoorRhllx,
      TextView tvPoorZyrllx,
      TextView tvWhetherTshyd,
      TextView tvPoorSmmj,
      TextView tvPoorTghl,
      TextView tvWhetherWfh,
      TextView tvPoorWfjb,
      TextView tvWhetherWscs,
      TextView tvPoorWssl,
      TextView tvIsOnlyHousing,
      TextView tvPoorZfmj) {
    // The base constructor runs first and takes the local field count, which sizes its table of
    // observed fields; the views are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.tvWhetherAqyys = tvWhetherAqyys;
    this.tvWhetherCyzfdt = tvWhetherCyzfdt;
    this.extraView = extraView;
    this.tvWhetherTgbds = tvWhetherTgbds;
    this.tvPoorGdmj = tvPoorGdmj;
    this.tvWhetherNmzyhzs = tvWhetherNmzyhzs;
    this.tvPoorDistance = tvPoorDistance;
    this.tvPoorLd = tvPoorLd;
    this.tvPoorLg = tvPoorLg;
    this.tvWhetherLtqydd = tvWhetherLtqydd;
    this.tvPoorMcd = tvPoorMcd;
    this.tvPoorRhllx = tvPoorRhllx;
    this.tvPoorZyrllx = tvPoorZyrllx;
    this.tvWhetherTshyd = tvWhetherTshyd;
    this.tvPoorSmmj = tvPoorSmmj;
    this.tvPoorTghl = tvPoorTghl;
    this.tvWhetherWfh = tvWhetherWfh;
    this.tvPoorWfjb = tvPoorWfjb;
    this.tvWhetherWscs = tvWhetherWscs;
    this.tvPoorWssl = tvPoorWssl;
    this.tvIsOnlyHousing = tvIsOnlyHousing;
    this.tvPoorZfmj = tvPoorZfmj;
  }
}
