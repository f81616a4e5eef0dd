/*
 * Binding for a progress-details layout with a RelativeLayout root and nineteen id-mapped views.
 * The private constructor casts each view and passes it to ProgressDetailsBaseBinding in that
 * class's parameter order. No binding expressions exist, so rebinding only clears the single dirty
 * bit set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.MyGridView;

public class ProgressDetailsBinding extends ProgressDetailsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers are the array indexes read in the private constructor, so changing
        // one means updating the matching cast there.
        sViewsWithIds.put(R.id.progress_details_tv_name, 1);
        sViewsWithIds.put(R.id.progress_details_tv_card, 2);
        sViewsWithIds.put(R.id.progress_details_tv_address, 3);
        sViewsWithIds.put(R.id.progress_details_tv_number, 4);
        sViewsWithIds.put(R.id.progress_details_tv_time, 5);
        sViewsWithIds.put(R.id.progress_details_tv_stauts, 6);
        sViewsWithIds.put(R.id.progress_details_fxlx_grid, 7);
        sViewsWithIds.put(R.id.progress_details_ll_yzrzh, 8);
        sViewsWithIds.put(R.id.progress_details_zrzh_grid, 9);
        sViewsWithIds.put(R.id.progress_details_tv_qksm, 10);
        sViewsWithIds.put(R.id.progress_details_qksm_play, 11);
        sViewsWithIds.put(R.id.progress_details_qksm_recorder_anim, 12);
        sViewsWithIds.put(R.id.progress_details_qksm_tv_time, 13);
        sViewsWithIds.put(R.id.progress_details_grid, 14);
        sViewsWithIds.put(R.id.progress_details_tv_knsq, 15);
        sViewsWithIds.put(R.id.progress_details_knsq_play, 16);
        sViewsWithIds.put(R.id.progress_details_knsq_recorder_anim, 17);
        sViewsWithIds.put(R.id.progress_details_knsq_tv_time, 18);
        sViewsWithIds.put(R.id.progress_details_tv_cancle, 19);
    }
    // views
    @NonNull
    private final RelativeLayout layoutRoot;
    private long mDirtyFlags = -1L;
    public ProgressDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: slot 0 for the RelativeLayout root and slots 1 to 19 for the ids
        // registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ProgressDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ProgressDetailsBaseBinding constructor, not index order. For
        // example, the first is bindings[7], the progress_details_fxlx_grid view, and the third is
        // bindings[16], the progress_details_knsq_play view. Each index from 1 to 19 appears
        // exactly once. A view of the wrong type throws ClassCastException here, but the eleven
        // TextView slots, or the two plain View slots that accept any view, can be swapped with no
        // error.
        super(bindingComponent, root, 0
            , (MyGridView) bindings[7]
            , (MyGridView) bindings[14]
            , (LinearLayout) bindings[16]
            , (View) bindings[17]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (MyGridView) bindings[9]
        );
        // The root is held only in this class, and its tag is cleared like those of the mapped
        // views.
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a rebind just resets the flag, and hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
