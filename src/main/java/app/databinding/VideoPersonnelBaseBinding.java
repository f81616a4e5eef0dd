/*
 * Abstract typed holder for a panel with four text views and a personnel grid, filled once by a
 * subclass. The constructor takes contentText before titleText, and since both are TextView, a
 * swap compiles unnoticed.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoPersonnelBaseBinding extends ViewDataBinding {
  public final TextView contentText;

  public final TextView titleText;

  public final GridView personnelGrid;

  public final TextView numText;

  public final TextView okText;

  protected VideoPersonnelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, TextView titleText, GridView personnelGrid, TextView numText,
      TextView okText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.titleText = titleText;
    this.personnelGrid = personnelGrid;
    this.numText = numText;
    this.okText = okText;
  }
}
