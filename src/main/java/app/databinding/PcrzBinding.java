/*
 * Builds its binding from a 2-slot array: slot 0 is the root LinearLayout and slot 1 is the step
 * view with id pcrz_stepview. No includes or expressions exist, so the rebind cycle only sets,
 * tests and clears one flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.stepview.VerticalStepView;

public class PcrzBinding extends PcrzBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags = -1L;

    static {
        // null because nothing is included, so the id map alone places slot 1.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.pcrz_stepview, 1);
    }

    public PcrzBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The array size 2 is the root in slot 0 plus one id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewIdMap));
    }
    private PcrzBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (VerticalStepView) bindings[1]
                );
        // Clearing the tag through pcrzContent also clears it for panelLayout, because both fields
        // hold the same view from slot 0.
        this.pcrzContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1L: with no local fields, bit 0 alone marks invalidate-all.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared, because there is nothing to bind.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
