package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Stores an image, two LinearLayouts and four TextViews. Subclasses must still pass all nine views
 * in the constructor's order, including the two dropped ones.
 */
public abstract class ImageRowBaseBinding extends ViewDataBinding {
  public final ImageView typeImage;

  public final LinearLayout linearLayout;

  public final LinearLayout line2Layout;

  public final TextView actionText;

  public final TextView ythText;

  public final TextView zdzdscbzText;

  public final TextView zthText;

  // lyjzjhText and nameText are accepted but not kept
  protected ImageRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView typeImage, LinearLayout linearLayout, LinearLayout line2Layout,
      TextView actionText, TextView lyjzjhText, TextView nameText, TextView ythText,
      TextView zdzdscbzText, TextView zthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeImage = typeImage;
    this.linearLayout = linearLayout;
    this.line2Layout = line2Layout;
    this.actionText = actionText;
    this.ythText = ythText;
    this.zdzdscbzText = zdzdscbzText;
    this.zthText = zthText;
  }
}
