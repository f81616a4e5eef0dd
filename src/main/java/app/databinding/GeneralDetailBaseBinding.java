/*
 * Stores view references for a person detail page. They are a phone text, four section layouts, a
 * RelativeLayout root and the field texts, all set once in the constructor. No model is bound, so
 * filling the views is left to code that holds the binding.
 */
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
  /**
   * mRootRelative is the only RelativeLayout parameter, so it is the one slot where a misplaced
   * LinearLayout or TextView argument fails to compile.
   */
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
   * The 55 view arguments are positional. They come as the phone TextView first, then 22
   * LinearLayouts in alphabetical order by name, then the RelativeLayout root, then 31 TextViews
   * in alphabetical order. A swap between two arguments of the same type compiles and puts a view
   * in the wrong field.
   */
  protected GeneralDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etLxdh, LinearLayout llCjdj, LinearLayout llCjlb, LinearLayout llCjlxView,
      LinearLayout llCxyy, LinearLayout llGyxgw, LinearLayout llGyxgwsj, LinearLayout llHzgx,
      LinearLayout llJkzk, LinearLayout llJtcyzt, LinearLayout llJyqd, LinearLayout llLdjn,
      LinearLayout llMz, LinearLayout llSfwcwg, LinearLayout llSscy, LinearLayout llWcjyy,
      LinearLayout llWcjyyView, LinearLayout llWgsj, LinearLayout llWgszd, LinearLayout llWgview,
      LinearLayout llWhcd, LinearLayout llZxsqk, LinearLayout llZzmm, RelativeLayout rootRelative,
      TextView tvCjdj, TextView tvCjlb, TextView tvCsrq, TextView tvCxyy, TextView tvFinish,
      TextView tvGyxgw, TextView tvGyxgwsj, TextView tvHzgx, TextView tvJkzk, TextView tvJtcyzt,
      TextView tvJyqd, TextView tvLdjn, TextView tvMz, TextView tvName, TextView tvNl,
      TextView tvSfcjcxjmjbylbxhdbbx, TextView tvSfcjqtylbx, TextView tvSfcjsybcylylbx,
      TextView tvSfjsqtjkbf, TextView tvSfwcwg, TextView tvSscy, TextView tvWcjyy,
      TextView tvWgqymc, TextView tvWgsj, TextView tvWgszd, TextView tvWhcd, TextView tvXb,
      TextView tvZjhm, TextView tvZjlx, TextView tvZxsqk, TextView tvZzmm) {
    // Eighteen of the 22 LinearLayout parameters are accepted and then dropped, and only four
    // become fields. A section layout such as llCjdj therefore cannot be reached through this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.mEtLxdh = etLxdh;
    this.mLlCjlxView = llCjlxView;
    this.mLlJtcyzt = llJtcyzt;
    this.mLlWcjyyView = llWcjyyView;
    this.mLlWgview = llWgview;
    this.mRootRelative = rootRelative;
    // Each of the 31 text parameters goes to the field of the same name, in the same order as the
    // parameter list.
    this.mTvCjdj = tvCjdj;
    this.mTvCjlb = tvCjlb;
    this.mTvCsrq = tvCsrq;
    this.mTvCxyy = tvCxyy;
    this.mTvFinish = tvFinish;
    this.mTvGyxgw = tvGyxgw;
    this.mTvGyxgwsj = tvGyxgwsj;
    this.mTvHzgx = tvHzgx;
    this.mTvJkzk = tvJkzk;
    this.mTvJtcyzt = tvJtcyzt;
    this.mTvJyqd = tvJyqd;
    this.mTvLdjn = tvLdjn;
    this.mTvMz = tvMz;
    this.mTvName = tvName;
    this.mTvNl = tvNl;
    this.mTvSfcjcxjmjbylbxhdbbx = tvSfcjcxjmjbylbxhdbbx;
    this.mTvSfcjqtylbx = tvSfcjqtylbx;
    this.mTvSfcjsybcylylbx = tvSfcjsybcylylbx;
    this.mTvSfjsqtjkbf = tvSfjsqtjkbf;
    this.mTvSfwcwg = tvSfwcwg;
    this.mTvSscy = tvSscy;
    this.mTvWcjyy = tvWcjyy;
    this.mTvWgqymc = tvWgqymc;
    this.mTvWgsj = tvWgsj;
    this.mTvWgszd = tvWgszd;
    this.mTvWhcd = tvWhcd;
    this.mTvXb = tvXb;
    this.mTvZjhm = tvZjhm;
    this.mTvZjlx = tvZjlx;
    this.mTvZxsqk = tvZxsqk;
    this.mTvZzmm = tvZzmm;
  }

}
