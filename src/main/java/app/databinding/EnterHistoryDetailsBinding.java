/*
 * Binds the history-details screen, where mapBindings puts twelve id-mapped views in slots 1 to 12
 * and the root RelativeLayout in slot 0. Ten of those views are TextViews and two are
 * WordWrapViews, and the constructor forwards slots 1 to 12 to the WordTagsBinding superclass. No
 * value is bound from data; the dirty flag only records whether a rebind is pending, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.WordWrapView;

public class EnterHistoryDetailsBinding extends WordTagsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array slot its view lands in; slots 6 and 7 are the two WordWrapView
        // ids and all the others are TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enter_history_details_tv_name, 1);
        sViewsWithIds.put(R.id.enter_history_details_tv_number, 2);
        sViewsWithIds.put(R.id.enter_history_details_tv_type, 3);
        sViewsWithIds.put(R.id.enter_history_details_tv_time, 4);
        sViewsWithIds.put(R.id.enter_history_details_tv_way, 5);
        sViewsWithIds.put(R.id.enter_history_details_fxlx_wordWrapView, 6);
        sViewsWithIds.put(R.id.enter_history_details_sbz_wordWrapView, 7);
        sViewsWithIds.put(R.id.enter_history_details_tv_zfcg, 8);
        sViewsWithIds.put(R.id.enter_history_details_tv_zfmj, 9);
        sViewsWithIds.put(R.id.enter_history_details_tv_rjcsr, 10);
        sViewsWithIds.put(R.id.enter_history_details_tv_jtldrs, 11);
        sViewsWithIds.put(R.id.enter_history_details_tv_jtrks, 12);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction on.
     */
    private long mDirtyFlags = -1L;

    public EnterHistoryDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: index 0 for the root plus the twelve ids above; a slot whose id is not found
        // in the inflated layout stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EnterHistoryDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the WordTagsBinding constructor's order, not slot order, so slot 11
        // comes third; the leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (WordWrapView) bindings[6]
            , (WordWrapView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root view is taken from slot 0, and its tag is cleared before setRootTag attaches
        // this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces rather than ORs the flags; 0x1 is the only bit this class uses.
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
            // There is nothing to write into views, so a pass only clears the flag.
            mDirtyFlags = 0L;
        }
    }
}
