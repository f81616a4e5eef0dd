/*
 * Holds seventeen views of the enter-details layout as public final fields, so activity code
 * reaches each view directly without looking it up. A subclass constructor picks the mapped slot
 * for each parameter, and this class only stores what it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import xa.telecom.revitalizationt.view.WordWrapView;

/**
 * Base of EnterDetailsBindingImpl (layout activity_enter_details).
 */
public abstract class EnterDetailsBinding extends ViewDataBinding {
  /**
   * Root of the view tree; the subclass passes slot 0 here.
   */
  @NonNull
  public final RelativeLayout mRootLayout;
  @NonNull
  public final EditText mZfcgEdit;
  /**
   * The subclass fills this from the sbz word-wrap view in slot 10, and fills mSummaryWrap from
   * the fxlx one in slot 8.
   */
  @NonNull
  public final WordWrapView mRiskWrap;
  @NonNull
  public final LinearLayout mTimeLayout;
  @NonNull
  public final LinearLayout mWayLayout;
  @NonNull
  public final WordWrapView mSummaryWrap;
  @NonNull
  public final TextView mJtldrsText;
  @NonNull
  public final TextView mJtrksText;
  @NonNull
  public final TextView mNameText;
  @NonNull
  public final TextView mNumberText;
  @NonNull
  public final TextView mRjcsrText;
  @NonNull
  public final TextView mSubmitText;
  @NonNull
  public final TextView mTimeText;
  @NonNull
  public final TextView mTypeText;
  @NonNull
  public final TextView mWayText;
  @NonNull
  public final TextView mZfmjText;
  @NonNull
  public final WordWrapView mYzrzhWordWrap;

  /**
   * Ten TextView parameters sit in a row, so passing two of them in swapped order still compiles
   * but wires the wrong views; the subclass must follow this exact order.
   */
  protected EnterDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mRootLayout,
      EditText mZfcgEdit,
      WordWrapView mRiskWrap,
      LinearLayout mTimeLayout,
      LinearLayout mWayLayout,
      WordWrapView mSummaryWrap,
      TextView mJtldrsText,
      TextView mJtrksText,
      TextView mNameText,
      TextView mNumberText,
      TextView mRjcsrText,
      TextView mSubmitText,
      TextView mTimeText,
      TextView mTypeText,
      TextView mWayText,
      TextView mZfmjText,
      WordWrapView mYzrzhWordWrap) {
    // _localFieldCount goes straight to ViewDataBinding, which keeps one listener slot per
    // observed field; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRootLayout = mRootLayout;
    this.mZfcgEdit = mZfcgEdit;
    this.mRiskWrap = mRiskWrap;
    this.mTimeLayout = mTimeLayout;
    this.mWayLayout = mWayLayout;
    this.mSummaryWrap = mSummaryWrap;
    this.mJtldrsText = mJtldrsText;
    this.mJtrksText = mJtrksText;
    this.mNameText = mNameText;
    this.mNumberText = mNumberText;
    this.mRjcsrText = mRjcsrText;
    this.mSubmitText = mSubmitText;
    this.mTimeText = mTimeText;
    this.mTypeText = mTypeText;
    this.mWayText = mWayText;
    this.mZfmjText = mZfmjText;
    this.mYzrzhWordWrap = mYzrzhWordWrap;
  }
}
