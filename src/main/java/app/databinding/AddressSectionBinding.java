/*
 * Keeps the views of a detail section as public final fields: two LinearLayouts, an
 * IndicatorSeekBar and thirteen TextViews. The protected constructor stores each one once after
 * the superclass records the component, root and local field count.
 */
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
  /**
   * Independent of the _root given to the superclass; both name one view only if the caller passes
   * the same object twice.
   */
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final LinearLayout mBasicInfoExtraView;
  /**
   * Requires the com.warkiz.widget library that provides IndicatorSeekBar.
   */
  @NonNull
  public final IndicatorSeekBar seekBarCollect;
  @NonNull
  public final TextView tvAzdRegion05;
  @NonNull
  public final TextView tvEditRegion;
  @NonNull
  public final TextView tvFamilyStatus;
  @NonNull
  public final TextView tvLng;
  @NonNull
  public final TextView tvRegionPath;
  @NonNull
  public final TextView tvTelPhone;
  @NonNull
  public final TextView tvWhetherSzh;
  @NonNull
  public final TextView tvLat;
  @NonNull
  public final TextView tvGridPhone;
  @NonNull
  public final TextView tvGridName;
  @NonNull
  public final TextView tvPoorName;
  @NonNull
  public final TextView tvRegion06;
  @NonNull
  public final TextView tvPoorCardId;

  /**
   * Thirteen of the sixteen view parameters are TextViews in a fixed order, so a caller that swaps
   * two of them still compiles and silently stores each under the other's field.
   */
  protected AddressSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root,
      LinearLayout mBasicInfoExtraView,
      IndicatorSeekBar seekBarCollect,
      TextView tvAzdRegion05,
      TextView tvEditRegion,
      TextView tvFamilyStatus,
      TextView tvLng,
      TextView tvRegionPath,
      TextView tvTelPhone,
      TextView tvWhetherSzh,
      TextView tvLat,
      TextView tvGridPhone,
      TextView tvGridName,
      TextView tvPoorName,
      TextView tvRegion06,
      TextView tvPoorCardId) {
    // Nothing is validated; a null argument lands unchanged in its @NonNull field.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.mBasicInfoExtraView = mBasicInfoExtraView;
    this.seekBarCollect = seekBarCollect;
    this.tvAzdRegion05 = tvAzdRegion05;
    this.tvEditRegion = tvEditRegion;
    this.tvFamilyStatus = tvFamilyStatus;
    this.tvLng = tvLng;
    this.tvRegionPath = tvRegionPath;
    this.tvTelPhone = tvTelPhone;
    this.tvWhetherSzh = tvWhetherSzh;
    this.tvLat = tvLat;
    this.tvGridPhone = tvGridPhone;
    this.tvGridName = tvGridName;
    this.tvPoorName = tvPoorName;
    this.tvRegion06 = tvRegion06;
    this.tvPoorCardId = tvPoorCardId;
  }
}
