/*
 * Holds the views of one section layout as public final fields and binds nothing itself: it
 * declares no variables, setters or overrides. HouseholdFormBinding keeps an instance as its
 * scshSection and registers it as a contained binding, so rebinds of this section go through that
 * outer binding. A generated subclass locates each view and passes it to the constructor. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding before
 * storing the views.
 */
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
  /**
   * Despite the m prefix, this is a public final view field, not a bound variable.
   */
  @NonNull
  public final LinearLayout mProductionExtraView;
  /**
   * IndicatorSeekBar comes from the com.warkiz.widget library, not the platform, so its listener
   * and progress API are that library's.
   */
  @NonNull
  public final IndicatorSeekBar seekBarScsh;
  /**
   * This field is separate from getRoot(), and nothing here shows the two refer to the same view.
   * Use getRoot() when the binding's own root is meant.
   */
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final LinearLayout groupHouseSource;
  @NonNull
  public final LinearLayout groupCs;
  @NonNull
  public final TextView tvWhetherAqyys;
  @NonNull
  public final TextView tvCsType;
  @NonNull
  public final TextView tvCyType;
  @NonNull
  public final TextView tvWhetherCyzfdt;
  /**
   * Typed as TextView although named as a button, so its click listener is set through the View
   * API.
   */
  @NonNull
  public final TextView btnEditProduction;
  @NonNull
  public final TextView tvSourceFzyzf;
  @NonNull
  public final TextView tvWhetherTgbds;
  @NonNull
  public final TextView tvPoorGdmj;
  @NonNull
  public final TextView tvWhetherHfc;
  @NonNull
  public final TextView tvWhetherNmzyhzs;
  @NonNull
  public final TextView tvBaseLand;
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
  public final TextView tvPwType;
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
  @NonNull
  public final TextView tvIsOnlyHousing;
  @NonNull
  public final TextView tvPoorZfmj;
  /**
   * A plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View dividerHouse;
  @NonNull
  public final TextView tvIsTdlyd;
  @NonNull
  public final TextView tvIsTwlkd;
  @NonNull
  public final TextView tvHouseBuild;
  @NonNull
  public final TextView tvWhetherTzls;
  @NonNull
  public final TextView tvIsHashouse;

  /**
   * Many parameters share the TextView type, so the compiler cannot catch a reordered argument.
   * Each value lands in the field at the same position in the list.
   */
  protected InspectionFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mProductionExtraView,
      IndicatorSeekBar seekBarScsh,
      LinearLayout root,
      LinearLayout groupHouseSource,
      LinearLayout groupCs,
      TextView tvWhetherAqyys,
      TextView tvCsType,
      TextView tvCyType,
      TextView tvWhetherCyzfdt,
      TextView btnEditProduction,
      TextView tvSourceFzyzf,
      TextView tvWhetherTgbds,
      TextView tvPoorGdmj,
      TextView tvWhetherHfc,
      TextView tvWhetherNmzyhzs,
      TextView tvBaseLand,
      TextView tvPoorDistance,
      TextView tvPoorLd,
      TextView tvPoorLg,
      TextView tvWhetherLtqydd,
      TextView tvPoorMcd,
      TextView tvPwType,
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
      TextView tvPoorZfmj,
      View dividerHouse,
      TextView tvIsTdlyd,
      TextView tvIsTwlkd,
      TextView tvHouseBuild,
      TextView tvWhetherTzls,
      TextView tvIsHashouse) {
    // The local field count is passed through unchanged; ViewDataBinding uses it to size its table
    // of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mProductionExtraView = mProductionExtraView;
    this.seekBarScsh = seekBarScsh;
    this.root = root;
    this.groupHouseSource = groupHouseSource;
    this.groupCs = groupCs;
    this.tvWhetherAqyys = tvWhetherAqyys;
    this.tvCsType = tvCsType;
    this.tvCyType = tvCyType;
    this.tvWhetherCyzfdt = tvWhetherCyzfdt;
    this.btnEditProduction = btnEditProduction;
    this.tvSourceFzyzf = tvSourceFzyzf;
    this.tvWhetherTgbds = tvWhetherTgbds;
    this.tvPoorGdmj = tvPoorGdmj;
    this.tvWhetherHfc = tvWhetherHfc;
    this.tvWhetherNmzyhzs = tvWhetherNmzyhzs;
    this.tvBaseLand = tvBaseLand;
    this.tvPoorDistance = tvPoorDistance;
    this.tvPoorLd = tvPoorLd;
    this.tvPoorLg = tvPoorLg;
    this.tvWhetherLtqydd = tvWhetherLtqydd;
    this.tvPoorMcd = tvPoorMcd;
    this.tvPwType = tvPwType;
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
    this.dividerHouse = dividerHouse;
    this.tvIsTdlyd = tvIsTdlyd;
    this.tvIsTwlkd = tvIsTwlkd;
    this.tvHouseBuild = tvHouseBuild;
    this.tvWhetherTzls = tvWhetherTzls;
    this.tvIsHashouse = tvIsHashouse;
  }
}
