/*
 * Binds a layout with a root LinearLayout and four text views found by id, and hands all five to
 * the superclass. No variables are bound, so the single dirty bit 0x1 only marks a pending pass,
 * and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class SafetyInfoBinding extends CardInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gd_lbcsbz_tv_aqzf, 1);
        sViewsWithIds.put(R.id.gd_lbcsbz_tv_cxxs, 2);
        sViewsWithIds.put(R.id.gd_lbcsbz_tv_ylbx, 3);
        // Each id gets its own slot from 1 to 4, and slot 0 holds the tagged root, which gives the
        // size 5 passed to mapBindings.
        sViewsWithIds.put(R.id.gd_lbcsbz_tv_aqys, 4);
    }

    public SafetyInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SafetyInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The texts are passed in slot order 4, 1, 2, 3: aqys first, then aqzf, cxxs and ylbx. The
        // superclass's parameter order, not the id table, decides which field gets which view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mRootLayout.setTag(null);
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
