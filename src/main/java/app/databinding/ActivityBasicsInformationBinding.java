/*
 * Pulls six views out of the inflated activity_basics_information tree once and afterwards keeps
 * only a dirty flag. The public constructor lets mapBindings fill an array by slot. The private
 * one casts each slot to its field, untags the root, attaches this binding to the root and marks
 * it dirty. invalidateAll sets the flag and schedules a pass, executeBindings clears the flag, and
 * hasPendingBindings reports whether it is set.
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

/**
 * Binding for activity_basics_information: the root (contentLayout), two region rows with their texts and the submit button. No values are bound.
 */
public class ActivityBasicsInformationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the casts in the private constructor; slot 0 is the root, found
        // by its layout tag, so the ids start at 1.
        sViewsWithIds.put(R.id.basics_information_ll_region, 1);
        sViewsWithIds.put(R.id.basics_information_tv_region, 2);
        sViewsWithIds.put(R.id.basics_information_ll_azd_region, 3);
        sViewsWithIds.put(R.id.basics_information_tv_azd_region, 4);
        sViewsWithIds.put(R.id.basics_information_tv_submit, 5);
    }
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final LinearLayout regionLayout;
    @NonNull
    public final TextView regionText;
    @NonNull
    public final LinearLayout azdRegionLayout;
    @NonNull
    public final TextView azdRegionText;
    @NonNull
    public final TextView submitButton;
    // views
    private long mDirtyFlags = -1L;
    public ActivityBasicsInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: one slot for the root and one for each of the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBasicsInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (RelativeLayout) bindings[0];
        this.regionLayout = (LinearLayout) bindings[1];
        this.regionText = (TextView) bindings[2];
        this.azdRegionLayout = (LinearLayout) bindings[3];
        this.azdRegionText = (TextView) bindings[4];
        this.submitButton = (TextView) bindings[5];
        // Clears the tag mapBindings used to find the root, before setRootTag stores this binding
        // on it.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1; this call drops it to 1 and schedules a pass, after which
        // executeBindings leaves it at 0.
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
