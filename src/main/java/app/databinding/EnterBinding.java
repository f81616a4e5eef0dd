/*
 * Binds a three-slot layout: slot 0 is the root LinearLayout kept here as enterLayout, and slots 1
 * and 2 (enter_tablayout, enter_viewPager) go to TabPagerBinding as tabLayout and viewPager.
 * mDirtyFlags tracks pending work: invalidateAll sets it and schedules a pass, and executeBindings
 * clears it without binding any values.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import xa.telecom.revitalizationt.R;

public class EnterBinding
    extends TabPagerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

  //enterLayout
    @NonNull
    private final LinearLayout enterLayout;

    private long mDirtyFlags = -1L;

  @SuppressLint("RestrictedApi")
  public EnterBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // 3 slots: the root plus the two ids below.
    this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.enter_tablayout, 1);
        sViewsWithIds.put(R.id.enter_viewPager, 2);
    }

  private EnterBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
    super(component, root, 0
        , (TabLayout) bindings[1]
        , (ViewPager) bindings[2]
        );
    // TabPagerBinding has no field for the root, so this class keeps slot 0 itself; its tag is
    // cleared before setRootTag links the root to this binding.
    this.enterLayout = (LinearLayout) bindings[0];
    this.enterLayout.setTag(null);
    setRootTag(root);
      invalidateAll();
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
