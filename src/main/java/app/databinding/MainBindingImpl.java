/*
 * Builds the main screen binding from an inflated layout. mapBindings fills a 3-slot array with
 * the root LinearLayout at 0 and the pager and navigation view at 1 and 2. The pager and
 * navigation view go to the MainBinding constructor, and the root is kept here. No values are
 * bound, so executeBindings only clears the flag set by the constructor's invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class MainBindingImpl extends MainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_notouchviewpage, 1);
        sViewsWithIds.put(R.id.main_pageNavigationView, 2);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;


    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (xa.telecom.revitalizationt.utils.NoTouchViewPager) bindings[1]
            , (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[2]
            );
        // The root in slot 0 is not passed to MainBinding, so this class holds it. Its tag is
        // cleared before setRootTag tags the root with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the binding's lock: true after construction, since invalidateAll
        // leaves 0x1, and false once executeBindings has reset them to 0.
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
            mDirtyFlags = 0x0L;
        }
    }
}
