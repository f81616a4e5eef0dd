/*
 * Holds the main screen's pager, bottom navigation view and frame container for whoever inflates
 * the layout; no data is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import xa.telecom.revitalizationt.utils.NoTouchViewPager;

/**
 * Base of MainPageBinding (layout activity_main).
 */
public abstract class MainPagerBinding extends ViewDataBinding {
  /**
   * NoTouchViewPager is the app's own pager class from its utils package, not the androidx
   * ViewPager.
   */
  @NonNull
  public final NoTouchViewPager mViewPager;
  @NonNull
  public final PageNavigationView mNavigationView;
  @NonNull
  public final FrameLayout mContainer;

  protected MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoTouchViewPager mViewPager,
      PageNavigationView mNavigationView,
      FrameLayout mContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mViewPager = mViewPager;
    this.mNavigationView = mNavigationView;
    this.mContainer = mContainer;
  }
}
