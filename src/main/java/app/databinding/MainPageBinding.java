/*
 * Binds the main screen layout. Its view pager, bottom navigation view and scan frame are found by
 * id and handed to the superclass, while the root stays here. There are no bound variables, so
 * dirty bit 0x1 only records that a pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.NoTouchViewPager;

public class MainPageBinding extends MainPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_notouchviewpage, 1);
        sViewsWithIds.put(R.id.main_pageNavigationView, 2);
        // The ids take slots 1 to 3 and the tagged root takes slot 0, which gives the array size 4
        // below.
        sViewsWithIds.put(R.id.main_scan, 3);
    }
    // views
    private final RelativeLayout mRootLayout;

    public MainPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NoTouchViewPager) bindings[1]
            , (PageNavigationView) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value during construction, so
                // hasPendingBindings stays true until the first executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
