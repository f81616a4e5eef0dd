/*
 * Builds its form binding from a 6-slot array that mapBindings fills by id, with slot 0 as the
 * root RelativeLayout. Nothing is included and no expressions are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class ProgressQueryBinding extends ProgressQueryBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags = -1L;

    static {
        // null because nothing is included, so the id map alone places slots 1 to 5.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.progress_query_ll_village, 1);
        viewIdMap.put(R.id.progress_query_tv_village, 2);
        viewIdMap.put(R.id.progress_query_et_name, 3);
        viewIdMap.put(R.id.progress_query_et_cardnumber, 4);
        viewIdMap.put(R.id.progress_query_tvok, 5);
    }

    public ProgressQueryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The array size 6 is the root in slot 0 plus five ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
    }
    private ProgressQueryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (et_cardnumber) goes first and slot 3 (et_name) second, to line up with the base
        // parameters cardNumberEt then nameEt. Swapping them would still compile.
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                );
        // rootLayout is the inherited field for slot 0; its layout tag is cleared once mapping is
        // done.
        this.rootLayout.setTag(null);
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
