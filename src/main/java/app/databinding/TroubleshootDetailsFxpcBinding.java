/*
 * Binds a section layout rooted in a LinearLayout, mapping 14 id-tagged TextViews, MyGridViews,
 * LinearLayouts and one plain View into slots 1 to 14. It passes them with the root to the
 * superclass. The constructor clears a tag, registers on the root and calls invalidateAll(), which
 * sets bit 0 and schedules a pass. executeBindings() only clears that bit, so no view values are
 * written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.MyGridView;

/**
 * TroubleshootDetailsBindingImpl casts its slot 2, registered as "troubleshoot_details_fxpc", to
 * GridSectionBinding, which is the superclass here. This binding has no includes of its own.
 */
public class TroubleshootDetailsFxpcBinding extends GridSectionBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    private long mDirtyFlags;

    static {
        INCLUDES = null;
        // Slots 1 to 14 are listed here. Slot 0 is the LinearLayout root, passed last to the
        // superclass.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.troubleshoot_details_fxpc_tv_ywfx, 1);
        VIEWS_WITH_IDS.put(R.id.troubleshoot_details_fxpc_tv_pcsj, 2);
        VIEWS_WITH_IDS.put(R.id.troubleshoot_details_fxpc_tv_pcfs, 3);
        VIEWS_WITH_IDS.put(R.id.troubleshoot_details_fxpc_ll_ywfx, 4);
        VIEWS_WITH_IDS.put(R.id.troubleshoot_details_fxpc_fxlx_gridview, 5);
        VIEWS_WITH_IDS.put(R.id.troubleshoot_details_fxpc_zrzh_ll, 6);
        VIEWS_WITH_IDS.put(R.id.troubleshoot_details_fxpc_zrzh_gridview, 7);
        VIEWS_WITH_IDS.put(R.id.troubleshoot_details_fxpc_sbz_gridview, 8);
        VIEWS_WITH_IDS.put(R.id.troubleshoot_details_fxpc_tv_qksm, 9);
        VIEWS_WITH_IDS.put(R.id.troubleshoot_details_fxpc_qksm_play, 10);
        VIEWS_WITH_IDS.put(R.id.troubleshoot_details_fxpc_audio_qksm, 11);
        VIEWS_WITH_IDS.put(R.id.troubleshoot_details_fxpc_qksm_recorder_anim, 12);
        VIEWS_WITH_IDS.put(R.id.troubleshoot_details_fxpc_qksm_tv_time, 13);
        VIEWS_WITH_IDS.put(R.id.troubleshoot_details_fxpc_tp_grid, 14);
    }

    public TroubleshootDetailsFxpcBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the root slot plus the 14 mapped ids. The highest index read, 14, must stay below
        // it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    private TroubleshootDetailsFxpcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 7, 8 and 14 are cast to MyGridView and slot 12 to a plain View. If the layout
        // puts another type at one of those ids, the cast fails at runtime.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[11]
                , (MyGridView) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[10]
                , (View) bindings[12]
                , (TextView) bindings[13]
                , (MyGridView) bindings[8]
                , (MyGridView) bindings[14]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
                , (MyGridView) bindings[7]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[0]
        );
        mDirtyFlags = -1;
        // Clears the tag on the superclass field panelLayout before this binding is stored on
        // root.
        panelLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no includes, nothing besides this object's own flags can be pending.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, since nothing is included. This replaces the -1 set in the
            // constructor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
