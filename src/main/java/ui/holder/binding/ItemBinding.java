/*
 * Data binding for a layout with just a root view and no variables: the constructor maps one view,
 * takes it as root and marks the binding dirty, and executeBindings only clears the flags, so
 * hasPendingBindings is true until the first execution.
 */
package ui.holder.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts innerIncludes = null;
    private static final SparseIntArray innerViewsWithIds = null;

    private final View root;

    /**
     * Starts with all bits set, so the binding counts as dirty until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps one binding slot; index 0 is the root view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, innerIncludes, innerViewsWithIds);
        this.root = (View) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks flag 8 dirty, then requestRebind() requests a rebind outside the lock.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

}
