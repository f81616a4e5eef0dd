/*
 * Abstract base that stores a TabLayout and a ViewPager for its subclass; EnterBinding passes its
 * slots 1 and 2 here, and the two final fields are set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

  //tabLayout
  @NonNull
  public final TabLayout tabLayout;

  //viewPager
  @NonNull
  public final ViewPager viewPager;

  protected TabPagerBinding(Object component, View root, int localFieldCount,
      TabLayout tabLayout
      , ViewPager viewPager
      ) {
    super(component, root, localFieldCount);
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
  }
}
