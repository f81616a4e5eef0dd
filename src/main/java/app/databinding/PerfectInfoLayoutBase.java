/*
 * Holds final references to ten views of a person-entry layout, copied into same-named fields by
 * the constructor after the ViewDataBinding setup; subclasses supply them by position.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of PerfectInfoBinding (layout activity_empty_perfect_datum).
 */
public abstract class PerfectInfoLayoutBase extends ViewDataBinding {
  @NonNull
  public final TextView etCardNumber;
  @NonNull
  public final LinearLayout llJtcyzt;
  /**
   * rootLayout is typed RelativeLayout and llJtcyzt LinearLayout; the other eight fields,
   * etCardNumber included, are TextViews.
   */
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView tvBirthday;
  @NonNull
  public final TextView tvFinish;
  @NonNull
  public final TextView tvMemberStatus;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvAge;
  @NonNull
  public final TextView tvSex;
  @NonNull
  public final TextView tvIdType;

  /**
   * A subclass must pass views in this exact order; two TextViews swapped here would compile and
   * end up in each other's fields.
   */
  protected PerfectInfoLayoutBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etCardNumber,
      LinearLayout llJtcyzt,
      RelativeLayout rootLayout,
      TextView tvBirthday,
      TextView tvFinish,
      TextView tvMemberStatus,
      TextView tvName,
      TextView tvAge,
      TextView tvSex,
      TextView tvIdType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCardNumber = etCardNumber;
    this.llJtcyzt = llJtcyzt;
    this.rootLayout = rootLayout;
    this.tvBirthday = tvBirthday;
    this.tvFinish = tvFinish;
    this.tvMemberStatus = tvMemberStatus;
    this.tvName = tvName;
    this.tvAge = tvAge;
    this.tvSex = tvSex;
    this.tvIdType = tvIdType;
  }
}
