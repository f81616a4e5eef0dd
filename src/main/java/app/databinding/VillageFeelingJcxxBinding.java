/*
 * Looks up the panel's root and eleven id-tagged views, then hands them to FooterBinding's fields
 * in slot order. The dirty-flag methods share one lock-guarded bit: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

/**
 * Binds the village basic-info panel: a root LinearLayout, ten TextViews and a WebView. No values
 * are bound.
 */
public class VillageFeelingJcxxBinding extends FooterBinding {

    /**
     * With no included layouts, mapBindings finds every view except the root by its id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot index that the constructor reads back as bindings[n], so changing
        // one means changing the matching read.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vf_jcxx_tv_people_in_charge, 1);
        sViewsWithIds.put(R.id.vf_jcxx_tv_charge_phone, 2);
        sViewsWithIds.put(R.id.vf_jcxx_tv_czrname, 3);
        sViewsWithIds.put(R.id.vf_jcxx_tv_czrphone, 4);
        sViewsWithIds.put(R.id.vf_jcxx_tv_clng, 5);
        sViewsWithIds.put(R.id.vf_jcxx_tv_clat, 6);
        sViewsWithIds.put(R.id.vf_jcxx_tv_topography_type, 7);
        sViewsWithIds.put(R.id.vf_jcxx_tv_nature_village, 8);
        sViewsWithIds.put(R.id.vf_jcxx_tv_village_nature, 9);
        sViewsWithIds.put(R.id.vf_jcxx_tv_village_information, 10);
        sViewsWithIds.put(R.id.vf_jcxx_webview, 11);
    }
    /**
     * Starting with all bits set means hasPendingBindings reports pending work even before
     * invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public VillageFeelingJcxxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 and the id views at 1 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VillageFeelingJcxxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in ascending order to match the base parameter order. A view whose
        // class differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (WebView) bindings[11]
            );
        this.panelLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the scheduled first bind sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x1 bit is used, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
            // Nothing is set on the views, so resetting the flag is all that ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
}
