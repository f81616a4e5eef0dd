/*
 * Holds a LinearLayout and four TextViews as public final fields, set once by the protected
 * constructor after the superclass records the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SafetyInfoBinding (layout general_detail_lbcsbz).
 */
public abstract class CardInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mRootLayout;
  @NonNull
  public final TextView aqys;
  @NonNull
  public final TextView aqzf;
  @NonNull
  public final TextView cxxs;
  @NonNull
  public final TextView ylbx;

  protected CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mRootLayout,
      TextView aqys,
      TextView aqzf,
      TextView cxxs,
      TextView ylbx) {
    // The four TextViews are matched by position, so argument order decides which field gets which
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRootLayout = mRootLayout;
    this.aqys = aqys;
    this.aqzf = aqzf;
    this.cxxs = cxxs;
    this.ylbx = ylbx;
  }
}
