package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of RkxxBinding (layout village_feeling_rkxx).
 */
public abstract class SideMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView byyzph;
  @NonNull
  public final TextView cjrks;
  @NonNull
  public final TextView dbhs;
  @NonNull
  public final TextView dbrks;
  @NonNull
  public final TextView ddh;
  @NonNull
  public final TextView dtrrs;
  @NonNull
  public final TextView dxscgrs;
  @NonNull
  public final TextView fyh;
  @NonNull
  public final TextView huJchByText;
  @NonNull
  public final TextView kyh;
  @NonNull
  public final TextView ldlrs;
  @NonNull
  public final TextView ncczrs;
  @NonNull
  public final TextView nxrks;
  @NonNull
  public final TextView ssmzrks;
  @NonNull
  public final TextView tkgyhs;
  @NonNull
  public final TextView tkgyrks;
  @NonNull
  public final TextView tpbwdh;
  @NonNull
  public final TextView wcydytpjtldltyycyrs;
  @NonNull
  public final TextView wwgdytpjtldlyywgrs;
  @NonNull
  public final TextView xletzs;
  @NonNull
  public final TextView xqsnzxyes;
  @NonNull
  public final TextView ytpdbhs;
  @NonNull
  public final TextView ytpdbrs;
  @NonNull
  public final TextView ytpdyrs;
  @NonNull
  public final TextView ytphs;
  @NonNull
  public final TextView ytpjtldlcyrs;
  @NonNull
  public final TextView ytpjtldlrs;
  @NonNull
  public final TextView ytps;
  @NonNull
  public final TextView ytptkgyhs;
  @NonNull
  public final TextView ytptkgyrs;
  @NonNull
  public final TextView yzknh;
  @NonNull
  public final TextView zgdyrs;
  @NonNull
  public final TextView zhs;
  @NonNull
  public final TextView zrks;
  @NonNull
  public final TextView zwwgrs;

  protected SideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      TextView byyzph,
      TextView cjrks,
      TextView dbhs,
      TextView dbrks,
      TextView ddh,
      TextView dtrrs,
      TextView dxscgrs,
      TextView fyh,
      TextView huJchByText,
      TextView kyh,
      TextView ldlrs,
      TextView ncczrs,
      TextView nxrks,
      TextView ssmzrks,
      TextView tkgyhs,
      TextView tkgyrks,
      TextView tpbwdh,
      TextView wcydytpjtldltyycyrs,
      TextView wwgdytpjtldlyywgrs,
      TextView xletzs,
      TextView xqsnzxyes,
      TextView ytpdbhs,
      TextView ytpdbrs,
      TextView ytpdyrs,
      TextView ytphs,
      TextView ytpjtldlcyrs,
      TextView ytpjtldlrs,
      TextView ytps,
      TextView ytptkgyhs,
      TextView ytptkgyrs,
      TextView yzknh,
      TextView zgdyrs,
      TextView zhs,
      TextView zrks,
      TextView zwwgrs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.byyzph = byyzph;
    this.cjrks = cjrks;
    this.dbhs = dbhs;
    this.dbrks = dbrks;
    this.ddh = ddh;
    this.dtrrs = dtrrs;
    this.dxscgrs = dxscgrs;
    this.fyh = fyh;
    this.huJchByText = huJchByText;
    this.kyh = kyh;
    this.ldlrs = ldlrs;
    this.ncczrs = ncczrs;
    this.nxrks = nxrks;
    this.ssmzrks = ssmzrks;
    this.tkgyhs = tkgyhs;
    this.tkgyrks = tkgyrks;
    this.tpbwdh = tpbwdh;
    this.wcydytpjtldltyycyrs = wcydytpjtldltyycyrs;
    this.wwgdytpjtldlyywgrs = wwgdytpjtldlyywgrs;
    this.xletzs = xletzs;
    this.xqsnzxyes = xqsnzxyes;
    this.ytpdbhs = ytpdbhs;
    this.ytpdbrs = ytpdbrs;
    this.ytpdyrs = ytpdyrs;
    this.ytphs = ytphs;
    this.ytpjtldlcyrs = ytpjtldlcyrs;
    this.ytpjtldlrs = ytpjtldlrs;
    this.ytps = ytps;
    this.ytptkgyhs = ytptkgyhs;
    this.ytptkgyrs = ytptkgyrs;
    this.yzknh = yzknh;
    this.zgdyrs = zgdyrs;
    this.zhs = zhs;
    this.zrks = zrks;
    this.zwwgrs = zwwgrs;
  }
}
