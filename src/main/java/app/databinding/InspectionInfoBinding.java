/*
 * Binds an inspection-details layout of twelve TextViews and one RatingBar under a LinearLayout,
 * all found by id into a 14-slot array. Nothing is included and no expressions are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.RatingBar;

public class InspectionInfoBinding extends InspectionInfoLayoutBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags = -1L;

    static {
        // null, as nothing is included. The array size 14 is slot 0 for the root plus 13 ids.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.gd_jcxx_tv_xm, 1);
        viewIdMap.put(R.id.gd_jcxx_tv_zjh, 2);
        viewIdMap.put(R.id.gd_jcxx_tv_lxdh, 3);
        viewIdMap.put(R.id.gd_jcxx_tv_jtzz, 4);
        viewIdMap.put(R.id.gd_jcxx_tv_zpyy, 5);
        viewIdMap.put(R.id.gd_jcxx_tv_fxsfxc, 6);
        viewIdMap.put(R.id.gd_jcxx_tv_xcjcsj, 7);
        viewIdMap.put(R.id.gd_jcxx_tv_jd, 8);
        viewIdMap.put(R.id.gd_jcxx_tv_wd, 9);
        viewIdMap.put(R.id.gd_jcxx_tv_sfsz, 10);
        viewIdMap.put(R.id.gd_jcxx_tv_fxyy, 11);
        viewIdMap.put(R.id.gd_jcxx_ratingbar, 12);
        viewIdMap.put(R.id.gd_jcxx_tv_jcpj, 13);
    }

    public InspectionInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includedLayouts, viewIdMap));
    }
    private InspectionInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the root and the RatingBar, the TextViews come from slots 6, 11, 13, 8, 4, 3, 10,
        // 9, 7, 1, 2 and 5. By id that is fxsfxc, fxyy, jcpj, jd, jtzz, lxdh, sfsz, wd, xcjcsj,
        // xm, zjh and zpyy, which is alphabetical. Because all twelve are TextViews, a swapped
        // pair compiles and only shows the wrong text at runtime.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RatingBar) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                );
        // jcxxLayout is the inherited field holding slot 0; its layout tag is cleared once mapping
        // is done.
        this.jcxxLayout.setTag(null);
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
        // Only the flag is cleared, since there is nothing to bind.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
