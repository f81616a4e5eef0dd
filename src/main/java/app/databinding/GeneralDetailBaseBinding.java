package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a detail page: a phone input, four section layouts, the root and 31 text fields.
 */
public abstract class GeneralDetailBaseBinding extends ViewDataBinding {
  // views
  public final TextView mEtLxdh;
  public final LinearLayout mLlCjlxView;
  public final LinearLayout mLlJtcyzt;
  public final LinearLayout mLlWcjyyView;
  public final LinearLayout mLlWgview;
  public final RelativeLayout mRootRelative;
  // The text fields are named after the ids they hold, but three ids differ from their hints:
  // perfect_tv_gyxgw shows the relation to the household head, perfect_tv_gyxgwsj the
  // public-welfare job and perfect_tv_hzgx that job's time.
  public final TextView mTvCjdj;
  public final TextView mTvCjlb;
  public final TextView mTvCsrq;
  public final TextView mTvCxyy;
  public final TextView mTvFinish;
  public final TextView mTvGyxgw;
  public final TextView mTvGyxgwsj;
  public final TextView mTvHzgx;
  public final TextView mTvJkzk;
  public final TextView mTvJtcyzt;
  public final TextView mTvJyqd;
  public final TextView mTvLdjn;
  public final TextView mTvMz;
  public final TextView mTvName;
  public final TextView mTvNl;
  public final TextView mTvSfcjcxjmjbylbxhdbbx;
  public final TextView mTvSfcjqtylbx;
  public final TextView mTvSfcjsybcylylbx;
  public final TextView mTvSfjsqtjkbf;
  public final TextView mTvSfwcwg;
  public final TextView mTvSscy;
  public final TextView mTvWcjyy;
  public final TextView mTvWgqymc;
  public final TextView mTvWgsj;
  public final TextView mTvWgszd;
  public final TextView mTvWhcd;
  public final TextView mTvXb;
  public final TextView mTvZjhm;
  public final TextView mTvZjlx;
  public final TextView mTvZxsqk;
  public final TextView mTvZzmm;

  /**
   * Of the 22 LinearLayout parameters, only four are stored; the rest only hold their positions.
   * Most parameters share a type, so a swapped argument still compiles and lands in the wrong
   * field.
   */
  protected GeneralDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, LinearLayout layoutA, LinearLayout layoutB, LinearLayout layoutC,
      LinearLayout layoutD, LinearLayout layoutE, LinearLayout layoutF, LinearLayout layoutG,
      LinearLayout layoutH, LinearLayout layoutI, LinearLayout layoutJ, LinearLayout layoutK,
      LinearLayout layoutL, LinearLayout layoutM, LinearLayout layoutN, LinearLayout layoutO,
      LinearLayout layoutP, LinearLayout layoutQ, LinearLayout layoutR, LinearLayout layoutS,
      LinearLayout layoutT, LinearLayout layoutU, LinearLayout layoutV, RelativeLayout rootRelative,
      TextView textField1, TextView textField2, TextView textField3, TextView textField4,
      TextView textField5, TextView textField6, TextView textField7, TextView textField8,
      TextView textField9, TextView textField10, TextView textField11, TextView textField12,
      TextView textField13, TextView textField14, TextView textField15, TextView textField16,
      TextView textField17, TextView textField18, TextView textField19, TextView textField20,
      TextView textField21, TextView textField22, TextView textField23, TextView textField24,
      TextView textField25, TextView textField26, TextView textField27, TextView textField28,
      TextView textField29, TextView textField30, TextView textField31) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEtLxdh = tvTitle;
    this.mLlCjlxView = layoutC;
    this.mLlJtcyzt = layoutI;
    this.mLlWcjyyView = layoutP;
    this.mLlWgview = layoutS;
    this.mRootRelative = rootRelative;
    this.mTvCjdj = textField1;
    this.mTvCjlb = textField2;
    this.mTvCsrq = textField3;
    this.mTvCxyy = textField4;
    this.mTvFinish = textField5;
    this.mTvGyxgw = textField6;
    this.mTvGyxgwsj = textField7;
    this.mTvHzgx = textField8;
    this.mTvJkzk = textField9;
    this.mTvJtcyzt = textField10;
    this.mTvJyqd = textField11;
    this.mTvLdjn = textField12;
    this.mTvMz = textField13;
    this.mTvName = textField14;
    this.mTvNl = textField15;
    this.mTvSfcjcxjmjbylbxhdbbx = textField16;
    this.mTvSfcjqtylbx = textField17;
    this.mTvSfcjsybcylylbx = textField18;
    this.mTvSfjsqtjkbf = textField19;
    this.mTvSfwcwg = textField20;
    this.mTvSscy = textField21;
    this.mTvWcjyy = textField22;
    this.mTvWgqymc = textField23;
    this.mTvWgsj = textField24;
    this.mTvWgszd = textField25;
    this.mTvWhcd = textField26;
    this.mTvXb = textField27;
    this.mTvZjhm = textField28;
    this.mTvZjlx = textField29;
    this.mTvZxsqk = textField30;
    this.mTvZzmm = textField31;
  }

}
