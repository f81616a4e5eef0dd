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

/**
 * Holds 21 views for subclasses. Each field is final and assigned once from the matching
 * constructor argument.
 */
public abstract class ReportBaseBinding extends ViewDataBinding {
  @NonNull
  public final AudioRecorderButton audioRecorder;

    @NonNull
  public final EditText inputEdit;

    @NonNull
  public final MyGridView photoGridOne;

    @NonNull
  public final LinearLayout containerOne;

    @NonNull
  public final LinearLayout containerTwo;

    @NonNull
  public final LinearLayout containerThree;

    @NonNull
  public final MyGridView photoGridTwo;

    @NonNull
  public final BGASortableNinePhotoLayout ninePhotoLayout;

    @NonNull
  public final ImageView coverImage;

    @NonNull
  public final LinearLayout containerFour;

    @NonNull
  public final View dividerView;

    @NonNull
  public final TextView titleText;

    @NonNull
  public final RadioButton radioYes;

    @NonNull
  public final RadioButton radioNo;

    @NonNull
  public final RadioGroup radioGroup;

    @NonNull
  public final MyGridView photoGridThree;

    @NonNull
  public final TextView labelOne;

    @NonNull
  public final TextView labelTwo;

    @NonNull
  public final TextView labelThree;

    @NonNull
  public final MyGridView photoGridFour;

    @NonNull
  public final LinearLayout containerFive;

    /**
     * The parameter order is the contract with subclasses. The five LinearLayouts, four
     * MyGridViews and three TextViews share types, so passing two of the same type in swapped
     * order compiles but binds the wrong view. The _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ReportBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AudioRecorderButton audioRecorder
      , EditText inputEdit
      , MyGridView photoGridOne
      , LinearLayout containerOne
      , LinearLayout containerTwo
      , LinearLayout containerThree
      , MyGridView photoGridTwo
      , BGASortableNinePhotoLayout ninePhotoLayout
      , ImageView coverImage
      , LinearLayout containerFour
      , View dividerView
      , TextView titleText
      , RadioButton radioYes
      , RadioButton radioNo
      , RadioGroup radioGroup
      , MyGridView photoGridThree
      , TextView labelOne
      , TextView labelTwo
      , TextView labelThree
      , MyGridView photoGridFour
      , LinearLayout containerFive
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioRecorder = audioRecorder;
        this.inputEdit = inputEdit;
        this.photoGridOne = photoGridOne;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.photoGridTwo = photoGridTwo;
        this.ninePhotoLayout = ninePhotoLayout;
        this.coverImage = coverImage;
        this.containerFour = containerFour;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.radioYes = radioYes;
        this.radioNo = radioNo;
        this.radioGroup = radioGroup;
        this.photoGridThree = photoGridThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.photoGridFour = photoGridFour;
        this.containerFive = containerFive;
    }

}
