/*
 * Abstract holder for a report form layout. It holds an AudioRecorderButton with its playback,
 * wave, seconds and delete views, an EditText, a photo layout, four MyGridView lists, two
 * RadioButtons and a RadioGroup, text views, and several LinearLayout panels. The constructor only
 * stores each view in a final field; this class declares no binding variables or expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.MyGridView;
import xa.telecom.revitalizationt.view.audio.AudioRecorderButton;
import xa.telecom.revitalizationt.view.bag.BGASortableNinePhotoLayout;

public abstract class ReportBaseBinding extends ViewDataBinding {
  /**
   * The recorder and the playback views below are separate fields, and this class keeps no state
   * that links a recording to them.
   */
  @NonNull
  public final AudioRecorderButton voiceRecorder;

    @NonNull
  public final EditText riskMsEdit;

    @NonNull
  public final MyGridView measureList;

    @NonNull
  public final LinearLayout fxDetailPanel;

    @NonNull
  public final LinearLayout fxpcContent;

    @NonNull
  public final LinearLayout voicePlayLayout;

    @NonNull
  public final MyGridView fxgdList;

    @NonNull
  public final BGASortableNinePhotoLayout photoLayout;

    @NonNull
  public final ImageView voiceDeleteButton;

    @NonNull
  public final LinearLayout voicePlayButton;

    @NonNull
  public final View voiceWave;

    @NonNull
  public final TextView voiceSeconds;

    @NonNull
  public final RadioButton whetherFxNo;

    @NonNull
  public final RadioButton whetherFxYes;

    /**
     * The group is stored apart from whetherFxNo and whetherFxYes; nothing here ties the two
     * buttons to it.
     */
    @NonNull
  public final RadioGroup whetherFxGroup;

    @NonNull
  public final MyGridView riskList;

    @NonNull
  public final TextView visitTypeOneText;

    @NonNull
  public final TextView visitTypeTwoText;

    @NonNull
  public final TextView submitButton;

    @NonNull
  public final MyGridView measureChildList;

    @NonNull
  public final LinearLayout measureChildPanel;

    /**
     * A subclass must pass all 21 views in exactly this order. Several parameters share a type:
     * five LinearLayout, four TextView and four MyGridView. Swapping two of the same type still
     * compiles and puts the wrong view in each field, and the two RadioButton parameters carry the
     * same risk.
     */
    protected ReportBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AudioRecorderButton voiceRecorder
      , EditText riskMsEdit
      , MyGridView measureList
      , LinearLayout fxDetailPanel
      , LinearLayout fxpcContent
      , LinearLayout voicePlayLayout
      , MyGridView fxgdList
      , BGASortableNinePhotoLayout photoLayout
      , ImageView voiceDeleteButton
      , LinearLayout voicePlayButton
      , View voiceWave
      , TextView voiceSeconds
      , RadioButton whetherFxNo
      , RadioButton whetherFxYes
      , RadioGroup whetherFxGroup
      , MyGridView riskList
      , TextView visitTypeOneText
      , TextView visitTypeTwoText
      , TextView submitButton
      , MyGridView measureChildList
      , LinearLayout measureChildPanel
    ) {
        // The local field count is forwarded unchanged, because this base declares no observable
        // fields of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.voiceRecorder = voiceRecorder;
        this.riskMsEdit = riskMsEdit;
        this.measureList = measureList;
        this.fxDetailPanel = fxDetailPanel;
        this.fxpcContent = fxpcContent;
        this.voicePlayLayout = voicePlayLayout;
        this.fxgdList = fxgdList;
        this.photoLayout = photoLayout;
        this.voiceDeleteButton = voiceDeleteButton;
        this.voicePlayButton = voicePlayButton;
        this.voiceWave = voiceWave;
        this.voiceSeconds = voiceSeconds;
        this.whetherFxNo = whetherFxNo;
        this.whetherFxYes = whetherFxYes;
        this.whetherFxGroup = whetherFxGroup;
        this.riskList = riskList;
        this.visitTypeOneText = visitTypeOneText;
        this.visitTypeTwoText = visitTypeTwoText;
        this.submitButton = submitButton;
        this.measureChildList = measureChildList;
        this.measureChildPanel = measureChildPanel;
    }

}
