/*
 * Binds a tab panel of eighteen TextViews inside a LinearLayout, with no data expressions.
 * mapBindings fills a 19-slot array: slots 1 to 18 come from the id table and slot 0, the panel,
 * from its binding tag. The private constructor hands every view to the base class. The dirty flag
 * only records whether the first binding pass has run, because executing applies nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class VfShtjBinding extends TabBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vf_shtj_tv_xzqytdmj, 1);
        sViewsWithIds.put(R.id.vf_shtj_tv_gdmj, 2);
        sViewsWithIds.put(R.id.vf_shtj_tv_jbntmj, 3);
        sViewsWithIds.put(R.id.vf_shtj_tv_yxggmj, 4);
        sViewsWithIds.put(R.id.vf_shtj_tv_ldmj, 5);
        sViewsWithIds.put(R.id.vf_shtj_tv_tghlmj, 6);
        sViewsWithIds.put(R.id.vf_shtj_tv_lgmj, 7);
        sViewsWithIds.put(R.id.vf_shtj_tv_mcdmj, 8);
        sViewsWithIds.put(R.id.vf_shtj_tv_smmj, 9);
        sViewsWithIds.put(R.id.vf_shtj_tv_sccls, 10);
        sViewsWithIds.put(R.id.vf_shtj_tv_hmhmj, 11);
        sViewsWithIds.put(R.id.vf_shtj_tv_smhmj, 12);
        sViewsWithIds.put(R.id.vf_shtj_tv_slfgl, 13);
        sViewsWithIds.put(R.id.vf_shtj_tv_tghcmj, 14);
        sViewsWithIds.put(R.id.vf_shtj_tv_lsgnq, 15);
        sViewsWithIds.put(R.id.vf_shtj_tv_hpd, 16);
        sViewsWithIds.put(R.id.vf_shtj_tv_pyd, 17);
        sViewsWithIds.put(R.id.vf_shtj_tv_sjd, 18);
    }

    private long mDirtyFlags = -1L;

    public VfShtjBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots: one for the panel plus one for each id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private VfShtjBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextViews are passed in the base constructor's parameter order (2, 11, 16, 3, ...),
        // not slot order. Because every one is a TextView, a wrong slot would not fail a cast; it
        // would silently put a view behind the wrong base field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
        );
        // Clears the panel's view tag now that mapping is done.
        this.panelLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // requestRebind then schedules executeBindings, which resets this to zero so
            // hasPendingBindings returns false.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
