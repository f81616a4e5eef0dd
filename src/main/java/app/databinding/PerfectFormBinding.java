package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of PerfectFormBindingImpl (layout activity_perfect_datum).
 */
public abstract class PerfectFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText phoneEdit;
  @NonNull
  public final EditText etWgqymc;
  @NonNull
  public final EditText etZjhm;
  @NonNull
  public final LinearLayout llCjdj;
  @NonNull
  public final LinearLayout llCjlb;
  @NonNull
  public final LinearLayout llCjlxView;
  @NonNull
  public final LinearLayout llCxyy;
  @NonNull
  public final LinearLayout llGyxgw;
  @NonNull
  public final LinearLayout llGyxgwsj;
  @NonNull
  public final LinearLayout llHzgx;
  @NonNull
  public final LinearLayout llJkzk;
  @NonNull
  public final LinearLayout llJtcyzt;
  @NonNull
  public final LinearLayout llJyqd;
  @NonNull
  public final LinearLayout llLdjn;
  @NonNull
  public final LinearLayout llMz;
  @NonNull
  public final LinearLayout llSfwcwg;
  @NonNull
  public final LinearLayout llSscy;
  @NonNull
  public final LinearLayout llWcjyy;
  @NonNull
  public final LinearLayout llWcjyyView;
  @NonNull
  public final LinearLayout llWgsj;
  @NonNull
  public final LinearLayout llWgszd;
  @NonNull
  public final LinearLayout llWgview;
  @NonNull
  public final LinearLayout llWhcd;
  @NonNull
  public final LinearLayout llZxsqk;
  @NonNull
  public final LinearLayout llZzmm;
  @NonNull
  public final RadioButton rbDbbxn;
  @NonNull
  public final RadioButton rbDbbxy;
  @NonNull
  public final RadioButton rbDbyln;
  @NonNull
  public final RadioButton rbDbyly;
  @NonNull
  public final RadioButton rbJbylbxn;
  @NonNull
  public final RadioButton rbJbylbxy;
  @NonNull
  public final RadioButton rbJbyln;
  @NonNull
  public final RadioButton rbJbyly;
  @NonNull
  public final RadioButton rbJkfpn;
  @NonNull
  public final RadioButton rbJkfpy;
  @NonNull
  public final RadioButton rbQtylbxn;
  @NonNull
  public final RadioButton rbQtylbxy;
  @NonNull
  public final RadioButton rbShbzn;
  @NonNull
  public final RadioButton rbShbzy;
  @NonNull
  public final RadioButton rbSyyln;
  @NonNull
  public final RadioButton rbSyyly;
  @NonNull
  public final RadioButton rbTkgyn;
  @NonNull
  public final RadioButton rbTkgyy;
  @NonNull
  public final RadioGroup rgDbbx;
  @NonNull
  public final RadioGroup rgDbyl;
  @NonNull
  public final RadioGroup rgJbyl;
  @NonNull
  public final RadioGroup rgJbylbx;
  @NonNull
  public final RadioGroup rgJkfp;
  @NonNull
  public final RadioGroup rgQtylbx;
  @NonNull
  public final RadioGroup rgShbz;
  @NonNull
  public final RadioGroup rgSyyl;
  @NonNull
  public final RadioGroup rgTkgy;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView tvCjdj;
  @NonNull
  public final TextView tvCjlb;
  @NonNull
  public final TextView birthdayText;
  @NonNull
  public final TextView tvCxyy;
  @NonNull
  public final TextView tvFinish;
  @NonNull
  public final TextView tvGyxgw;
  @NonNull
  public final TextView tvGyxgwsj;
  @NonNull
  public final TextView relationText;
  @NonNull
  public final TextView healthText;
  @NonNull
  public final TextView tvJtcyzt;
  @NonNull
  public final TextView tvJyqd;
  @NonNull
  public final TextView tvLdjn;
  @NonNull
  public final TextView nationText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView ageText;
  @NonNull
  public final TextView tvSfwcwg;
  @NonNull
  public final TextView tvSscy;
  @NonNull
  public final TextView tvWcjyy;
  @NonNull
  public final TextView tvWgsj;
  @NonNull
  public final TextView tvWgszd;
  @NonNull
  public final TextView educationText;
  @NonNull
  public final TextView sexText;
  @NonNull
  public final TextView tvZjlx;
  @NonNull
  public final TextView tvZxsqk;
  @NonNull
  public final TextView tvZzmm;

  protected PerfectFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText phoneEdit,
      EditText etWgqymc,
      EditText etZjhm,
      LinearLayout llCjdj,
      LinearLayout llCjlb,
      LinearLayout llCjlxView,
      LinearLayout llCxyy,
      LinearLayout llGyxgw,
      LinearLayout llGyxgwsj,
      LinearLayout llHzgx,
      LinearLayout llJkzk,
      LinearLayout llJtcyzt,
      LinearLayout llJyqd,
      LinearLayout llLdjn,
      LinearLayout llMz,
      LinearLayout llSfwcwg,
      LinearLayout llSscy,
      LinearLayout llWcjyy,
      LinearLayout llWcjyyView,
      LinearLayout llWgsj,
      LinearLayout llWgszd,
      LinearLayout llWgview,
      LinearLayout llWhcd,
      LinearLayout llZxsqk,
      LinearLayout llZzmm,
      RadioButton rbDbbxn,
      RadioButton rbDbbxy,
      RadioButton rbDbyln,
      RadioButton rbDbyly,
      RadioButton rbJbylbxn,
      RadioButton rbJbylbxy,
      RadioButton rbJbyln,
      RadioButton rbJbyly,
      RadioButton rbJkfpn,
      RadioButton rbJkfpy,
      RadioButton rbQtylbxn,
      RadioButton rbQtylbxy,
      RadioButton rbShbzn,
      RadioButton rbShbzy,
      RadioButton rbSyyln,
      RadioButton rbSyyly,
      RadioButton rbTkgyn,
      RadioButton rbTkgyy,
      RadioGroup rgDbbx,
      RadioGroup rgDbyl,
      RadioGroup rgJbyl,
      RadioGroup rgJbylbx,
      RadioGroup rgJkfp,
      RadioGroup rgQtylbx,
      RadioGroup rgShbz,
      RadioGroup rgSyyl,
      RadioGroup rgTkgy,
      RelativeLayout rootLayout,
      TextView tvCjdj,
      TextView tvCjlb,
      TextView birthdayText,
      TextView tvCxyy,
      TextView tvFinish,
      TextView tvGyxgw,
      TextView tvGyxgwsj,
      TextView relationText,
      TextView healthText,
      TextView tvJtcyzt,
      TextView tvJyqd,
      TextView tvLdjn,
      TextView nationText,
      TextView nameText,
      TextView ageText,
      TextView tvSfwcwg,
      TextView tvSscy,
      TextView tvWcjyy,
      TextView tvWgsj,
      TextView tvWgszd,
      TextView educationText,
      TextView sexText,
      TextView tvZjlx,
      TextView tvZxsqk,
      TextView tvZzmm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEdit = phoneEdit;
    this.etWgqymc = etWgqymc;
    this.etZjhm = etZjhm;
    this.llCjdj = llCjdj;
    this.llCjlb = llCjlb;
    this.llCjlxView = llCjlxView;
    this.llCxyy = llCxyy;
    this.llGyxgw = llGyxgw;
    this.llGyxgwsj = llGyxgwsj;
    this.llHzgx = llHzgx;
    this.llJkzk = llJkzk;
    this.llJtcyzt = llJtcyzt;
    this.llJyqd = llJyqd;
    this.llLdjn = llLdjn;
    this.llMz = llMz;
    this.llSfwcwg = llSfwcwg;
    this.llSscy = llSscy;
    this.llWcjyy = llWcjyy;
    this.llWcjyyView = llWcjyyView;
    this.llWgsj = llWgsj;
    this.llWgszd = llWgszd;
    this.llWgview = llWgview;
    this.llWhcd = llWhcd;
    this.llZxsqk = llZxsqk;
    this.llZzmm = llZzmm;
    this.rbDbbxn = rbDbbxn;
    this.rbDbbxy = rbDbbxy;
    this.rbDbyln = rbDbyln;
    this.rbDbyly = rbDbyly;
    this.rbJbylbxn = rbJbylbxn;
    this.rbJbylbxy = rbJbylbxy;
    this.rbJbyln = rbJbyln;
    this.rbJbyly = rbJbyly;
    this.rbJkfpn = rbJkfpn;
    this.rbJkfpy = rbJkfpy;
    this.rbQtylbxn = rbQtylbxn;
    this.rbQtylbxy = rbQtylbxy;
    this.rbShbzn = rbShbzn;
    this.rbShbzy = rbShbzy;
    this.rbSyyln = rbSyyln;
    this.rbSyyly = rbSyyly;
    this.rbTkgyn = rbTkgyn;
    this.rbTkgyy = rbTkgyy;
    this.rgDbbx = rgDbbx;
    this.rgDbyl = rgDbyl;
    this.rgJbyl = rgJbyl;
    this.rgJbylbx = rgJbylbx;
    this.rgJkfp = rgJkfp;
    this.rgQtylbx = rgQtylbx;
    this.rgShbz = rgShbz;
    this.rgSyyl = rgSyyl;
    this.rgTkgy = rgTkgy;
    this.rootLayout = rootLayout;
    this.tvCjdj = tvCjdj;
    this.tvCjlb = tvCjlb;
    this.birthdayText = birthdayText;
    this.tvCxyy = tvCxyy;
    this.tvFinish = tvFinish;
    this.tvGyxgw = tvGyxgw;
    this.tvGyxgwsj = tvGyxgwsj;
    this.relationText = relationText;
    this.healthText = healthText;
    this.tvJtcyzt = tvJtcyzt;
    this.tvJyqd = tvJyqd;
    this.tvLdjn = tvLdjn;
    this.nationText = nationText;
    this.nameText = nameText;
    this.ageText = ageText;
    this.tvSfwcwg = tvSfwcwg;
    this.tvSscy = tvSscy;
    this.tvWcjyy = tvWcjyy;
    this.tvWgsj = tvWgsj;
    this.tvWgszd = tvWgszd;
    this.educationText = educationText;
    this.sexText = sexText;
    this.tvZjlx = tvZjlx;
    this.tvZxsqk = tvZxsqk;
    this.tvZzmm = tvZzmm;
  }
}
