/*
 * Maps the inflated family_details_top header into eleven slots and passes the five step icons and
 * five step labels to the FamilyDetailsTopBinding constructor. The root LinearLayout is kept here
 * as its own field. A single dirty flag guarded by the binding's lock marks a pending pass, and
 * the pass only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

/**
 * Binds the step header: a root LinearLayout and an icon and a label for each of the five steps.
 * No values are bound.
 */
public class FamilyDetailsBindingImpl extends FamilyDetailsTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each step owns two adjacent slots, icon then label: cyxx 1 and 2, sctj 3 and 4, qtzf 5
        // and 6, szinfo 7 and 8, nhxq 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.family_details_top_iv_cyxx, 1);
        sViewsWithIds.put(R.id.family_details_top_tv_cyxx, 2);
        sViewsWithIds.put(R.id.family_details_top_iv_sctj, 3);
        sViewsWithIds.put(R.id.family_details_top_tv_sctj, 4);
        sViewsWithIds.put(R.id.family_details_top_iv_qtzf, 5);
        sViewsWithIds.put(R.id.family_details_top_tv_qtzf, 6);
        sViewsWithIds.put(R.id.family_details_top_iv_szinfo, 7);
        sViewsWithIds.put(R.id.family_details_top_tv_szinfo, 8);
        sViewsWithIds.put(R.id.family_details_top_iv_nhxq, 9);
        sViewsWithIds.put(R.id.family_details_top_tv_nhxq, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FamilyDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 and the ten id views at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FamilyDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so the rebind-all flag is bit 0. The superclass takes the five icons,
        // then the five labels, each group in the order cyxx, nhxq, qtzf, sctj, szinfo. That makes
        // the icon slots 1, 9, 5, 3, 7 and the label slots 2, 10, 6, 4, 8.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, 0x1 alone means rebind all.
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
            mDirtyFlags = 0;
        }
    }
}
