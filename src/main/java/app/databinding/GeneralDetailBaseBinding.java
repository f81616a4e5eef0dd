package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a detail page: a title, four section layouts, the root and 31 text fields.
 */
public abstract class GeneralDetailBaseBinding extends ViewDataBinding {
  // views
  public final TextView mTvTitle;
  public final LinearLayout mLayoutA;
  public final LinearLayout mLayoutB;
  public final LinearLayout mLayoutC;
  public final LinearLayout mLayoutD;
  public final RelativeLayout mRootRelative;
  public final TextView mTextField1;
  public final TextView mTextField2;
  public final TextView mTextField3;
  public final TextView mTextField4;
  public final TextView mTextField5;
  public final TextView mTextField6;
  public final TextView mTextField7;
  public final TextView mTextField8;
  public final TextView mTextField9;
  public final TextView mTextField10;
  public final TextView mTextField11;
  public final TextView mTextField12;
  public final TextView mTextField13;
  public final TextView mTextField14;
  public final TextView mTextField15;
  public final TextView mTextField16;
  public final TextView mTextField17;
  public final TextView mTextField18;
  public final TextView mTextField19;
  public final TextView mTextField20;
  public final TextView mTextField21;
  public final TextView mTextField22;
  public final TextView mTextField23;
  public final TextView mTextField24;
  public final TextView mTextField25;
  public final TextView mTextField26;
  public final TextView mTextField27;
  public final TextView mTextField28;
  public final TextView mTextField29;
  public final TextView mTextField30;
  public final TextView mTextField31;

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
    this.mTvTitle = tvTitle;
    // Field letters do not follow parameter letters: mLayoutA holds layoutC, mLayoutB holds
    // layoutI, mLayoutC holds layoutP, and mLayoutD holds layoutS.
    this.mLayoutA = layoutC;
    this.mLayoutB = layoutI;
    this.mLayoutC = layoutP;
    this.mLayoutD = layoutS;
    this.mRootRelative = rootRelative;
    this.mTextField1 = textField1;
    this.mTextField2 = textField2;
    this.mTextField3 = textField3;
    this.mTextField4 = textField4;
    this.mTextField5 = textField5;
    this.mTextField6 = textField6;
    this.mTextField7 = textField7;
    this.mTextField8 = textField8;
    this.mTextField9 = textField9;
    this.mTextField10 = textField10;
    this.mTextField11 = textField11;
    this.mTextField12 = textField12;
    this.mTextField13 = textField13;
    this.mTextField14 = textField14;
    this.mTextField15 = textField15;
    this.mTextField16 = textField16;
    this.mTextField17 = textField17;
    this.mTextField18 = textField18;
    this.mTextField19 = textField19;
    this.mTextField20 = textField20;
    this.mTextField21 = textField21;
    this.mTextField22 = textField22;
    this.mTextField23 = textField23;
    this.mTextField24 = textField24;
    this.mTextField25 = textField25;
    this.mTextField26 = textField26;
    this.mTextField27 = textField27;
    this.mTextField28 = textField28;
    this.mTextField29 = textField29;
    this.mTextField30 = textField30;
    this.mTextField31 = textField31;
  }

}
