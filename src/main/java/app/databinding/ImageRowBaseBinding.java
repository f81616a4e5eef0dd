/*
 * Abstract typed holder for a row with an avatar image, two layouts and four text views, filled
 * once by a subclass through its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBaseBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final LinearLayout topLayout;

  public final LinearLayout bottomLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView actionText;

  // lyjzjhText and nameText are accepted but not kept
  protected ImageRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, LinearLayout topLayout, LinearLayout bottomLayout,
      TextView titleText, TextView lyjzjhText, TextView nameText, TextView subtitleText,
      TextView valueText, TextView actionText) {
    // The two unkept text views sit between titleText and subtitleText in the parameter list.
    // Subclasses must therefore pass all nine views in exactly this order, or the TextView fields
    // shift onto the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.actionText = actionText;
  }
}
