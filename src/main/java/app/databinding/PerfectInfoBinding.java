/*
 * Builds a form binding from a 10-slot array. Slot 0 holds a RelativeLayout, slot 6 a
 * LinearLayout, and the other eight id slots are passed on as TextViews. With no includes or
 * expressions, its rebind cycle only sets, tests and clears one flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class PerfectInfoBinding extends PerfectInfoLayoutBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags = -1L;

    static {
        // null as nothing is included. The array size 10 is the root plus nine ids.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.perfect_tv_name, 1);
        viewIdMap.put(R.id.perfect_tv_csrq, 2);
        viewIdMap.put(R.id.perfect_tv_xb, 3);
        viewIdMap.put(R.id.perfect_tv_zjlx, 4);
        viewIdMap.put(R.id.perfect_tv_nl, 5);
        viewIdMap.put(R.id.perfect_ll_jtcyzt, 6);
        viewIdMap.put(R.id.perfect_tv_jtcyzt, 7);
        viewIdMap.put(R.id.perfect_et_zjhm, 8);
        viewIdMap.put(R.id.perfect_tv_finish, 9);
    }

    public PerfectInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includedLayouts, viewIdMap));
    }
    private PerfectInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8, with id perfect_et_zjhm, is cast to TextView, which succeeds for any TextView
        // subclass. The superclass parameter order, not the slot numbers, decides which field gets
        // which view, and the eight same-typed TextViews compile in any order.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                );
        // rootLayout is the inherited field for slot 0; its layout tag is cleared after mapping.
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
        // Only the flag is cleared, since there is nothing to bind.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
