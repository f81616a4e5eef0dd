/*
 * Holds the views of a form: text inputs, two grids, a sortable photo layout, a village row, a
 * submit text and two parallel voice-input groups prefixed knsq and qksm. Each group has a
 * recorder button, a recording animation view, a time text, a play layout with a close image, an
 * audio layout and an edit field. The constructor only stores the views it is given, in parameter
 * order, and binds no variables.
 */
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

public abstract class FormBinding extends ViewDataBinding {
  // views
  public final AudioRecorderButton mKnsqRecorderButton;
  /**
   * Each knsq field has a qksm counterpart of the same type, so a change wired into one group has
   * a matching field in the other.
   */
  public final AudioRecorderButton mQksmRecorderButton;
  public final EditText mCardEdit;
  public final EditText mKnsqEdit;
  public final EditText mNameEdit;
  public final EditText mPhoneEdit;
  public final EditText mQksmEdit;
  /**
   * mFxlxGrid and mZrzhGrid share a type and sit at opposite ends of the parameter list, so
   * passing them swapped still compiles.
   */
  public final MyGridView mFxlxGrid;
  public final ImageView mKnsqCloseImage;
  public final LinearLayout mKnsqPlayLayout;
  public final View mKnsqRecorderAnim;
  public final TextView mKnsqTimeText;
  public final LinearLayout mKnsqAudioLayout;
  public final LinearLayout mQksmAudioLayout;
  public final LinearLayout mVillageLayout;
  public final BGASortableNinePhotoLayout mPhotoLayout;
  public final ImageView mQksmCloseImage;
  public final LinearLayout mQksmPlayLayout;
  public final View mQksmRecorderAnim;
  public final TextView mQksmTimeText;
  public final RelativeLayout mRootRelative;
  public final TextView mVillageText;
  public final TextView mSubmitText;
  public final MyGridView mZrzhGrid;

  /**
   * hintLayout and viewScroll are accepted but not stored, yet callers must still pass them to keep
   * positions. Many parameters share a type, so a view passed in the wrong position compiles and
   * lands in the wrong field.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioRecorderButton knsqRecorderButton, AudioRecorderButton qksmRecorderButton,
      EditText cardEdit, EditText knsqEdit, EditText nameEdit, EditText phoneEdit,
      EditText qksmEdit, MyGridView fxlxGrid, ImageView knsqCloseImage, LinearLayout knsqPlayLayout,
      View knsqRecorderAnim, TextView knsqTimeText, LinearLayout knsqAudioLayout,
      LinearLayout qksmAudioLayout, LinearLayout hintLayout, LinearLayout villageLayout,
      BGASortableNinePhotoLayout photoLayout, ImageView qksmCloseImage, LinearLayout qksmPlayLayout,
      View qksmRecorderAnim, TextView qksmTimeText, RelativeLayout rootRelative,
      ScrollView viewScroll, TextView villageText, TextView submitText, MyGridView zrzhGrid) {
    // Of the 26 view parameters, the two skipped in these assignments are the 15th and the 23rd;
    // each remaining parameter goes to the field with the matching name.
    super(_bindingComponent, _root, _localFieldCount);
    this.mKnsqRecorderButton = knsqRecorderButton;
    this.mQksmRecorderButton = qksmRecorderButton;
    this.mCardEdit = cardEdit;
    this.mKnsqEdit = knsqEdit;
    this.mNameEdit = nameEdit;
    this.mPhoneEdit = phoneEdit;
    this.mQksmEdit = qksmEdit;
    this.mFxlxGrid = fxlxGrid;
    this.mKnsqCloseImage = knsqCloseImage;
    this.mKnsqPlayLayout = knsqPlayLayout;
    this.mKnsqRecorderAnim = knsqRecorderAnim;
    this.mKnsqTimeText = knsqTimeText;
    this.mKnsqAudioLayout = knsqAudioLayout;
    this.mQksmAudioLayout = qksmAudioLayout;
    this.mVillageLayout = villageLayout;
    this.mPhotoLayout = photoLayout;
    this.mQksmCloseImage = qksmCloseImage;
    this.mQksmPlayLayout = qksmPlayLayout;
    this.mQksmRecorderAnim = qksmRecorderAnim;
    this.mQksmTimeText = qksmTimeText;
    this.mRootRelative = rootRelative;
    this.mVillageText = villageText;
    this.mSubmitText = submitText;
    this.mZrzhGrid = zrzhGrid;
  }

}
