/*
 * Holds final references to the views of a member-detail layout, which a subclass supplies once. A
 * subclass gathers the views and calls the constructor with them in parameter order. The
 * constructor passes the binding component, root and local field count up to ViewDataBinding, then
 * copies each view into the field of the same name. The fields are public and final, so callers
 * read them directly and nothing can reassign them after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of PerfectInfoBindingImpl (layout activity_scan_perfect_datum).
 */
public abstract class PerfectInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPhone;
  /**
   * Three fields, layoutCj, layoutNoJbylbx and layoutWg, are LinearLayout containers; every other
   * field is a TextView, and a cast to TextView also accepts any subclass of it.
   */
  @NonNull
  public final LinearLayout layoutCj;
  @NonNull
  public final LinearLayout layoutNoJbylbx;
  @NonNull
  public final LinearLayout layoutWg;
  @NonNull
  public final TextView tvCjLevel;
  @NonNull
  public final TextView tvCjType;
  @NonNull
  public final TextView tvBirthday;
  @NonNull
  public final TextView tvSxcx;
  @NonNull
  public final TextView tvGyxGw;
  @NonNull
  public final TextView tvGygwTime;
  @NonNull
  public final TextView tvRelation;
  @NonNull
  public final TextView tvHealth;
  @NonNull
  public final TextView tvMemberStatus;
  @NonNull
  public final TextView tvJyqd;
  @NonNull
  public final TextView tvLdjn;
  @NonNull
  public final TextView tvNation;
  @NonNull
  public final TextView tvMemberName;
  @NonNull
  public final TextView tvAge;
  @NonNull
  public final TextView tvJbylbx;
  @NonNull
  public final TextView tvQtylbx;
  @NonNull
  public final TextView tvSybc;
  @NonNull
  public final TextView tvJkfp;
  @NonNull
  public final TextView tvWgzk;
  @NonNull
  public final TextView tvIndustryType;
  @NonNull
  public final TextView tvNoJbylbxReason;
  @NonNull
  public final TextView tvCompanyName;
  @NonNull
  public final TextView tvWgsj;
  @NonNull
  public final TextView tvWgAddress;
  @NonNull
  public final TextView tvWhcd;
  @NonNull
  public final TextView tvSex;
  @NonNull
  public final TextView tvCardId;
  @NonNull
  public final TextView tvIdType;
  @NonNull
  public final TextView tvZxs;
  @NonNull
  public final TextView tvPolitic;

  /**
   * Parameters are matched by position, not by name: PerfectInfoBindingImpl passes slot 11 of its
   * bindings array first, so that view lands in tvPhone, and swapping two same-typed parameters
   * here would silently swap their fields.
   */
  protected PerfectInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPhone,
      LinearLayout layoutCj,
      LinearLayout layoutNoJbylbx,
      LinearLayout layoutWg,
      TextView tvCjLevel,
      TextView tvCjType,
      TextView tvBirthday,
      TextView tvSxcx,
      TextView tvGyxGw,
      TextView tvGygwTime,
      TextView tvRelation,
      TextView tvHealth,
      TextView tvMemberStatus,
      TextView tvJyqd,
      TextView tvLdjn,
      TextView tvNation,
      TextView tvMemberName,
      TextView tvAge,
      TextView tvJbylbx,
      TextView tvQtylbx,
      TextView tvSybc,
      TextView tvJkfp,
      TextView tvWgzk,
      TextView tvIndustryType,
      TextView tvNoJbylbxReason,
      TextView tvCompanyName,
      TextView tvWgsj,
      TextView tvWgAddress,
      TextView tvWhcd,
      TextView tvSex,
      TextView tvCardId,
      TextView tvIdType,
      TextView tvZxs,
      TextView tvPolitic) {
    // Java requires the super call first; _localFieldCount is the number of observed variables,
    // which PerfectInfoBindingImpl gives as 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The @NonNull annotations are not checked at runtime, so a null passed in is stored as is.
    this.tvPhone = tvPhone;
    this.layoutCj = layoutCj;
    this.layoutNoJbylbx = layoutNoJbylbx;
    this.layoutWg = layoutWg;
    this.tvCjLevel = tvCjLevel;
    this.tvCjType = tvCjType;
    this.tvBirthday = tvBirthday;
    this.tvSxcx = tvSxcx;
    this.tvGyxGw = tvGyxGw;
    this.tvGygwTime = tvGygwTime;
    this.tvRelation = tvRelation;
    this.tvHealth = tvHealth;
    this.tvMemberStatus = tvMemberStatus;
    this.tvJyqd = tvJyqd;
    this.tvLdjn = tvLdjn;
    this.tvNation = tvNation;
    this.tvMemberName = tvMemberName;
    this.tvAge = tvAge;
    this.tvJbylbx = tvJbylbx;
    this.tvQtylbx = tvQtylbx;
    this.tvSybc = tvSybc;
    this.tvJkfp = tvJkfp;
    this.tvWgzk = tvWgzk;
    this.tvIndustryType = tvIndustryType;
    this.tvNoJbylbxReason = tvNoJbylbxReason;
    this.tvCompanyName = tvCompanyName;
    this.tvWgsj = tvWgsj;
    this.tvWgAddress = tvWgAddress;
    this.tvWhcd = tvWhcd;
    this.tvSex = tvSex;
    this.tvCardId = tvCardId;
    this.tvIdType = tvIdType;
    this.tvZxs = tvZxs;
    this.tvPolitic = tvPolitic;
  }
}
