package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.MyGridView;
import xa.telecom.revitalizationt.view.audio.AudioRecorderButton;
import xa.telecom.revitalizationt.view.bag.BGASortableNinePhotoLayout;

/**
 * Base binding for a form with two recorder buttons, five edit fields, two grids, a sortable photo
 * layout and the root layout.
 */
public abstract class FormBinding extends ViewDataBinding {
  // views
  public final AudioRecorderButton mRecordButtonA;
  public final AudioRecorderButton mRecordButtonB;
  public final EditText mEditA;
  public final EditText mEditB;
  public final EditText mEditC;
  public final EditText mEditD;
  public final EditText mEditE;
  public final MyGridView mGridA;
  public final ImageView mImageA;
  public final LinearLayout mLayoutA;
  public final View mDividerA;
  public final TextView mTvA;
  public final LinearLayout mLayoutB;
  public final LinearLayout mLayoutC;
  public final LinearLayout mLayoutD;
  public final BGASortableNinePhotoLayout mPhotoLayout;
  public final ImageView mImageB;
  public final LinearLayout mLayoutE;
  public final View mDividerB;
  public final TextView mTvB;
  public final RelativeLayout mRootRelative;
  public final TextView mTvC;
  public final TextView mTvD;
  public final MyGridView mGridB;

  /**
   * layoutJ and viewScroll are accepted but not stored, yet callers must still pass them to keep
   * positions. Many parameters share a type, so a view passed in the wrong position compiles and
   * lands in the wrong field.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioRecorderButton recordButtonA, AudioRecorderButton recordButtonB, EditText editA,
      EditText editB, EditText editC, EditText editD, EditText editE, MyGridView gridA,
      ImageView imageA, LinearLayout layoutA, View dividerA, TextView tvA, LinearLayout layoutB,
      LinearLayout layoutC, LinearLayout layoutJ, LinearLayout layoutD,
      BGASortableNinePhotoLayout photoLayout, ImageView imageB, LinearLayout layoutE,
      View dividerB, TextView tvB, RelativeLayout rootRelative, ScrollView viewScroll, TextView tvC,
      TextView tvD, MyGridView gridB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecordButtonA = recordButtonA;
    this.mRecordButtonB = recordButtonB;
    this.mEditA = editA;
    this.mEditB = editB;
    this.mEditC = editC;
    this.mEditD = editD;
    this.mEditE = editE;
    this.mGridA = gridA;
    this.mImageA = imageA;
    this.mLayoutA = layoutA;
    this.mDividerA = dividerA;
    this.mTvA = tvA;
    this.mLayoutB = layoutB;
    this.mLayoutC = layoutC;
    this.mLayoutD = layoutD;
    this.mPhotoLayout = photoLayout;
    this.mImageB = imageB;
    this.mLayoutE = layoutE;
    this.mDividerB = dividerB;
    this.mTvB = tvB;
    this.mRootRelative = rootRelative;
    this.mTvC = tvC;
    this.mTvD = tvD;
    this.mGridB = gridB;
  }

}
