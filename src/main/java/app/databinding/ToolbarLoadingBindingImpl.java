/*
 * Binds a layout with a toolbar area, a content container and two ViewStubs to CardItemBinding.
 * The constructor maps eight views by id, wraps the two stubs in ViewStubProxy objects and links
 * both proxies back to this binding. executeBindings clears the dirty flag and then runs the
 * bindings of the stubs that have been inflated. Until a stub is inflated it contributes nothing
 * to a binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class ToolbarLoadingBindingImpl extends CardItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the order of this map, and slot 0 is the root LinearLayout; slots 6
        // and 7 are the two stubs.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tool_img_back, 2);
        sViewsWithIds.put(R.id.tool_tv_title, 3);
        sViewsWithIds.put(R.id.tool_line, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.vs_error_refresh, 6);
        sViewsWithIds.put(R.id.vs_loading, 7);
    }

    public ToolbarLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is one more than the highest slot, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ToolbarLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views in slots 0 to 5 go straight into base fields. The stubs in slots 6 and 7 are
        // wrapped in proxies, which keep a handle that survives the stub being replaced by its
        // inflated layout.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[5], (LinearLayout) bindings[0], (RelativeLayout) bindings[1],
                (ImageView) bindings[2], (View) bindings[4], (TextView) bindings[3],

                new androidx.databinding.ViewStubProxy((ViewStub) bindings[6]), new androidx.databinding.ViewStubProxy((ViewStub) bindings[7]));

        this.rootLayout.setTag(null);
        // Linking the proxies to this binding means a stub inflated later gets its binding built
        // with this binding as its parent.
        this.errorRefreshStub.setContainingBinding(this);
        this.loadingStub.setContainingBinding(this);

        setRootTag(root);
        // Sets the flag and schedules a rebind; at this point neither stub has a binding to run.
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
            // The flag is cleared before the stub bindings run, so a change during that work marks
            // this binding dirty again instead of being lost.
            this.dirtyFlags = 0L;
        }
        // Stubs only carry a binding once they have been inflated
        if (this.errorRefreshStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.errorRefreshStub.getBinding());
        }
        if (this.loadingStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.loadingStub.getBinding());
        }
    }
}
