/*
 * Builds a list screen's binding from a 3-slot array. Slot 0 is the root LinearLayout, slot 1 is
 * the recycler with id gd_hcy_byrecycleview, and slot 2 is the TextView with id gd_hcy_tv_edit.
 * With no includes and no expressions, its rebind cycle only sets, tests and clears one flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

import xa.telecom.revitalizationt.R;

public class HcyListBinding extends RecyclerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags = -1L;

    static {
        // null because this layout includes nothing, so mapBindings relies on viewIdMap alone.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.gd_hcy_byrecycleview, 1);
        viewIdMap.put(R.id.gd_hcy_tv_edit, 2);
    }

    public HcyListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIdMap));
    }
    private HcyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. The arguments go recycler, root, then text, which
        // follows the superclass parameter order and not the slot order.
        super(bindingComponent, root, 0
                , (ByRecyclerView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                );
        // this.root is the inherited field holding slot 0. Inside this constructor, the
        // unqualified name root means the View parameter instead.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1L: with no local fields, bit 0 alone marks invalidate-all.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared, because there are neither expressions nor includes to run.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
