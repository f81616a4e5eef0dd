/*
 * Binds a layout of a root LinearLayout, a second LinearLayout, a TextView and a VerticalStepView
 * to the fields of StepBinding. The constructor finds the views by id through mapBindings, casts
 * them into the base class and clears the root's mapping tag. There are no binding expressions, so
 * the rebind cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.stepview.VerticalStepView;

public class YearStepViewBindingImpl extends StepBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow this order, and slot 0 is the root.
        sViewsWithIds.put(R.id.gd_xscs_ll_year, 1);
        sViewsWithIds.put(R.id.gd_xscs_tv_years, 2);
        sViewsWithIds.put(R.id.gd_xscs_stepview, 3);
    }

    public YearStepViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is one more than the highest slot, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private YearStepViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class order, not the slot order. The VerticalStepView in
        // slot 3 comes before the TextView in slot 2.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0], (LinearLayout) bindings[1], (VerticalStepView) bindings[3],
                (TextView) bindings[2]);

        // The mapping tag is no longer needed once mapBindings has placed the views, so it is
        // cleared.
        this.leftPanel.setTag(null);

        setRootTag(root);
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
            // With nothing to evaluate, a binding pass only resets the flag, which makes
            // hasPendingBindings false until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }
}
