/*
 * Binds a layout of ten text rows and an inner list view, with no data expressions, and passes the
 * views to the base class through a 12-slot array. Slots 1 to 11 are found through the id table
 * and slot 0, the root LinearLayout, through its binding tag. The dirty flag only records whether
 * the first binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.InnerListview;

public class FzxxBinding extends AddTroubleshootFzxxBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.fzxx_tv_years, 1);
        sViewsWithIds.put(R.id.fzxx_tv_gzxsr, 2);
        sViewsWithIds.put(R.id.fzxx_tv_jyxsr, 3);
        sViewsWithIds.put(R.id.fzxx_tv_ccxsr, 4);
        sViewsWithIds.put(R.id.fzxx_tv_zyxsr, 5);
        sViewsWithIds.put(R.id.fzxx_tv_scjyxzc, 6);
        sViewsWithIds.put(R.id.fzxx_tv_nsr, 7);
        sViewsWithIds.put(R.id.fzxx_tv_ncsr, 8);
        sViewsWithIds.put(R.id.fzxx_tv_nrjsr, 9);
        sViewsWithIds.put(R.id.fzxx_tv_nrjcsr, 10);
        sViewsWithIds.put(R.id.fzxx_listview, 11);
    }


    private long mDirtyFlags = -1L;

    public FzxxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FzxxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextViews are passed in the base constructor's order (4, 2, 3, 8, ...), which
        // differs from slot order. Swapping two TextView slots would still compile and run, but it
        // would put each view behind the wrong base field.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (InnerListview) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        // Clears the root layout's view tag now that mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag and calling requestRebind schedules executeBindings, which clears
            // the flag again.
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
