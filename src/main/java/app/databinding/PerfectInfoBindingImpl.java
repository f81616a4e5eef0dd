/*
 * Connects a member-detail layout that has no bound variables to its views, so the binding only
 * finds views and tracks a dirty flag. The public constructor lets ViewDataBinding.mapBindings
 * walk the root and fill a 35-slot array from the id-to-slot table. The private constructor hands
 * those slots to the base class in its parameter order. invalidateAll sets the flag and schedules
 * a pass, hasPendingBindings reports it, and executeBindings only clears it, since there is
 * nothing to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

/**
 * Binding for activity_scan_perfect_datum: read-only member details. No values are bound.
 */
public class PerfectInfoBindingImpl extends PerfectInfoBaseBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed here and holds the
     * root RelativeLayout read in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Example: perfect_tv_name goes to slot 1, which the private constructor passes as the
        // seventeenth view argument, so it becomes tvMemberName.
        sViewsWithIds.put(R.id.perfect_tv_name, 1);
        sViewsWithIds.put(R.id.perfect_tv_csrq, 2);
        sViewsWithIds.put(R.id.perfect_tv_xb, 3);
        sViewsWithIds.put(R.id.perfect_tv_zjlx, 4);
        sViewsWithIds.put(R.id.perfect_tv_nl, 5);
        sViewsWithIds.put(R.id.perfect_tv_hzgx, 6);
        sViewsWithIds.put(R.id.perfect_tv_jtcyzt, 7);
        sViewsWithIds.put(R.id.perfect_tv_zjhm, 8);
        sViewsWithIds.put(R.id.perfect_tv_mz, 9);
        sViewsWithIds.put(R.id.perfect_tv_zzmm, 10);
        sViewsWithIds.put(R.id.perfect_et_lxdh, 11);
        sViewsWithIds.put(R.id.perfect_tv_cjdj, 12);
        sViewsWithIds.put(R.id.perfect_ll_cjlx_view, 13);
        sViewsWithIds.put(R.id.perfect_tv_cjlb, 14);
        sViewsWithIds.put(R.id.perfect_tv_jkzk, 15);
        sViewsWithIds.put(R.id.perfect_tv_zxsqk, 16);
        sViewsWithIds.put(R.id.perfect_tv_whcd, 17);
        sViewsWithIds.put(R.id.perfect_tv_cxyy, 18);
        sViewsWithIds.put(R.id.perfect_tv_ldjn, 19);
        sViewsWithIds.put(R.id.perfect_tv_sfwcwg, 20);
        sViewsWithIds.put(R.id.perfect_ll_wgview, 21);
        sViewsWithIds.put(R.id.perfect_tv_wgszd, 22);
        sViewsWithIds.put(R.id.perfect_tv_wgqymc, 23);
        sViewsWithIds.put(R.id.perfect_tv_wgsj, 24);
        sViewsWithIds.put(R.id.perfect_tv_jyqd, 25);
        sViewsWithIds.put(R.id.perfect_tv_gyxgw, 26);
        sViewsWithIds.put(R.id.perfect_tv_gyxgwsj, 27);
        sViewsWithIds.put(R.id.perfect_tv_sscy, 28);
        sViewsWithIds.put(R.id.perfect_tv_sfcjcxjmjbylbxhdbbx, 29);
        sViewsWithIds.put(R.id.perfect_ll_wcjyy_view, 30);
        sViewsWithIds.put(R.id.perfect_tv_wcjyy, 31);
        sViewsWithIds.put(R.id.perfect_tv_sfcjsybcylylbx, 32);
        sViewsWithIds.put(R.id.perfect_tv_sfjsqtjkbf, 33);
        sViewsWithIds.put(R.id.perfect_tv_sfcjqtylbx, 34);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts as -1 with all bits set, so hasPendingBindings is already true before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public PerfectInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the slot count, one more than the highest index 34 in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private PerfectInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, as nothing is observed; arguments follow the base constructor
        // order, so bindings[11] comes first and becomes tvPhone.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[25]
            , (TextView) bindings[19]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[29]
            , (TextView) bindings[34]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[20]
            , (TextView) bindings[28]
            , (TextView) bindings[31]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it; setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is no view to update, so clearing the flag is the whole
            // pass.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x1 is the only flag, so the result is the same either way.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }
}
