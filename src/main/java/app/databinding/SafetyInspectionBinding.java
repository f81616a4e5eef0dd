/*
 * Concrete binding for a form layout with a LinearLayout root, a seek bar and thirty-seven other
 * views, all found by resource id. The public constructor has mapBindings fill a 39-slot array.
 * The private one casts each slot to the type the base constructor expects and passes them in that
 * constructor's order, then clears the root's tag, attaches this binding to the root and marks it
 * dirty. No values are bound, so executeBindings only clears mDirtyFlags and hasPendingBindings
 * reports whether that pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class SafetyInspectionBinding extends InspectionFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Ids take slots 1 to 38 with no gaps or repeats, and slot 0 is the root, hence 39 slots
        // below. A new view needs a new slot here, a larger count and a new argument at the right
        // position in the base call.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.gd_scshtj_ll_cjjd, 1);
        sViewIds.put(R.id.gd_scshtj_seekbar, 2);
        sViewIds.put(R.id.gd_scshyj_tv_gdmj, 3);
        sViewIds.put(R.id.gd_scshyj_tv_jcnt, 4);
        sViewIds.put(R.id.gd_scshyj_tv_tghlmj, 5);
        sViewIds.put(R.id.gd_scshyj_tv_ldmj, 6);
        sViewIds.put(R.id.gd_scshyj_tv_lgmj, 7);
        sViewIds.put(R.id.gd_scshyj_tv_mcdmj, 8);
        sViewIds.put(R.id.gd_scshyj_tv_smmj, 9);
        sViewIds.put(R.id.gd_scshyj_tv_hzs, 10);
        sViewIds.put(R.id.gd_scshyj_tv_ltqy, 11);
        sViewIds.put(R.id.gd_scshyj_tv_dtr, 12);
        sViewIds.put(R.id.gd_scshyj_tv_cyfzlx, 13);
        sViewIds.put(R.id.gd_scshyj_tv_jl, 14);
        sViewIds.put(R.id.gd_scshyj_tv_rhlx, 15);
        sViewIds.put(R.id.gd_shshyj_tv_zgjg, 16);
        sViewIds.put(R.id.gd_scshyj_tv_zfmj, 17);
        sViewIds.put(R.id.gd_scshyj_tv_wyzf, 18);
        sViewIds.put(R.id.gd_shshyj_tv_zyzf, 19);
        sViewIds.put(R.id.gd_scshyj_ll_fzyzf, 20);
        sViewIds.put(R.id.gd_scshyj_tv_fzyzf, 21);
        sViewIds.put(R.id.gd_scshyj_view_fzyzf, 22);
        sViewIds.put(R.id.gd_scshyj_tv_wssl, 23);
        sViewIds.put(R.id.gd_scshyj_tv_wfjb, 24);
        sViewIds.put(R.id.gd_scshyj_tv_wfh, 25);
        sViewIds.put(R.id.gd_scshyj_tv_shyd, 26);
        sViewIds.put(R.id.gd_shshyj_tv_dlyd, 27);
        sViewIds.put(R.id.gd_scshyj_tv_gbds, 28);
        sViewIds.put(R.id.gd_scshyj_tv_aqyys, 29);
        sViewIds.put(R.id.gd_shshyj_tv_zls, 30);
        sViewIds.put(R.id.gd_shshyj_tv_wlkd, 31);
        sViewIds.put(R.id.gd_scshyj_tv_rllx, 32);
        sViewIds.put(R.id.gd_scshyj_tv_wscs, 33);
        sViewIds.put(R.id.gd_scshyj_ll_wscslayout, 34);
        sViewIds.put(R.id.gd_scshyj_tv_cslx, 35);
        sViewIds.put(R.id.gd_scshyj_tv_pwlx, 36);
        sViewIds.put(R.id.gd_scshyj_tv_hfcsfmf, 37);
        sViewIds.put(R.id.gd_scshyj_tv_edit, 38);
    }

    public SafetyInspectionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewIds));
    }
    private SafetyInspectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows InspectionFormBinding's parameters, not slot order: slot 1 comes first,
        // slot 2 second as an IndicatorSeekBar, and the root slot 0 third. Every slot from 0 to 38
        // appears exactly once. Each cast must match the view in the layout or construction throws
        // ClassCastException; for example, slots 20 and 34 must be LinearLayouts, while slot 22
        // only needs to be a View.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            );
        // The base constructor must already have set root, since super always completes
        // before this line; if it is null here, this throws.
        this.root.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, once every field is set, so the requested pass starts from a fully built
        // binding; it narrows the all-ones initial flags to 0x1.
        invalidateAll();
    }


    /**
     * Replaces every flag with flag 0 (0x1), then calls requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero means a pass is due. This holds from construction until the first
        // executeBindings, since invalidateAll is the only method here that sets a bit.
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
            // Zeroing happens under the same lock as invalidateAll. A concurrent invalidateAll
            // therefore either lands first and is cleared by this pass, or lands after and leaves
            // 0x1 for another pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
