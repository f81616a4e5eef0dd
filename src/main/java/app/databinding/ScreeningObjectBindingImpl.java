/*
 * Binds a layout to the fields of RefreshListBinding. The layout holds a root RelativeLayout, a
 * LinearLayout, an EditText, a TextView, a SmartRefreshLayout and a ByRecyclerView. The
 * constructor collects these six views by id into an array and casts each one into the matching
 * base class field. The layout has no binding expressions, so the dirty flag is the only state
 * that hasPendingBindings, invalidateAll and executeBindings touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import xa.telecom.revitalizationt.R;

public class ScreeningObjectBindingImpl extends RefreshListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are handed out in the order of this map, and slot 0 is the root. A new id
        // would take slot 6, and the array length at the mapBindings call would then need to grow
        // to 7.
        sViewsWithIds.put(R.id.screening_object_ll_search, 1);
        sViewsWithIds.put(R.id.screening_object_et_search, 2);
        sViewsWithIds.put(R.id.screening_object_tv_query, 3);
        sViewsWithIds.put(R.id.screening_object_refreshLayout, 4);
        sViewsWithIds.put(R.id.screening_object_byrecycleview, 5);
    }

    public ScreeningObjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is one more than the highest slot, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScreeningObjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class constructor, not the slot order. The ByRecyclerView
        // in slot 5 comes first, and the root in slot 0 is fifth.
        super(bindingComponent, root, 0,
                (ByRecyclerView) bindings[5], (EditText) bindings[2], (LinearLayout) bindings[1],
                (SmartRefreshLayout) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[3]);

        // The tag was only needed so mapBindings could find this view, so it is cleared once
        // mapping is done.
        this.emptyContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still due; executeBindings sets the flag back to
            // zero.
            if (this.dirtyFlags != 0) return true;
        }

        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }


        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
