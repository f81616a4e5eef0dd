/*
 * Wires a layout of one LinearLayout and four TextViews into SummaryBinding. mapBindings fills a
 * five-slot array, with the root in slot 0 and the id-mapped TextViews in slots 1 to 4, and the
 * private constructor casts each slot into the base's parameters. A single dirty flag drives the
 * rest: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

/**
 * Binding for the basic information section (layout empty_detail_jcxx): a root LinearLayout and
 * four TextViews (card number, name, address, status). No values are bound.
 */
public class EduInfoBindingImpl extends SummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is an index into the bindings array that the private constructor reads, so
        // the highest, 4, must stay below the count of 5.
        sViewsWithIds.put(R.id.ed_jcxx_tv_zjh, 1);
        sViewsWithIds.put(R.id.ed_jcxx_tv_xm, 2);
        sViewsWithIds.put(R.id.ed_jcxx_tv_jtzz, 3);
        sViewsWithIds.put(R.id.ed_jcxx_tv_jtzt, 4);
    }
    /**
     * All bits are set, so hasPendingBindings returns true until invalidateAll replaces the value
     * with 0x1.
     */
    private long mDirtyFlags = -1L;
    public EduInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EduInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        this.infoLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
