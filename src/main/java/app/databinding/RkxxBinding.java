/*
 * Binding for a layout of thirty-five id-mapped text views under a LinearLayout, all handed to
 * SideMenuBinding by the private constructor. The layout holds no binding expressions, so its
 * rebind cycle only sets and clears one dirty bit.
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

public class RkxxBinding extends SideMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids are registered to slots 1 to 35 in order, and the private constructor reads the same
        // slot numbers. Adding a view needs a new slot here, a larger array size and a new
        // argument in the right place.
        sViewsWithIds.put(R.id.vf_rkxx_tv_zhs, 1);
        sViewsWithIds.put(R.id.vf_rkxx_tv_fyh, 2);
        sViewsWithIds.put(R.id.vf_rkxx_tv_kyh, 3);
        sViewsWithIds.put(R.id.vf_rkxx_tv_jch, 4);
        sViewsWithIds.put(R.id.vf_rkxx_tv_byyzph, 5);
        sViewsWithIds.put(R.id.vf_rkxx_tv_tpbwdh, 6);
        sViewsWithIds.put(R.id.vf_rkxx_tv_yzknh, 7);
        sViewsWithIds.put(R.id.vf_rkxx_tv_ddh, 8);
        sViewsWithIds.put(R.id.vf_rkxx_tv_ytphs, 9);
        sViewsWithIds.put(R.id.vf_rkxx_tv_dbhs, 10);
        sViewsWithIds.put(R.id.vf_rkxx_tv_tkgyhs, 11);
        sViewsWithIds.put(R.id.vf_rkxx_tv_ytpdbhs, 12);
        sViewsWithIds.put(R.id.vf_rkxx_tv_ytptkgyhs, 13);
        sViewsWithIds.put(R.id.vf_rkxx_tv_zrks, 14);
        sViewsWithIds.put(R.id.vf_rkxx_tv_ytps, 15);
        sViewsWithIds.put(R.id.vf_rkxx_tv_dbrks, 16);
        sViewsWithIds.put(R.id.vf_rkxx_tv_tkgyrks, 17);
        sViewsWithIds.put(R.id.vf_rkxx_tv_ssmzrks, 18);
        sViewsWithIds.put(R.id.vf_rkxx_tv_nxrks, 19);
        sViewsWithIds.put(R.id.vf_rkxx_tv_cjrks, 20);
        sViewsWithIds.put(R.id.vf_rkxx_tv_ytpdbrs, 21);
        sViewsWithIds.put(R.id.vf_rkxx_tv_ytptkgyrs, 22);
        sViewsWithIds.put(R.id.vf_rkxx_tv_ldlrs, 23);
        sViewsWithIds.put(R.id.vf_rkxx_tv_zwwgrs, 24);
        sViewsWithIds.put(R.id.vf_rkxx_tv_ytpjtldlrs, 25);
        sViewsWithIds.put(R.id.vf_rkxx_tv_ytpjtldlcyrs, 26);
        sViewsWithIds.put(R.id.vf_rkxx_tv_dxscgrs, 27);
        sViewsWithIds.put(R.id.vf_rkxx_tv_zgdyrs, 28);
        sViewsWithIds.put(R.id.vf_rkxx_tv_ytpdyrs, 29);
        sViewsWithIds.put(R.id.vf_rkxx_tv_ncczrs, 30);
        sViewsWithIds.put(R.id.vf_rkxx_tv_xqsnzxyes, 31);
        sViewsWithIds.put(R.id.vf_rkxx_tv_xletzs, 32);
        sViewsWithIds.put(R.id.vf_rkxx_tv_wwgdytpjtldlyywgrs, 33);
        sViewsWithIds.put(R.id.vf_rkxx_tv_wcydytpjtldltyycyrs, 34);
        sViewsWithIds.put(R.id.vf_rkxx_tv_dtrrs, 35);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1L, the single
     * bit in the flag mapping.
     */
    private long mDirtyFlags = -1L;
    public RkxxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-six slots: slot 0 for the root LinearLayout and one slot per id registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private RkxxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the SideMenuBinding constructor order, not slot order. After the root,
        // the first is bindings[5] (vf_rkxx_tv_byyzph) and the last is bindings[24]
        // (vf_rkxx_tv_zwwgrs). Each of slots 1 to 35 appears exactly once. Every one is a
        // TextView, so two swapped entries compile and run but fill the wrong fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[35]
            , (TextView) bindings[27]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[23]
            , (TextView) bindings[30]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[34]
            , (TextView) bindings[33]
            , (TextView) bindings[32]
            , (TextView) bindings[31]
            , (TextView) bindings[12]
            , (TextView) bindings[21]
            , (TextView) bindings[29]
            , (TextView) bindings[9]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[22]
            , (TextView) bindings[7]
            , (TextView) bindings[28]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[24]
        );
        // panelLayout is a SideMenuBinding field, so its tag can only be cleared after super has
        // run.
        this.panelLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 0x1L and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions there is nothing to write, so a rebind only clears the bit.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        // This reports true from construction until the first executeBindings run clears the flag.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
