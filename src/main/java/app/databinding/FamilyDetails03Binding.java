/*
 * Builds the four-section binding from an 11-slot view array that mapBindings fills using the
 * static include table and id map. It hands the slots to the base constructor and forwards each
 * step of the rebind cycle to the four included bindings. The binding has no expressions of its
 * own, so executeBindings only clears its flag and flushes the includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class FamilyDetails03Binding extends FamilyDetails03BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set, so the binding counts as pending before anything runs. The
     * constructor's invalidateAll then replaces this with 16.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutRowA;
    @NonNull
    private final LinearLayout layoutRowB;

    static {
        // Slot 1, which becomes layoutRowB, hosts four includes placed in slots 2 to 5 as zzy,
        // yzy, yy, ly. Slots 6 to 10 are found by id, and slot 0 is the root. The size 11 is one
        // past the highest index, 10.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String[] {"family_details03_layout_zzy", "family_details03_layout_yzy", "family_details03_layout_yy", "family_details03_layout_ly"}, new int[] {2, 3, 4, 5}, new int[] {R.layout.family_details03_layout_zzy, R.layout.family_details03_layout_yzy, R.layout.family_details03_layout_yy, R.layout.family_details03_layout_ly});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.family_details_03_tv_zhongzhiye, 6);
        viewIdMap.put(R.id.family_details_03_tv_yangzhiye, 7);
        viewIdMap.put(R.id.family_details_03_tv_yuye, 8);
        viewIdMap.put(R.id.family_details_03_tv_linye, 9);
        viewIdMap.put(R.id.huindustry_edit_ok, 10);
    }

    public FamilyDetails03Binding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewIdMap));
    }
    private FamilyDetails03Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count. The casts take slot 5 (ly) for includeLinye, 3 (yzy) for
        // includeYangzhiye, 4 (yy) for includeYuye and 2 (zzy) for includeZhongzhiye, matching the
        // setIncludes order above.
        super(bindingComponent, root, 4
                , (LoginFormBinding) bindings[5]
                , (FmDtsYzyBinding) bindings[3]
                , (FamilyDetailsYyBinding) bindings[4]
                , (FormInputBaseBinding) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                );
        // The view is taken from its slot, and then the binding tag it carried in the layout is
        // cleared, since mapBindings has already read that tag.
        this.layoutRowA = (LinearLayout) bindings[0];
        this.layoutRowA.setTag(null);
        this.layoutRowB = (LinearLayout) bindings[1];
        this.layoutRowB.setTag(null);
        // Stores this binding as the root view's tag, so the binding can be found again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16L sets only bit 4, one above the four bits 1, 2, 4 and 8 that four local
                // fields span.
                dirtyFlags = 16L;
        }
        // The includes are invalidated as well, so the single requestRebind below covers all five
        // bindings.
        includeLinye.invalidateAll();
        includeYangzhiye.invalidateAll();
        includeYuye.invalidateAll();
        includeZhongzhiye.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flag is checked first, then each include in turn. The first one
            // with work pending returns true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeLinye.hasPendingBindings()) {
            return true;
        }
        if (includeYangzhiye.hasPendingBindings()) {
            return true;
        }
        if (includeYuye.hasPendingBindings()) {
            return true;
        }
        if (includeZhongzhiye.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the includes run, so a change made while
            // they run marks the binding dirty again instead of being lost.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includeLinye);
        ViewDataBinding.executeBindingsOn(includeYangzhiye);
        ViewDataBinding.executeBindingsOn(includeYuye);
        ViewDataBinding.executeBindingsOn(includeZhongzhiye);
    }
}
