/*
 * Fills the superclass's views for a form with one top include, three TextViews and five
 * EditTexts, using an 11-slot array from mapBindings. The rebind cycle forwards each step to the
 * one included binding, and this binding binds no expressions itself.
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

public class FamilyDetails04BindingImpl extends EditFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout bodyLayout;

    static {
        // Slot 1, the bodyLayout, hosts family_details_top in slot 2. Slots 3 to 10 are found by
        // id, and slot 0 is the root.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String[] {"family_details_top"}, new int[] {2}, new int[] {R.layout.family_details_top});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.family_details_04_tv_year, 3);
        viewIdMap.put(R.id.fd_sz_et_gzxsr, 4);
        viewIdMap.put(R.id.fd_sz_et_jyxsr, 5);
        viewIdMap.put(R.id.fd_sz_et_scxsr, 6);
        viewIdMap.put(R.id.fd_sz_et_zyxsr, 7);
        viewIdMap.put(R.id.fd_sz_et_scjyxzc, 8);
        viewIdMap.put(R.id.family_details_04_step, 9);
        viewIdMap.put(R.id.family_details_04_finish, 10);
    }

    public FamilyDetails04BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewIdMap));
    }
    private FamilyDetails04BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The EditTexts are passed from slots 4, 5, 8, 6 and 7,
        // which by id are gzxsr, jyxsr, scjyxzc, scxsr and zyxsr. The superclass parameter order
        // decides which field each one fills, and because all five are EditTexts, a wrong order
        // still compiles.
        super(bindingComponent, root, 1
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (FamilyDetailsTopBinding) bindings[2]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (EditText) bindings[8]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                );
        // mContainer is set by the superclass constructor; here its layout tag is cleared after
        // mapping.
        this.mContainer.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L is bit 1, one above the bit 1L that the single local field uses.
                dirtyFlags = 2L;
        }
        // The included binding held by the superclass is invalidated too, so one requestRebind
        // covers both bindings.
        mIncludedForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the include runs, so a change made during its run stays
            // pending.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(mIncludedForm);
    }
}
