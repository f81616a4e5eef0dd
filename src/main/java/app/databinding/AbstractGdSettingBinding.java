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
  @NonNull
  public final IndicatorSeekBar szSeekbar;
  @NonNull
  public final TextView szTvEdit;
  @NonNull
  public final TextView szTvGzxsr;
  @NonNull
  public final TextView szTvJtrjcsr;
  @NonNull
  public final TextView szTvJyxsr;
  @NonNull
  public final TextView szTvNcsr;
  @NonNull
  public final TextView szTvNsr;
  @NonNull
  public final TextView szTvScjyxzc;
  @NonNull
  public final TextView szTvScxsr;
  @NonNull
  public final TextView szTvZyxsr;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView szxxTvYear;

  protected AbstractGdSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout szLlCjjd,
      IndicatorSeekBar szSeekbar,
      TextView szTvEdit,
      TextView szTvGzxsr,
      TextView szTvJtrjcsr,
      TextView szTvJyxsr,
      TextView szTvNcsr,
      TextView szTvNsr,
      TextView szTvScjyxzc,
      TextView szTvScxsr,
      TextView szTvZyxsr,
      LinearLayout rootLayout,
      TextView szxxTvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.szLlCjjd = szLlCjjd;
    this.szSeekbar = szSeekbar;
    this.szTvEdit = szTvEdit;
    this.szTvGzxsr = szTvGzxsr;
    this.szTvJtrjcsr = szTvJtrjcsr;
    this.szTvJyxsr = szTvJyxsr;
    this.szTvNcsr = szTvNcsr;
    this.szTvNsr = szTvNsr;
    this.szTvScjyxzc = szTvScjyxzc;
    this.szTvScxsr = szTvScxsr;
    this.szTvZyxsr = szTvZyxsr;
    this.rootLayout = rootLayout;
    this.szxxTvYear = szxxTvYear;
  }
}
