/*
 * Finds the views of the form layout and hands them to FamilyDetails02Binding. The static table
 * maps each view id to a slot number. The public constructor has mapBindings walk the hierarchy
 * under root into a 71-slot array, and the private constructor casts the chosen slots into the
 * base constructor's parameter order. No variables are bound, so a dirty flag is the only state:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.WordWrapView;

public class FamilyDetails02BindingImpl extends FamilyDetails02Binding  {

    /**
     * Null because this layout registers no included layouts, so mapBindings creates no child
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot index in the bindings array. Slots 1 to 70 are used and slot 0 is left
     * for the root. The size 71 passed to mapBindings must stay one more than the highest slot, or
     * storing slot 70 would run past the end of the array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers only choose positions in the array. The private constructor reads the same
        // numbers, so renumbering an entry here means changing the matching bindings[...] index
        // there too.
        sViewsWithIds.put(R.id.family_details_02_sv_production, 1);
        sViewsWithIds.put(R.id.fd_sc_et_gdmj, 2);
        sViewsWithIds.put(R.id.fd_sc_et_jbnt, 3);
        sViewsWithIds.put(R.id.fd_sc_et_ldmj, 4);
        sViewsWithIds.put(R.id.fd_sc_et_tghlmj, 5);
        sViewsWithIds.put(R.id.fd_sc_et_lgmj, 6);
        sViewsWithIds.put(R.id.fd_sc_et_mcdmj, 7);
        sViewsWithIds.put(R.id.fd_sc_et_smmj, 8);
        sViewsWithIds.put(R.id.fd_sc_hzs_rg, 9);
        sViewsWithIds.put(R.id.fd_sc_hzs_rby, 10);
        sViewsWithIds.put(R.id.fd_sc_hzs_rbn, 11);
        sViewsWithIds.put(R.id.fd_sc_lt_rg, 12);
        sViewsWithIds.put(R.id.fd_sc_lt_rby, 13);
        sViewsWithIds.put(R.id.fd_sc_lt_rbn, 14);
        sViewsWithIds.put(R.id.fd_sc_dtr_rg, 15);
        sViewsWithIds.put(R.id.fd_sc_dtr_rby, 16);
        sViewsWithIds.put(R.id.fd_sc_dtr_rbn, 17);
        sViewsWithIds.put(R.id.fd_sc_wwp, 18);
        sViewsWithIds.put(R.id.fd_sh_et_jl, 19);
        sViewsWithIds.put(R.id.family_details_02_ll_rhlx, 20);
        sViewsWithIds.put(R.id.fd_sh_tv_rhlx, 21);
        sViewsWithIds.put(R.id.family_details_02_ll_zfjg, 22);
        sViewsWithIds.put(R.id.family_details_02_tv_zfjg, 23);
        sViewsWithIds.put(R.id.fd_sh_et_zfmj, 24);
        sViewsWithIds.put(R.id.fd_sh_wyzf_rg, 25);
        sViewsWithIds.put(R.id.fd_sh_wyzf_rby, 26);
        sViewsWithIds.put(R.id.fd_sh_wyzf_rbn, 27);
        sViewsWithIds.put(R.id.fd_sh_zyzf_rg, 28);
        sViewsWithIds.put(R.id.fd_sh_zyzf_rby, 29);
        sViewsWithIds.put(R.id.fd_sh_zyzf_rbn, 30);
        sViewsWithIds.put(R.id.family_details_02_ll_fzyzf, 31);
        sViewsWithIds.put(R.id.family_details_02_tv_fzyzf, 32);
        sViewsWithIds.put(R.id.family_details_02_view_fzyzf, 33);
        sViewsWithIds.put(R.id.family_details_02_ll_wssl, 34);
        sViewsWithIds.put(R.id.family_details_02_tv_wssl, 35);
        sViewsWithIds.put(R.id.family_details_02_ll_bwjb, 36);
        sViewsWithIds.put(R.id.family_details_02_tv_bwjb, 37);
        sViewsWithIds.put(R.id.fd_sh_shyd_tv_wf, 38);
        sViewsWithIds.put(R.id.fd_sh_shyd_rg, 39);
        sViewsWithIds.put(R.id.fd_sh_shyd_rby, 40);
        sViewsWithIds.put(R.id.fd_sh_shyd_rbn, 41);
        sViewsWithIds.put(R.id.fd_sh_dlyd_rg, 42);
        sViewsWithIds.put(R.id.fd_sh_dlyd_rby, 43);
        sViewsWithIds.put(R.id.fd_sh_dlyd_rbn, 44);
        sViewsWithIds.put(R.id.fd_sh_gbds_rg, 45);
        sViewsWithIds.put(R.id.fd_sh_gbds_rby, 46);
        sViewsWithIds.put(R.id.fd_sh_gbds_rbn, 47);
        sViewsWithIds.put(R.id.fd_sh_aqyys_rg, 48);
        sViewsWithIds.put(R.id.fd_sh_aqyys_rby, 49);
        sViewsWithIds.put(R.id.fd_sh_aqyys_rbn, 50);
        sViewsWithIds.put(R.id.fd_sh_zls_rg, 51);
        sViewsWithIds.put(R.id.fd_sh_zls_rby, 52);
        sViewsWithIds.put(R.id.fd_sh_zls_rbn, 53);
        sViewsWithIds.put(R.id.fd_sh_wlkd_rg, 54);
        sViewsWithIds.put(R.id.fd_sh_wlkd_rby, 55);
        sViewsWithIds.put(R.id.fd_sh_wlkd_rbn, 56);
        sViewsWithIds.put(R.id.family_details_02_ll_rllx, 57);
        sViewsWithIds.put(R.id.family_details_02_tv_rllx, 58);
        sViewsWithIds.put(R.id.fd_sh_wscs_rg, 59);
        sViewsWithIds.put(R.id.fd_sh_wscs_rby, 60);
        sViewsWithIds.put(R.id.fd_sh_wscs_rbn, 61);
        sViewsWithIds.put(R.id.fd_sh_ll_wscs, 62);
        sViewsWithIds.put(R.id.fd_sh_ll_cslx, 63);
        sViewsWithIds.put(R.id.fd_sh_tv_cslx, 64);
        sViewsWithIds.put(R.id.fd_sh_ll_pwlx, 65);
        sViewsWithIds.put(R.id.fd_sh_tv_pwlx, 66);
        sViewsWithIds.put(R.id.fd_sh_hfcsfmb_rg, 67);
        sViewsWithIds.put(R.id.fd_sh_hfcsfmb_rby, 68);
        sViewsWithIds.put(R.id.fd_sh_hfcsfmb_rbn, 69);
        sViewsWithIds.put(R.id.production_of_life_ok, 70);
    }
    /**
     * Starts at -1 (every bit set) and is nonzero whenever a rebind is pending. Each read and
     * write below is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FamilyDetails02BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 71 counts the root at slot 0 plus ids up to slot 70.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    private FamilyDetails02BindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, the first is
        // slot 36 for bwjbLayout, and each No button (rbn) is passed before its Yes button (rby).
        // If a slot holds a view of the wrong type, the cast throws ClassCastException here, when
        // the binding is created.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[57]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[22]
            , (ScrollView) bindings[1]
            , (TextView) bindings[37]
            , (TextView) bindings[32]
            , (TextView) bindings[58]
            , (TextView) bindings[35]
            , (TextView) bindings[23]
            , (View) bindings[33]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[16]
            , (RadioGroup) bindings[15]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[5]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[10]
            , (RadioGroup) bindings[9]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[13]
            , (RadioGroup) bindings[12]
            , (WordWrapView) bindings[18]
            , (RadioButton) bindings[50]
            , (RadioButton) bindings[49]
            , (RadioGroup) bindings[48]
            , (RadioButton) bindings[44]
            , (RadioButton) bindings[43]
            , (RadioGroup) bindings[42]
            , (EditText) bindings[19]
            , (EditText) bindings[24]
            , (RadioButton) bindings[47]
            , (RadioButton) bindings[46]
            , (RadioGroup) bindings[45]
            , (RadioButton) bindings[69]
            , (RadioButton) bindings[68]
            , (RadioGroup) bindings[67]
            , (LinearLayout) bindings[63]
            , (LinearLayout) bindings[65]
            , (LinearLayout) bindings[62]
            , (RadioButton) bindings[41]
            , (RadioButton) bindings[40]
            , (RadioGroup) bindings[39]
            , (TextView) bindings[38]
            , (TextView) bindings[64]
            , (TextView) bindings[66]
            , (TextView) bindings[21]
            , (RadioButton) bindings[56]
            , (RadioButton) bindings[55]
            , (RadioGroup) bindings[54]
            , (RadioButton) bindings[61]
            , (RadioButton) bindings[60]
            , (RadioGroup) bindings[59]
            , (RadioButton) bindings[27]
            , (RadioButton) bindings[26]
            , (RadioGroup) bindings[25]
            , (RadioButton) bindings[53]
            , (RadioButton) bindings[52]
            , (RadioGroup) bindings[51]
            , (RadioButton) bindings[30]
            , (RadioButton) bindings[29]
            , (RadioGroup) bindings[28]
            , (TextView) bindings[70]
            , (RelativeLayout) bindings[0]
            );
        // Clears the root's plain tag, which mapBindings read while mapping. setRootTag then
        // stores this binding on the root view, so the binding can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate target
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag bit this binding uses; setting it marks the whole layout as needing
        // a pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings for a later frame
        // instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 if the flag is read
            // before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since this layout has no binding expressions to write to its
            // views. After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
