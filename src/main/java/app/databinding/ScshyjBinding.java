/*
 * Binding for a detail layout of twenty-two id-mapped text views under a LinearLayout, handed to
 * GeneralDetailSzxxZxtBinding in that class's parameter order. The layout has no binding
 * expressions: invalidateAll sets one dirty bit and requests a rebind, and executeBindings only
 * clears it.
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

public class ScshyjBinding extends GeneralDetailSzxxZxtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 22 follow registration order. gd_scshyj_tv_edit takes the last slot, 22, yet
        // is passed fourth to the superclass.
        sViewsWithIds.put(R.id.gd_scshyj_tv_gdmj, 1);
        sViewsWithIds.put(R.id.gd_scshyj_tv_tghlmj, 2);
        sViewsWithIds.put(R.id.gd_scshyj_tv_ldmj, 3);
        sViewsWithIds.put(R.id.gd_scshyj_tv_lgmj, 4);
        sViewsWithIds.put(R.id.gd_scshyj_tv_mcdmj, 5);
        sViewsWithIds.put(R.id.gd_scshyj_tv_smmj, 6);
        sViewsWithIds.put(R.id.gd_scshyj_tv_hzs, 7);
        sViewsWithIds.put(R.id.gd_scshyj_tv_ltqy, 8);
        sViewsWithIds.put(R.id.gd_scshyj_tv_dtr, 9);
        sViewsWithIds.put(R.id.gd_scshyj_tv_jl, 10);
        sViewsWithIds.put(R.id.gd_scshyj_tv_rhlx, 11);
        sViewsWithIds.put(R.id.gd_scshyj_tv_zfmj, 12);
        sViewsWithIds.put(R.id.gd_scshyj_tv_wssl, 13);
        sViewsWithIds.put(R.id.gd_scshyj_tv_shyd, 14);
        sViewsWithIds.put(R.id.gd_scshyj_tv_wyzf, 15);
        sViewsWithIds.put(R.id.gd_scshyj_tv_gbds, 16);
        sViewsWithIds.put(R.id.gd_scshyj_tv_aqyys, 17);
        sViewsWithIds.put(R.id.gd_scshyj_tv_wfh, 18);
        sViewsWithIds.put(R.id.gd_scshyj_tv_wfjb, 19);
        sViewsWithIds.put(R.id.gd_scshyj_tv_rllx, 20);
        sViewsWithIds.put(R.id.gd_scshyj_tv_wscs, 21);
        sViewsWithIds.put(R.id.gd_scshyj_tv_edit, 22);
    }
    /**
     * All bits are set until invalidateAll at the end of the constructor changes the value to
     * 0x1L. Either way, hasPendingBindings reports true until the first rebind.
     */
    private long mDirtyFlags = -1L;
    public ScshyjBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots: slot 0 for the root LinearLayout and one slot per registered id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ScshyjBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the GeneralDetailSzxxZxtBinding constructor parameters, not the
        // index order. For example, the second argument, bindings[17], is the gd_scshyj_tv_aqyys
        // view. Every entry is a TextView, so swapping two of them still compiles but wires the
        // wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[22]
            , (TextView) bindings[16]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
        );
        // contentLayout is assigned by the superclass, so its tag can only be cleared after super
        // returns.
        this.contentLayout.setTag(null);
        // Tags the root view with this binding so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate. The flag is cleared under the same lock that
        // hasPendingBindings reads it with.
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
        synchronized(this) {
            // Assigns the bit rather than ORing it in, since 0x1L is the only flag this binding
            // defines.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
