/*
 * Holds typed references to a long form under a root RelativeLayout. The form has labelled rows, a
 * text input, a word-wrapping view and six yes/no radio groups. The class only stores views: a
 * concrete subclass inflates a layout, locates each view and hands them all to the protected
 * constructor. Callers then read the public final fields to attach listeners and read answers.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.WordWrapView;

public abstract class FamilyDetails02BaseBinding extends ViewDataBinding {
  public final LinearLayout llTop;

  public final LinearLayout llMiddle;

  public final LinearLayout llBottom;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvThird;

  public final View viewDivider;

  public final EditText etInput;

  public final WordWrapView wordWrapView;

  /**
   * From here on, the fields come in trios of a yes button, a no button and the RadioGroup that
   * holds them, numbered one to six.
   */
  public final RadioButton rbYes1;

  public final RadioButton rbNo1;

  public final RadioGroup rgFirst;

  public final RadioButton rbYes2;

  public final RadioButton rbNo2;

  public final RadioGroup rgSecond;

  /**
   * Two further label rows; each row's text view field follows.
   */
  public final LinearLayout llSecondA;

  public final LinearLayout llSecondB;

  public final TextView tvSecondA;

  public final TextView tvSecondB;

  public final RadioButton rbYes3;

  public final RadioButton rbNo3;

  public final RadioGroup rgThird;

  public final RadioButton rbYes4;

  public final RadioButton rbNo4;

  public final RadioGroup rgFourth;

  public final RadioButton rbYes5;

  public final RadioButton rbNo5;

  public final RadioGroup rgFifth;

  public final RadioButton rbYes6;

  public final RadioButton rbNo6;

  public final RadioGroup rgSixth;

  public final TextView tvLast;

  public final RelativeLayout rlRoot;

  /**
   * Arguments are positional and must follow this order exactly, including the ScrollView between
   * llBottom and tvFirst. With over thirty views of repeated types, a swapped pair still compiles.
   */
  protected FamilyDetails02BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop, LinearLayout llMiddle, LinearLayout llBottom, ScrollView _class,
      TextView tvFirst, TextView tvSecond, TextView tvThird, View viewDivider, EditText etInput,
      WordWrapView wordWrapView, RadioButton rbYes1, RadioButton rbNo1, RadioGroup rgFirst,
      RadioButton rbYes2, RadioButton rbNo2, RadioGroup rgSecond, LinearLayout llSecondA,
      LinearLayout llSecondB, TextView tvSecondA, TextView tvSecondB, RadioButton rbYes3,
      RadioButton rbNo3, RadioGroup rgThird, RadioButton rbYes4, RadioButton rbNo4,
      RadioGroup rgFourth, RadioButton rbYes5, RadioButton rbNo5, RadioGroup rgFifth,
      RadioButton rbYes6, RadioButton rbNo6, RadioGroup rgSixth, TextView tvLast,
      RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.llMiddle = llMiddle;
    this.llBottom = llBottom;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.viewDivider = viewDivider;
    this.etInput = etInput;
    this.wordWrapView = wordWrapView;
    this.rbYes1 = rbYes1;
    this.rbNo1 = rbNo1;
    this.rgFirst = rgFirst;
    this.rbYes2 = rbYes2;
    this.rbNo2 = rbNo2;
    this.rgSecond = rgSecond;
    this.llSecondA = llSecondA;
    this.llSecondB = llSecondB;
    this.tvSecondA = tvSecondA;
    this.tvSecondB = tvSecondB;
    this.rbYes3 = rbYes3;
    this.rbNo3 = rbNo3;
    this.rgThird = rgThird;
    this.rbYes4 = rbYes4;
    this.rbNo4 = rbNo4;
    this.rgFourth = rgFourth;
    this.rbYes5 = rbYes5;
    this.rbNo5 = rbNo5;
    this.rgFifth = rgFifth;
    this.rbYes6 = rbYes6;
    this.rbNo6 = rbNo6;
    this.rgSixth = rgSixth;
    this.tvLast = tvLast;
    this.rlRoot = rlRoot;
    
  }
}
