/*
 * Concrete binding for a layout with a LinearLayout root and one id-mapped TextView, which is
 * handed to TextOnlyBinding. It has no binding expressions, so its rebind cycle only sets and
 * clears a single dirty bit.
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

public class DeclareSuccessBinding extends TextOnlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Registers this id for slot 1 of the array built by mapBindings; slot 0 is the root.
        sViewsWithIds.put(R.id.declare_success_tv, 1);
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the single bit
     * 0x1L named in the flag mapping.
     */
    private long mDirtyFlags = -1L;
    public DeclareSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 2 covers the root in slot 0 and the one id-mapped view in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DeclareSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a rebind has nothing to write and only clears the flag. After
        // that, hasPendingBindings reports false.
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
        // Assigns the bit rather than ORing it in, because 0x1L is the only flag this binding
        // defines.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
