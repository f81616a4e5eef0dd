/*
 * Finds the LinearLayout root and three EditText views of a small form and passes them to
 * FmDtsYzyBinding. mapBindings fills a 4-slot array, with the root at 0 and the three ids at 1 to
 * 3, and the private constructor casts those slots in the base order. A single dirty flag drives
 * invalidateAll, hasPendingBindings and executeBindings. No values are bound to the views, so a
 * rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class FmDtsYzyBindingImpl extends FmDtsYzyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The 4 passed to mapBindings must stay one more than the highest slot used here, which is
        // 3.
        sViewsWithIds.put(R.id.fm_dts_layout_yzy_et_lx, 1);
        sViewsWithIds.put(R.id.fm_dts_layout_yzy_et_gm, 2);
        sViewsWithIds.put(R.id.fm_dts_layout_yzy_et_yjsr, 3);
    }
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1, and executeBindings resets it
     * to 0. The flag is only touched inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FmDtsYzyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FmDtsYzyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base constructor takes gm before lx, so slot 2 is passed before slot 1. The root at
        // slot 0 becomes rootLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            );
        // rootLayout is the root and was set by the super constructor. Its mapping tag is cleared
        // here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate target
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later, outside the lock.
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
        // Nothing is bound, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
