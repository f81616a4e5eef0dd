/*
 * Binds a layout made of a root LinearLayout and three EditText views to the fields of
 * LoginFormBinding. The constructor finds the views through ViewDataBinding.mapBindings and passes
 * them to the base class. The layout has no binding expressions, so the other three methods only
 * set, read and clear a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class FmDtsLayoutBindingImpl extends LoginFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot in the array that mapBindings fills; slot 0 holds the root, so
        // the three ids take slots 1 to 3.
        sViewsWithIds.put(R.id.fm_dts_layout_ly_etlx, 1);
        sViewsWithIds.put(R.id.fm_dts_layout_ly_etgm, 2);
        sViewsWithIds.put(R.id.fm_dts_layout_ly_etyjsr, 3);
    }

    public FmDtsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array length of 4 must be larger than the highest slot, which is 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FmDtsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0], (EditText) bindings[2], (EditText) bindings[1],
                (EditText) bindings[3]);

        // The layout compiler tags bound views so mapBindings can find them; once the views are
        // mapped, the tag is cleared so the view's tag is free again.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
