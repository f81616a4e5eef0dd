/*
 * Binds a report form layout with no data expressions: text rows, a yes/no radio group, several
 * grid views, an audio recording area, a photo grid and a save TextView. mapBindings fills a
 * 21-slot array, using the id table for slots 1 to 20 and the layout's binding tag for slot 0, and
 * the private constructor passes those views to the base class. The dirty flag only records
 * whether the first binding pass has run, because executing does nothing but clear it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.MyGridView;
import xa.telecom.revitalizationt.view.audio.AudioRecorderButton;
import xa.telecom.revitalizationt.view.bag.BGASortableNinePhotoLayout;

public class FxpcFormBinding extends ReportBaseBinding {


    /**
     * Nothing is included, so mapBindings needs no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.fxpc_tv_dhft, 1);
        sViewsWithIds.put(R.id.fxpc_tv_gbft, 2);
        sViewsWithIds.put(R.id.fxpc_rg_ywfx, 3);
        sViewsWithIds.put(R.id.fxpc_rby_ywfx, 4);
        sViewsWithIds.put(R.id.fxpc_rbn_ywfx, 5);
        sViewsWithIds.put(R.id.fxpc_fxlx_ll, 6);
        sViewsWithIds.put(R.id.fxpc_fxlx_gridview, 7);
        sViewsWithIds.put(R.id.fxpc_zrzh_ll, 8);
        sViewsWithIds.put(R.id.fxpc_zrzh_gridview, 9);
        sViewsWithIds.put(R.id.fxpc_sbz_gridview, 10);
        sViewsWithIds.put(R.id.fxpc_et_qksm, 11);
        sViewsWithIds.put(R.id.fxpc_audiorecorder_qksm, 12);
        sViewsWithIds.put(R.id.fxpc_ll_audio_qksm, 13);
        sViewsWithIds.put(R.id.fxpc_qksm_play, 14);
        sViewsWithIds.put(R.id.fxpc_qksm_recorder_anim, 15);
        sViewsWithIds.put(R.id.fxpc_qksm_tv_time, 16);
        sViewsWithIds.put(R.id.fxpc_qksm_img_close, 17);
        sViewsWithIds.put(R.id.fxpc_photolayout, 18);
        sViewsWithIds.put(R.id.fxpc_ncqbfcs_gridview, 19);
        sViewsWithIds.put(R.id.fxpc_tv_save, 20);
    }

    private long mDirtyFlags = -1L;

    public FxpcFormBinding(DataBindingComponent bindingComponent, View root) {
        // 21 must be larger than the highest slot index in the id table, which is 20; a smaller
        // count would leave no room for the last views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FxpcFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Each cast must
        // match the view type in the layout, or a ClassCastException is thrown when the binding is
        // built. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (AudioRecorderButton) bindings[12]
                , (EditText) bindings[11]
                , (MyGridView) bindings[7]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[13]
                , (MyGridView) bindings[19]
                , (BGASortableNinePhotoLayout) bindings[18]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[14]
                , (View) bindings[15]
                , (TextView) bindings[16]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[4]
                , (RadioGroup) bindings[3]
                , (MyGridView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[20]
                , (MyGridView) bindings[9]
                , (LinearLayout) bindings[8]
        );
        this.fxpcContent.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending; this bit is never tested because
            // executeBindings has nothing to apply.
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
