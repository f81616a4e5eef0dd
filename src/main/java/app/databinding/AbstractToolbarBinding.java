/*
 * Keeps a title bar's background ImageView, its RelativeLayout container and its Toolbar as public
 * final fields, set once by the protected constructor after the superclass stores the component,
 * root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TitleBarBinding (layout base_header_title_bar).
 */
public abstract class AbstractToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBaseTitlebarBg;
  @NonNull
  public final RelativeLayout containerLayout;
  /**
   * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar, and it is the type
   * AppCompatActivity.setSupportActionBar takes.
   */
  @NonNull
  public final Toolbar tbBaseTitle;

  protected AbstractToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBaseTitlebarBg,
      RelativeLayout containerLayout,
      Toolbar tbBaseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBaseTitlebarBg = ivBaseTitlebarBg;
    this.containerLayout = containerLayout;
    this.tbBaseTitle = tbBaseTitle;
  }
}
