/*
 * Abstract typed holder for four LinearLayout entries of a home screen, filled once by a subclass.
 * All four parameters share one type, so the constructor's order (jdcx, knsb, rxsb, spss) is the
 * only thing tying each field to its view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FarmerHomeBaseBinding extends ViewDataBinding {
  public final LinearLayout jdcxLayout;

  public final LinearLayout knsbLayout;

  public final LinearLayout rxsbLayout;

  public final LinearLayout spssLayout;

  protected FarmerHomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout jdcxLayout, LinearLayout knsbLayout, LinearLayout rxsbLayout,
      LinearLayout spssLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jdcxLayout = jdcxLayout;
    this.knsbLayout = knsbLayout;
    this.rxsbLayout = rxsbLayout;
    this.spssLayout = spssLayout;
  }
}
