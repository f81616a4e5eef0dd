/*
 * Holds the root RelativeLayout and three ViewStubProxy fields of a base fragment layout, set once
 * by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Base of StatusViewBinding (layout fragment_base).
 */
public abstract class SectionListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mRootLayout;
  /**
   * A ViewStubProxy wraps a ViewStub whose layout is inflated only on demand; until isInflated()
   * is true, getBinding() returns null.
   */
  @NonNull
  public final ViewStubProxy mSectionOneBinding;
  @NonNull
  public final ViewStubProxy mSectionTwoBinding;
  @NonNull
  public final ViewStubProxy mSectionThreeBinding;

  protected SectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mRootLayout,
      ViewStubProxy mSectionOneBinding,
      ViewStubProxy mSectionTwoBinding,
      ViewStubProxy mSectionThreeBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRootLayout = mRootLayout;
    this.mSectionOneBinding = mSectionOneBinding;
    this.mSectionTwoBinding = mSectionTwoBinding;
    this.mSectionThreeBinding = mSectionThreeBinding;
  }
}
