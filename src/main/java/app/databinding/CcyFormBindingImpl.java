/*
 * Binds a form layout of twenty-three TextViews and one MyGridView for CcyFormBinding. The public
 * constructor has mapBindings walk the inflated tree into a 25-slot array, placing each id-bearing
 * view with sViewsWithIds. The private constructor casts those slots and hands them to the
 * CcyFormBinding constructor. executeBindings writes nothing to the views, so the dirty-flag
 * methods only track whether the rebind requested at construction has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class CcyFormBindingImpl extends CcyFormBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is left for the root, so the 24 ids
     * take slots 1 to 24 and the array needs 25 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vf_ccy_tv_jsydmj, 1);
        sViewsWithIds.put(R.id.vf_ccy_tv_gbzntmj, 2);
        sViewsWithIds.put(R.id.vf_ccy_tv_ht, 3);
        sViewsWithIds.put(R.id.vf_ccy_tv_hs, 4);
        sViewsWithIds.put(R.id.vf_ccy_tv_hg, 5);
        sViewsWithIds.put(R.id.vf_ccy_tv_htan, 6);
        sViewsWithIds.put(R.id.vf_ccy_tv_symj, 7);
        sViewsWithIds.put(R.id.vf_ccy_tv_hl, 8);
        sViewsWithIds.put(R.id.vf_ccy_tv_hp, 9);
        sViewsWithIds.put(R.id.vf_ccy_tv_sk, 10);
        sViewsWithIds.put(R.id.vf_ccy_tv_hd, 11);
        sViewsWithIds.put(R.id.vf_ccy_tv_tdzc, 12);
        sViewsWithIds.put(R.id.vf_ccy_tv_lyzc, 13);
        sViewsWithIds.put(R.id.vf_ccy_tv_zj, 14);
        sViewsWithIds.put(R.id.vf_ccy_tv_zccylx, 15);
        sViewsWithIds.put(R.id.vf_ccy_tv_dnsy, 16);
        sViewsWithIds.put(R.id.vf_ccy_tv_fh, 17);
        sViewsWithIds.put(R.id.vf_ccy_tv_gdzc_pf, 18);
        sViewsWithIds.put(R.id.vf_ccy_tv_gdzc_wy, 19);
        sViewsWithIds.put(R.id.vf_ccy_tv_zyxzc_pf, 20);
        sViewsWithIds.put(R.id.vf_ccy_tv_zyxzc_wy, 21);
        sViewsWithIds.put(R.id.vf_ccy_tv_jyxzc_pf, 22);
        sViewsWithIds.put(R.id.vf_ccy_tv_jyxzc_wy, 23);
        sViewsWithIds.put(R.id.vf_ccy_zsxm_grid, 24);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;


    public CcyFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CcyFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameter list, not slot number. For
        // example, R.id.vf_ccy_tv_hl sits in slot 8, which is cast to TextView and passed as the
        // ninth view argument. A cast that does not match the inflated view throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (xa.telecom.revitalizationt.view.MyGridView) bindings[24]
            );
        // Clears the tag on panelLayout; setRootTag then tags the root with this binding, and
        // invalidateAll requests the first rebind.
        this.panelLayout.setTag(null);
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

    /**
     * True from construction until the first executeBindings: the flags are 0x1 after the
     * constructor and 0 after the rebind, read under the same lock that writes them.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
