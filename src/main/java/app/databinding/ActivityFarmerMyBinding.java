/*
 * Finds seven views of the activity_farmer_my layout by id, plus the root, once at construction,
 * and exposes the seven as public final fields. With no variable bound, the only state is a dirty
 * flag: invalidateAll sets it and asks for a pass, executeBindings clears it, and
 * hasPendingBindings tests it.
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

/**
 * Binding for activity_farmer_my: the user's name, phone, id card and address texts, the identification entry and the exit button. No values are bound.
 */
public class ActivityFarmerMyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets its own array slot, and these values must stay in step with the indexes
        // cast in the private constructor; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.farmer_my_tv_title_name, 1);
        sViewsWithIds.put(R.id.farmer_my_tv_nickname, 2);
        sViewsWithIds.put(R.id.farmer_my_tv_phone, 3);
        sViewsWithIds.put(R.id.farmer_my_tv_idcard, 4);
        sViewsWithIds.put(R.id.farmer_my_tv_address, 5);
        sViewsWithIds.put(R.id.farmer_my_ll_identifica, 6);
        sViewsWithIds.put(R.id.farmer_my_tv_exit, 7);
    }
    @NonNull
    public final TextView tvTitleName;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvIdCard;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final LinearLayout farmerMyLlIdentifica;
    @NonNull
    public final TextView farmerMyTvExit;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    public ActivityFarmerMyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots hold the root plus seven ids; mapBindings walks the view tree once to fill them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFarmerMyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitleName = (TextView) bindings[1];
        this.tvNickName = (TextView) bindings[2];
        this.tvPhone = (TextView) bindings[3];
        this.tvIdCard = (TextView) bindings[4];
        this.tvAddress = (TextView) bindings[5];
        this.farmerMyLlIdentifica = (LinearLayout) bindings[6];
        this.farmerMyTvExit = (TextView) bindings[7];
        // The root is kept privately only so its layout tag can be cleared here; callers can reach
        // it through getRoot.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends with the flag at 1 and a pass scheduled, so hasPendingBindings is true until that
        // pass runs executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending; in this class the flag only ever holds -1, 1 or 0.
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
