package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two EditText fields, four LinearLayout fields, five TextView fields and the root
 * RelativeLayout.
 */
public abstract class PeasantGatherBaseBinding extends ViewDataBinding {
  public final EditText cardNumberEdit;

  public final EditText nameEdit;

  public final LinearLayout bqazdLayout;

  public final LinearLayout cardTypeLayout;

  public final LinearLayout emptyDoorLayout;

  public final LinearLayout xzLayout;

  public final RelativeLayout rootLayout;

  public final TextView bqazdText;

  public final TextView cardTypeText;

  public final TextView emptyDoorText;

  public final TextView xzText;

  public final TextView nextButton;

  /**
   * Parameter order must match the subclass call. The LinearLayout and TextView groups each repeat
   * one type, so a swap compiles silently.
   */
  protected PeasantGatherBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cardNumberEdit, EditText nameEdit, LinearLayout bqazdLayout,
      LinearLayout cardTypeLayout, LinearLayout emptyDoorLayout, LinearLayout xzLayout,
      RelativeLayout rootLayout, TextView bqazdText, TextView cardTypeText,
      TextView emptyDoorText, TextView xzText, TextView nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumberEdit = cardNumberEdit;
    this.nameEdit = nameEdit;
    this.bqazdLayout = bqazdLayout;
    this.cardTypeLayout = cardTypeLayout;
    this.emptyDoorLayout = emptyDoorLayout;
    this.xzLayout = xzLayout;
    this.rootLayout = rootLayout;
    this.bqazdText = bqazdText;
    this.cardTypeText = cardTypeText;
    this.emptyDoorText = emptyDoorText;
    this.xzText = xzText;
    this.nextButton = nextButton;
  }
}
