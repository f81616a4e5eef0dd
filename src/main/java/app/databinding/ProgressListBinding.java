/*
 * Binds a layout holding one ByRecyclerView inside a root LinearLayout, with no data expressions.
 * mapBindings fills a two-slot array: the list comes from the id table at slot 1 and the root from
 * its binding tag at slot 0. The list goes to the base class and the root is kept here. Executing
 * only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

import xa.telecom.revitalizationt.R;

public class ProgressListBinding extends RecyclerBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.progress_list_byrecycleview, 1);
    }

    // views
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public ProgressListBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is one more than the highest slot index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ByRecyclerView) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root's view tag after mapping.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
