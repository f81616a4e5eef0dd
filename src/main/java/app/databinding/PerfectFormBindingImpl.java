/*
 * Builds the binding for a large form layout of 78 views: three EditTexts, 22 LinearLayouts, nine
 * RadioGroups, 18 RadioButtons, 25 TextViews and a RelativeLayout root. The public constructor
 * lets mapBindings walk the inflated tree into a 78-slot array using sViewsWithIds. The private
 * constructor casts every slot and passes it to the PerfectFormBinding constructor. No values are
 * bound, so invalidateAll, hasPendingBindings and executeBindings only manage one dirty bit, set
 * at construction and cleared by the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class PerfectFormBindingImpl extends PerfectFormBinding {

    /**
     * Null: the layout declares no included layouts, so no nested bindings are created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot. The ids take slots 1 to 77 with no gaps, leaving slot 0 for
     * the root, which is why mapBindings is called with 78. Adding a view needs a new id at the
     * next slot, a larger count and a matching constructor argument.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.perfect_tv_name, 1);
        sViewsWithIds.put(R.id.perfect_tv_csrq, 2);
        sViewsWithIds.put(R.id.perfect_tv_xb, 3);
        sViewsWithIds.put(R.id.perfect_tv_zjlx, 4);
        sViewsWithIds.put(R.id.perfect_tv_nl, 5);
        // Many rows come in pairs: an ll_ layout followed by the tv_ view with the same suffix,
        // such as perfect_ll_hzgx at 6 and perfect_tv_hzgx at 7.
        sViewsWithIds.put(R.id.perfect_ll_hzgx, 6);
        sViewsWithIds.put(R.id.perfect_tv_hzgx, 7);
        sViewsWithIds.put(R.id.perfect_ll_jtcyzt, 8);
        sViewsWithIds.put(R.id.perfect_tv_jtcyzt, 9);
        sViewsWithIds.put(R.id.perfect_et_zjhm, 10);
        sViewsWithIds.put(R.id.perfect_ll_mz, 11);
        sViewsWithIds.put(R.id.perfect_tv_mz, 12);
        sViewsWithIds.put(R.id.perfect_ll_zzmm, 13);
        sViewsWithIds.put(R.id.perfect_tv_zzmm, 14);
        sViewsWithIds.put(R.id.perfect_et_lxdh, 15);
        sViewsWithIds.put(R.id.perfect_ll_cjdj, 16);
        sViewsWithIds.put(R.id.perfect_tv_cjdj, 17);
        sViewsWithIds.put(R.id.perfect_ll_cjlx_view, 18);
        sViewsWithIds.put(R.id.perfect_ll_cjlb, 19);
        sViewsWithIds.put(R.id.perfect_tv_cjlb, 20);
        sViewsWithIds.put(R.id.perfect_ll_jkzk, 21);
        sViewsWithIds.put(R.id.perfect_tv_jkzk, 22);
        sViewsWithIds.put(R.id.perfect_ll_zxsqk, 23);
        sViewsWithIds.put(R.id.perfect_tv_zxsqk, 24);
        sViewsWithIds.put(R.id.perfect_ll_whcd, 25);
        sViewsWithIds.put(R.id.perfect_tv_whcd, 26);
        sViewsWithIds.put(R.id.perfect_ll_cxyy, 27);
        sViewsWithIds.put(R.id.perfect_tv_cxyy, 28);
        sViewsWithIds.put(R.id.perfect_ll_ldjn, 29);
        sViewsWithIds.put(R.id.perfect_tv_ldjn, 30);
        sViewsWithIds.put(R.id.perfect_ll_sfwcwg, 31);
        sViewsWithIds.put(R.id.perfect_tv_sfwcwg, 32);
        sViewsWithIds.put(R.id.perfect_ll_wgview, 33);
        sViewsWithIds.put(R.id.perfect_ll_wgszd, 34);
        sViewsWithIds.put(R.id.perfect_tv_wgszd, 35);
        sViewsWithIds.put(R.id.perfect_et_wgqymc, 36);
        sViewsWithIds.put(R.id.perfect_ll_wgsj, 37);
        sViewsWithIds.put(R.id.perfect_tv_wgsj, 38);
        sViewsWithIds.put(R.id.perfect_ll_jyqd, 39);
        sViewsWithIds.put(R.id.perfect_tv_jyqd, 40);
        sViewsWithIds.put(R.id.perfect_ll_gyxgw, 41);
        sViewsWithIds.put(R.id.perfect_tv_gyxgw, 42);
        sViewsWithIds.put(R.id.perfect_ll_gyxgwsj, 43);
        sViewsWithIds.put(R.id.perfect_tv_gyxgwsj, 44);
        sViewsWithIds.put(R.id.perfect_ll_sscy, 45);
        sViewsWithIds.put(R.id.perfect_tv_sscy, 46);
        // Each rg_ entry is followed by two rb_ entries, the y one first: perfect_rg_shbz at 47,
        // perfect_rb_shbzy at 48 and perfect_rb_shbzn at 49. This three-slot pattern repeats up to
        // 76, broken only by slots 59 to 61.
        sViewsWithIds.put(R.id.perfect_rg_shbz, 47);
        sViewsWithIds.put(R.id.perfect_rb_shbzy, 48);
        sViewsWithIds.put(R.id.perfect_rb_shbzn, 49);
        sViewsWithIds.put(R.id.perfect_rg_tkgy, 50);
        sViewsWithIds.put(R.id.perfect_rb_tkgyy, 51);
        sViewsWithIds.put(R.id.perfect_rb_tkgyn, 52);
        sViewsWithIds.put(R.id.perfect_rg_jbyl, 53);
        sViewsWithIds.put(R.id.perfect_rb_jbyly, 54);
        sViewsWithIds.put(R.id.perfect_rb_jbyln, 55);
        sViewsWithIds.put(R.id.perfect_rg_dbbx, 56);
        sViewsWithIds.put(R.id.perfect_rb_dbbxy, 57);
        sViewsWithIds.put(R.id.perfect_rb_dbbxn, 58);
        // Like perfect_ll_cjlx_view at 18 and perfect_ll_wgview at 33, this LinearLayout at 59 is
        // followed by an ll_ and tv_ pair with the same suffix, at 60 and 61.
        sViewsWithIds.put(R.id.perfect_ll_wcjyy_view, 59);
        sViewsWithIds.put(R.id.perfect_ll_wcjyy, 60);
        sViewsWithIds.put(R.id.perfect_tv_wcjyy, 61);
        sViewsWithIds.put(R.id.perfect_rg_syyl, 62);
        sViewsWithIds.put(R.id.perfect_rb_syyly, 63);
        sViewsWithIds.put(R.id.perfect_rb_syyln, 64);
        sViewsWithIds.put(R.id.perfect_rg_dbyl, 65);
        sViewsWithIds.put(R.id.perfect_rb_dbyly, 66);
        sViewsWithIds.put(R.id.perfect_rb_dbyln, 67);
        sViewsWithIds.put(R.id.perfect_rg_jkfp, 68);
        sViewsWithIds.put(R.id.perfect_rb_jkfpy, 69);
        sViewsWithIds.put(R.id.perfect_rb_jkfpn, 70);
        sViewsWithIds.put(R.id.perfect_rg_jbylbx, 71);
        sViewsWithIds.put(R.id.perfect_rb_jbylbxy, 72);
        sViewsWithIds.put(R.id.perfect_rb_jbylbxn, 73);
        sViewsWithIds.put(R.id.perfect_rg_qtylbx, 74);
        sViewsWithIds.put(R.id.perfect_rb_qtylbxy, 75);
        sViewsWithIds.put(R.id.perfect_rb_qtylbxn, 76);
        // perfect_tv_finish takes the last slot, 77, and is passed fifth among the TextView
        // arguments.
        sViewsWithIds.put(R.id.perfect_tv_finish, 77);
    }

    /**
     * All bits are set at first. The constructor's invalidateAll replaces this with 0x1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;


    /**
     * mapBindings fills a 78-entry array: slot 0 gets the root, and each view whose id is in
     * sViewsWithIds goes to its mapped slot.
     */
    public PerfectFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    private PerfectFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type in the base constructor's parameter order, not by slot: 3
        // EditTexts, 22 LinearLayouts, 18 RadioButtons, 9 RadioGroups, the RelativeLayout root
        // from slot 0, then 25 TextViews. Within each radio pair the n button from the higher slot
        // comes first, such as slot 58 before 57. Each of the 78 slots is passed once, and a cast
        // that does not match the inflated view throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioButton) bindings[58]
            , (android.widget.RadioButton) bindings[57]
            , (android.widget.RadioButton) bindings[67]
            , (android.widget.RadioButton) bindings[66]
            , (android.widget.RadioButton) bindings[73]
            , (android.widget.RadioButton) bindings[72]
            , (android.widget.RadioButton) bindings[55]
            , (android.widget.RadioButton) bindings[54]
            , (android.widget.RadioButton) bindings[70]
            , (android.widget.RadioButton) bindings[69]
            , (android.widget.RadioButton) bindings[76]
            , (android.widget.RadioButton) bindings[75]
            , (android.widget.RadioButton) bindings[49]
            , (android.widget.RadioButton) bindings[48]
            , (android.widget.RadioButton) bindings[64]
            , (android.widget.RadioButton) bindings[63]
            , (android.widget.RadioButton) bindings[52]
            , (android.widget.RadioButton) bindings[51]
            , (android.widget.RadioGroup) bindings[56]
            , (android.widget.RadioGroup) bindings[65]
            , (android.widget.RadioGroup) bindings[53]
            , (android.widget.RadioGroup) bindings[71]
            , (android.widget.RadioGroup) bindings[68]
            , (android.widget.RadioGroup) bindings[74]
            , (android.widget.RadioGroup) bindings[47]
            , (android.widget.RadioGroup) bindings[62]
            , (android.widget.RadioGroup) bindings[50]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag on rootLayout. setRootTag then tags the root view with this binding so it
        // can be found from the view, and invalidateAll marks the binding dirty and requests the
        // first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the binding's own lock, then calls requestRebind outside the
     * lock to have executeBindings scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings: the value is 0x1 after invalidateAll
     * and 0 after the rebind, read under the same lock that writes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only resets the flags to 0. This binding sets no view values, so a rebind just marks it
     * clean.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
