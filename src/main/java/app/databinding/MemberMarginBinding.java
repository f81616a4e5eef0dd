/*
 * Concrete binding for a RelativeLayout root holding twenty-three TextViews found by resource id.
 * The public constructor has mapBindings fill a 24-slot array, and the private one casts each slot
 * and passes them all to MarginMemberBaseBinding in the order that constructor declares. After
 * clearing the root's tag and attaching this binding to it, the constructor marks the binding
 * dirty. No values are bound, so a rebind pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class MemberMarginBinding extends MarginMemberBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Each id gets its own slot from 1 to 23, and slot 0 is left for the root, hence 24 slots
        // below. Adding a view means a new slot here, a larger count and a matching argument in
        // the base call.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.margin_member_tv_name, 1);
        sViewIds.put(R.id.margin_member_tv_type, 2);
        sViewIds.put(R.id.margin_member_tv_yhzgx, 3);
        sViewIds.put(R.id.margin_member_tv_sex, 4);
        sViewIds.put(R.id.margin_member_tv_mz, 5);
        sViewIds.put(R.id.margin_member_tv_age, 6);
        sViewIds.put(R.id.margin_member_tv_zjlx, 7);
        sViewIds.put(R.id.margin_member_tv_zjhm, 8);
        sViewIds.put(R.id.margin_member_tv_zzmm, 9);
        sViewIds.put(R.id.margin_member_tv_jkzk, 10);
        sViewIds.put(R.id.margin_member_tv_zxsqk, 11);
        sViewIds.put(R.id.margin_member_tv_whcd, 12);
        sViewIds.put(R.id.margin_member_tv_wgzk, 13);
        sViewIds.put(R.id.margin_member_tv_wgsj, 14);
        sViewIds.put(R.id.margin_member_tv_lxdh, 15);
        sViewIds.put(R.id.margin_member_tv_ldjn, 16);
        sViewIds.put(R.id.margin_member_tv_zdshbz, 17);
        sViewIds.put(R.id.margin_member_tv_tkgy, 18);
        sViewIds.put(R.id.margin_member_tv_jkfp, 19);
        sViewIds.put(R.id.margin_member_tv_jbylbx, 20);
        sViewIds.put(R.id.margin_member_tv_ylbx, 21);
        sViewIds.put(R.id.margin_member_tv_yljz, 22);
        sViewIds.put(R.id.margin_member_tv_bcylbx, 23);
    }

    public MemberMarginBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewIds));
    }
    private MemberMarginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first is
        // slot 6 (margin_member_tv_age) and the second is slot 23. Every slot from 1 to 23 appears
        // exactly once, and slot 0 goes last as the RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // rootLayout is the base class field; clearing its marker tag before setRootTag leaves
        // only this binding stored on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Replaces all flags with 0x1, marking one pending pass, then calls requestRebind.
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
            // No view or model is read, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
