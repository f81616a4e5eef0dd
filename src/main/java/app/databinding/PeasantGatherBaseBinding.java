/*
 * Abstract typed holder for a data-entry form: two EditText inputs, four LinearLayout rows that
 * each pair with a TextView, a next TextView and the RelativeLayout root. A subclass passes the
 * views once through the constructor, and callers reach them only through the public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PeasantGatherBaseBinding extends ViewDataBinding {
  public final EditText etCardId;

  public final EditText etName;

  public final LinearLayout llBqazd;

  public final LinearLayout llCardType;

  public final LinearLayout llEmptyDoor;

  public final LinearLayout llXz;

  public final RelativeLayout rootLayout;

  public final TextView tvBqazd;

  public final TextView tvCardType;

  public final TextView tvEmptyDoor;

  public final TextView tvXz;

  public final TextView tvNext;

  /**
   * Views arrive grouped by type rather than by row, so each row's LinearLayout and TextView sit
   * far apart in the list. For example, llXz is sixth and tvXz is eleventh.
   */
  protected PeasantGatherBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCardId, EditText etName, LinearLayout llBqazd,
      LinearLayout llCardType, LinearLayout llEmptyDoor, LinearLayout llXz,
      RelativeLayout rootLayout, TextView tvBqazd, TextView tvCardType,
      TextView tvEmptyDoor, TextView tvXz, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCardId = etCardId;
    this.etName = etName;
    this.llBqazd = llBqazd;
    this.llCardType = llCardType;
    this.llEmptyDoor = llEmptyDoor;
    this.llXz = llXz;
    this.rootLayout = rootLayout;
    this.tvBqazd = tvBqazd;
    this.tvCardType = tvCardType;
    this.tvEmptyDoor = tvEmptyDoor;
    this.tvXz = tvXz;
    this.tvNext = tvNext;
  }
}
