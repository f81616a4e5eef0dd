/*
 * Binds a layout holding a CustomExpandListview and a LineChart. mapBindings fills a 3-slot array
 * with the root LinearLayout at 0 and the two id-mapped views at 1 and 2. All three go to the
 * ChartPanelBinding constructor. Nothing is bound to the views, so the dirty flag is set once at
 * construction and cleared by the first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class ZxtChartBindingImpl extends ChartPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gd_szxx_zxt_expandlistview, 1);
        sViewsWithIds.put(R.id.gd_szxx_zxt_linechart, 2);
    }

    private long mDirtyFlags = -1L;


    public ZxtChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ZxtChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not slot number: the list from slot 1, the chart
        // from slot 2, then the root from slot 0.
        super(bindingComponent, root, 0
            , (xa.telecom.revitalizationt.view.CustomExpandListview) bindings[1]
            , (com.github.mikephil.charting.charts.LineChart) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag on contentLayout; setRootTag then tags the root with this binding, and
        // invalidateAll requests the first rebind.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
