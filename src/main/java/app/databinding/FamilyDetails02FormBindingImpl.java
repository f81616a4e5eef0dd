/*
 * Binds a form layout whose RelativeLayout root holds a LinearLayout container at slot 1. That
 * container includes one family_details_top layout at slot 2, next to 74 id-mapped views in slots
 * 3 to 76: edit fields, radio groups with two buttons each, scroll views, labels and containers.
 * The public constructor has mapBindings fill a 77-entry array, and the private one casts each
 * slot into the superclass constructor, clears tags, registers itself on the root and calls
 * invalidateAll(). invalidateAll() marks this binding and the include dirty and schedules a pass.
 * That pass, executeBindings(), clears the flags and runs the include. hasPendingBindings() checks
 * this object's flags first, then the include.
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

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.WordWrapView;

public class FamilyDetails02FormBindingImpl extends FamilyDetails02FormBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Accessed under this object's monitor everywhere except the unsynchronized -1 write in the
     * constructor. Any nonzero value makes hasPendingBindings() return true without asking the
     * include.
     */
    private long mDirtyFlags;
    /**
     * Slot 1, the container that setIncludes names as the parent of the include. It is kept in
     * this class and not passed to the superclass constructor.
     */
    private final LinearLayout mContentLayout;

    static {
        // 77 must match the count passed to mapBindings() in the public constructor. The highest slot read,
        // 76, has to stay below it.
        INCLUDES = new ViewDataBinding.IncludedLayouts(77);
        // Tells mapBindings that the view in slot 1 contains an include tagged family_details_top,
        // whose binding, built from R.layout.family_details_top, goes into slot 2. The three
        // arrays are parallel and must keep the same length.
        INCLUDES.setIncludes(1, new String[]{"family_details_top"}, new int[]{2},
                new int[]{R.layout.family_details_top});
        // Slots 0, 1 and 2 are absent from this map because they are filled as the root, the
        // include parent and the include binding. Every id entry therefore starts at 3.
        VIEWS_WITH_IDS = new SparseIntArray();
        // Example: the view with id family_details_02_tv_production lands in bindings[3] and
        // reaches the superclass as a TextView. A new view needs a free slot below 77, or 77
        // raised both in the static block and in the public constructor.
        VIEWS_WITH_IDS.put(R.id.family_details_02_tv_production, 3);
        VIEWS_WITH_IDS.put(R.id.family_details_02_tv_live, 4);
        VIEWS_WITH_IDS.put(R.id.family_details_02_sv_production, 5);
        VIEWS_WITH_IDS.put(R.id.fd_sc_et_gdmj, 6);
        VIEWS_WITH_IDS.put(R.id.fd_sc_et_jbnt, 7);
        VIEWS_WITH_IDS.put(R.id.fd_sc_et_ldmj, 8);
        VIEWS_WITH_IDS.put(R.id.fd_sc_et_tghlmj, 9);
        VIEWS_WITH_IDS.put(R.id.fd_sc_et_lgmj, 10);
        VIEWS_WITH_IDS.put(R.id.fd_sc_et_mcdmj, 11);
        VIEWS_WITH_IDS.put(R.id.fd_sc_et_smmj, 12);
        // Each radio group sits at slot n with its two buttons at n+1 and n+2, e.g. fd_sc_hzs_rg
        // at 13, fd_sc_hzs_rby at 14 and fd_sc_hzs_rbn at 15. The superclass call reads them back
        // as 15, 14, 13.
        VIEWS_WITH_IDS.put(R.id.fd_sc_hzs_rg, 13);
        VIEWS_WITH_IDS.put(R.id.fd_sc_hzs_rby, 14);
        VIEWS_WITH_IDS.put(R.id.fd_sc_hzs_rbn, 15);
        VIEWS_WITH_IDS.put(R.id.fd_sc_lt_rg, 16);
        VIEWS_WITH_IDS.put(R.id.fd_sc_lt_rby, 17);
        VIEWS_WITH_IDS.put(R.id.fd_sc_lt_rbn, 18);
        VIEWS_WITH_IDS.put(R.id.fd_sc_dtr_rg, 19);
        VIEWS_WITH_IDS.put(R.id.fd_sc_dtr_rby, 20);
        VIEWS_WITH_IDS.put(R.id.fd_sc_dtr_rbn, 21);
        VIEWS_WITH_IDS.put(R.id.family_details_02_wwp, 22);
        VIEWS_WITH_IDS.put(R.id.family_details_02_sv_live, 23);
        VIEWS_WITH_IDS.put(R.id.fd_sh_et_jl, 24);
        VIEWS_WITH_IDS.put(R.id.family_details_02_ll_rhlx, 25);
        VIEWS_WITH_IDS.put(R.id.family_details_02_tv_rhlx, 26);
        VIEWS_WITH_IDS.put(R.id.family_details_02_ll_zfjg, 27);
        VIEWS_WITH_IDS.put(R.id.family_details_02_tv_zfjg, 28);
        VIEWS_WITH_IDS.put(R.id.fd_sh_et_zfmj, 29);
        VIEWS_WITH_IDS.put(R.id.fd_sh_wyzf_rg, 30);
        VIEWS_WITH_IDS.put(R.id.fd_sh_wyzf_rby, 31);
        VIEWS_WITH_IDS.put(R.id.fd_sh_wyzf_rbn, 32);
        VIEWS_WITH_IDS.put(R.id.fd_sh_zyzf_rg, 33);
        VIEWS_WITH_IDS.put(R.id.fd_sh_zyzf_rby, 34);
        VIEWS_WITH_IDS.put(R.id.fd_sh_zyzf_rbn, 35);
        VIEWS_WITH_IDS.put(R.id.family_details_02_ll_fzyzf, 36);
        VIEWS_WITH_IDS.put(R.id.family_details_02_tv_fzyzf, 37);
        VIEWS_WITH_IDS.put(R.id.family_details_02_view_fzyzf, 38);
        VIEWS_WITH_IDS.put(R.id.family_details_02_ll_wssl, 39);
        VIEWS_WITH_IDS.put(R.id.family_details_02_tv_wssl, 40);
        VIEWS_WITH_IDS.put(R.id.family_details_02_ll_bwjb, 41);
        VIEWS_WITH_IDS.put(R.id.family_details_02_tv_bwjb, 42);
        VIEWS_WITH_IDS.put(R.id.family_details_02_tv_wf, 43);
        VIEWS_WITH_IDS.put(R.id.fd_sh_shyd_rg, 44);
        VIEWS_WITH_IDS.put(R.id.fd_sh_shyd_rby, 45);
        VIEWS_WITH_IDS.put(R.id.fd_sh_shyd_rbn, 46);
        VIEWS_WITH_IDS.put(R.id.fd_sh_dlyd_rg, 47);
        VIEWS_WITH_IDS.put(R.id.fd_sh_dlyd_rby, 48);
        VIEWS_WITH_IDS.put(R.id.fd_sh_dlyd_rbn, 49);
        VIEWS_WITH_IDS.put(R.id.fd_sh_gbds_rg, 50);
        VIEWS_WITH_IDS.put(R.id.fd_sh_gbds_rby, 51);
        VIEWS_WITH_IDS.put(R.id.fd_sh_gbds_rbn, 52);
        VIEWS_WITH_IDS.put(R.id.fd_sh_aqyys_rg, 53);
        VIEWS_WITH_IDS.put(R.id.fd_sh_aqyys_rby, 54);
        VIEWS_WITH_IDS.put(R.id.fd_sh_aqyys_rbn, 55);
        VIEWS_WITH_IDS.put(R.id.fd_sh_zls_rg, 56);
        VIEWS_WITH_IDS.put(R.id.fd_sh_zls_rby, 57);
        VIEWS_WITH_IDS.put(R.id.fd_sh_zls_rbn, 58);
        VIEWS_WITH_IDS.put(R.id.fd_sh_wlkd_rg, 59);
        VIEWS_WITH_IDS.put(R.id.fd_sh_wlkd_rby, 60);
        VIEWS_WITH_IDS.put(R.id.fd_sh_wlkd_rbn, 61);
        VIEWS_WITH_IDS.put(R.id.family_details_02_ll_rllx, 62);
        VIEWS_WITH_IDS.put(R.id.family_details_02_tv_rllx, 63);
        VIEWS_WITH_IDS.put(R.id.fd_sh_wscs_rg, 64);
        VIEWS_WITH_IDS.put(R.id.fd_sh_wscs_rby, 65);
        VIEWS_WITH_IDS.put(R.id.fd_sh_wscs_rbn, 66);
        VIEWS_WITH_IDS.put(R.id.family_details_02_ll_wscs, 67);
        VIEWS_WITH_IDS.put(R.id.family_details_02_ll_cslx, 68);
        VIEWS_WITH_IDS.put(R.id.family_details_02_tv_cslx, 69);
        VIEWS_WITH_IDS.put(R.id.family_details_02_ll_pwlx, 70);
        VIEWS_WITH_IDS.put(R.id.family_details_02_tv_pwlx, 71);
        VIEWS_WITH_IDS.put(R.id.fd_sh_hfcsfmb_rg, 72);
        VIEWS_WITH_IDS.put(R.id.fd_sh_hfcsfmb_rby, 73);
        VIEWS_WITH_IDS.put(R.id.fd_sh_hfcsfmb_rbn, 74);
        VIEWS_WITH_IDS.put(R.id.family_details_02_step, 75);
        VIEWS_WITH_IDS.put(R.id.family_details_02_next, 76);
    }

    /**
     * Entry point. mapBindings walks the view tree under root and returns the 77-slot array that
     * the private constructor unpacks.
     */
    public FamilyDetails02FormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 77, INCLUDES, VIEWS_WITH_IDS));
    }

    private FamilyDetails02FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // cast must match both the view type in the layout and its parameter position. Each of
        // slots 0 to 76 is read exactly once, here or for mContentLayout. The 1 after root matches
        // the single include registered in the static block.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[41]
                , (LinearLayout) bindings[68]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[70]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[62]
                , (LinearLayout) bindings[67]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[27]
                , (TextView) bindings[76]
                , (TextView) bindings[75]
                , (ScrollView) bindings[23]
                , (ScrollView) bindings[5]
                , (TextView) bindings[42]
                , (TextView) bindings[69]
                , (TextView) bindings[37]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[71]
                , (TextView) bindings[26]
                , (TextView) bindings[63]
                , (TextView) bindings[43]
                , (TextView) bindings[40]
                , (TextView) bindings[28]
                , (View) bindings[38]
                , (WordWrapView) bindings[22]
                , (RelativeLayout) bindings[0]
                , (FamilyDetailsTopBinding) bindings[2]
                , (RadioButton) bindings[21]
                , (RadioButton) bindings[20]
                , (RadioGroup) bindings[19]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (EditText) bindings[8]
                , (EditText) bindings[10]
                , (EditText) bindings[11]
                , (EditText) bindings[12]
                , (EditText) bindings[9]
                , (RadioButton) bindings[15]
                , (RadioButton) bindings[14]
                , (RadioGroup) bindings[13]
                , (RadioButton) bindings[18]
                , (RadioButton) bindings[17]
                , (RadioGroup) bindings[16]
                , (RadioButton) bindings[55]
                , (RadioButton) bindings[54]
                , (RadioGroup) bindings[53]
                , (RadioButton) bindings[49]
                , (RadioButton) bindings[48]
                , (RadioGroup) bindings[47]
                , (EditText) bindings[24]
                , (EditText) bindings[29]
                , (RadioButton) bindings[52]
                , (RadioButton) bindings[51]
                , (RadioGroup) bindings[50]
                , (RadioButton) bindings[74]
                , (RadioButton) bindings[73]
                , (RadioGroup) bindings[72]
                , (RadioButton) bindings[46]
                , (RadioButton) bindings[45]
                , (RadioGroup) bindings[44]
                , (RadioButton) bindings[61]
                , (RadioButton) bindings[60]
                , (RadioGroup) bindings[59]
                , (RadioButton) bindings[66]
                , (RadioButton) bindings[65]
                , (RadioGroup) bindings[64]
                , (RadioButton) bindings[32]
                , (RadioButton) bindings[31]
                , (RadioGroup) bindings[30]
                , (RadioButton) bindings[58]
                , (RadioButton) bindings[57]
                , (RadioGroup) bindings[56]
                , (RadioButton) bindings[35]
                , (RadioButton) bindings[34]
                , (RadioGroup) bindings[33]
        );
        // With all bits set, hasPendingBindings() reports pending work until invalidateAll() below replaces the value.
        mDirtyFlags = -1;
        // Clears the tags on the root and on the slot 1 container now that mapping is done.
        // setRootTag then stores this binding on root so it can be looked up from that view.
        rootLayout.setTag(null);
        mContentLayout = (LinearLayout) bindings[1];
        mContentLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, invalidates the include and schedules the first executeBindings()
        // pass. Until that pass runs, hasPendingBindings() returns true.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the same lock that hasPendingBindings() and invalidateAll() take. The include is handled
        // only after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding writes no view values of its own, so clearing the flags and running the
        // include's pending bindings is the whole pass.
        executeBindingsOn(topInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // This object's monitor is released before topInclude.hasPendingBindings() runs, so the two locks are
        // never held together from here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this object's flags are 0, for example after a pass in which the
        // include was invalidated again. The answer then comes from the include alone.
        return topInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is 1 << 1, one bit above the single include. For comparison, HomeBinding with no
            // includes uses 0x1, and TroubleshootDetailsBindingImpl with three includes uses 0x8.
            mDirtyFlags = 0x2L;
        }
        // The include is reset before requestRebind(), so its flag is already set when requestRebind() runs.
        topInclude.invalidateAll();
        // requestRebind() schedules a later executeBindings() pass instead of running it here.
        requestRebind();
    }
}
