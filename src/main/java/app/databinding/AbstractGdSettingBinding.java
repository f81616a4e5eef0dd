/*
 * Holds the views of one panel as public final fields: two LinearLayouts, an IndicatorSeekBar and
 * ten TextViews, one of them named as an edit button. The protected constructor passes the
 * component, root and local field count to the superclass, then stores each view once. Nothing
 * here reads or changes the views afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Base of GdSettingBinding (layout general_detail_szxx).
 */
public abstract class AbstractGdSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout szLlCjjd;
  /**
   * IndicatorSeekBar comes from the com.warkiz.widget library, so this binding cannot compile
   * without that library.
   */
  @NonNull
  public final IndicatorSeekBar seekBarIncome;
  @NonNull
  public final TextView btnEditIncome;
  @NonNull
  public final TextView tvIncomeGz;
  @NonNull
  public final TextView tvRjIncome;
  @NonNull
  public final TextView tvIncomeJy;
  @NonNull
  public final TextView tvNetIncome;
  @NonNull
  public final TextView tvIncomeAnnual;
  @NonNull
  public final TextView tvSpendJy;
  @NonNull
  public final TextView tvIncomeCc;
  @NonNull
  public final TextView tvIncomeZy;
  /**
   * Separate from the _root handed to the superclass; the two refer to one view only if the caller
   * passes the same object for both.
   */
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final TextView szxxTvYear;

  protected AbstractGdSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout szLlCjjd,
      IndicatorSeekBar seekBarIncome,
      TextView btnEditIncome,
      TextView tvIncomeGz,
      TextView tvRjIncome,
      TextView tvIncomeJy,
      TextView tvNetIncome,
      TextView tvIncomeAnnual,
      TextView tvSpendJy,
      TextView tvIncomeCc,
      TextView tvIncomeZy,
      LinearLayout root,
      TextView szxxTvYear) {
    // The count sizes the superclass's table of observed local fields; the views stored below do
    // not enter that table.
    super(_bindingComponent, _root, _localFieldCount);
    this.szLlCjjd = szLlCjjd;
    this.seekBarIncome = seekBarIncome;
    this.btnEditIncome = btnEditIncome;
    this.tvIncomeGz = tvIncomeGz;
    this.tvRjIncome = tvRjIncome;
    this.tvIncomeJy = tvIncomeJy;
    this.tvNetIncome = tvNetIncome;
    this.tvIncomeAnnual = tvIncomeAnnual;
    this.tvSpendJy = tvSpendJy;
    this.tvIncomeCc = tvIncomeCc;
    this.tvIncomeZy = tvIncomeZy;
    this.root = root;
    this.szxxTvYear = szxxTvYear;
  }
}
