/*
 * Base for bindings of a scrolling page layout, exposing a FrameLayout container and two
 * ViewStubProxy wrappers as public fields. The constructor receives seven views from a subclass
 * and stores the container and both stub proxies; the subclass then links the proxies to the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import xa.telecom.revitalizationt.view.MyNestedScrollView;

public abstract class ScrollStubBinding extends ViewDataBinding {
  // views
  public final FrameLayout mContainer;
  public final ViewStubProxy mErrorStub;
  public final ViewStubProxy mLoadingStub;
  protected ScrollStubBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout containerTwo, RelativeLayout headContainer
      , MyNestedScrollView mnsBase, FrameLayout container
      , RelativeLayout titleContainer, ViewStubProxy vsErrorRefresh, ViewStubProxy vsLoading) {
    super( _bindingComponent, _root, _localFieldCount);
    this.mContainer = container;
    this.mErrorStub = vsErrorRefresh;
    this.mLoadingStub = vsLoading;
  }
}
