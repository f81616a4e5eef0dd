/*
 * Holds a layout's WebView as ysxyWebView, assigned once by the protected constructor, which
 * YsxyBindingImpl calls with the view from slot 1.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class YsxyBinding extends ViewDataBinding {
  @NonNull
  public final WebView ysxyWebView;

  protected YsxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView ysxyWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ysxyWebView = ysxyWebView;
  }
}
