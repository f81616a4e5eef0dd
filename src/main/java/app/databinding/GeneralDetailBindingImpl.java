/*
 * Builds a screen from seven included sub-layouts and eight heading TextViews, and keeps the
 * included bindings in step with this one. The static tables tell mapBindings to create child
 * bindings for the includes at slots 2 to 8, inside the view at slot 1, and to find the headings
 * at slots 9 to 16. The private constructor passes all of these to GeneralDetailBinding.
 * invalidateAll, hasPendingBindings and executeBindings each forward to the seven child bindings,
 * so a pass on this screen also covers each section.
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

public class GeneralDetailBindingImpl extends GeneralDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 17 slots. setIncludes(1, ...) places the includes inside the view at slot
        // 1. The three arrays are read in parallel, so the i-th name, slot and layout resource
        // describe one include; for example, general_detail_jcxx goes to slot 2 with
        // R.layout.general_detail_jcxx.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            1,
            new String[]{"general_detail_jcxx", "general_detail_jtcy", "general_detail_scshtj", "general_detail_hcy", "general_detail_szxx", "general_detail_nhxq", "general_detail_jcpf"},
            new int[]{2, 3, 4, 5, 6, 7, 8},
            new int[]{R.layout.general_detail_jcxx, R.layout.general_detail_jtcy, R.layout.general_detail_scshtj, R.layout.general_detail_hcy, R.layout.general_detail_szxx, R.layout.general_detail_nhxq, R.layout.general_detail_jcpf});
        // The heading order here differs from the constructor's argument order; for example,
        // gd_tv_hcy is slot 16 but is the first TextView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gd_tv_jcxx, 9);
        sViewsWithIds.put(R.id.gd_tv_jtcy, 10);
        sViewsWithIds.put(R.id.gd_tv_scshtj, 11);
        sViewsWithIds.put(R.id.gd_tv_qtzf, 12);
        sViewsWithIds.put(R.id.gd_tv_szxx, 13);
        sViewsWithIds.put(R.id.gd_tv_nhxq, 14);
        sViewsWithIds.put(R.id.gd_tv_jcpf, 15);
        sViewsWithIds.put(R.id.gd_tv_hcy, 16);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final LinearLayout bottomLayout;

    public GeneralDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0, the include container at 1, seven includes at 2 to 8 and eight
        // headings at 9 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GeneralDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Child bindings are cast from slots 2 to 8 in an order that differs from the setIncludes
        // order. For example, the first argument is slot 8, which setIncludes fills from
        // general_detail_jcpf, and it is cast to HcyListBaseBinding.
        super(bindingComponent, root, 7
            , (HcyListBaseBinding) bindings[8]
            , (AddressSectionBinding) bindings[2]
            , (FamilyMembersBinding) bindings[3]
            , (SafetyDetailBaseBinding) bindings[7]
            , (RecyclerListBinding) bindings[5]
            , (InspectionFormBinding) bindings[4]
            , (AbstractGdSettingBinding) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            );
        // Slot 0, the root, and slot 1, the container of the includes, are kept only in these
        // private fields, and their tags are cleared after mapping.
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // invalidate target
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value here makes hasPendingBindings return true before the children
                // are consulted.
                mDirtyFlags = 0x80L;
        }
        // Each child is marked dirty as well, so its views are refreshed when executeBindings runs
        // it through executeBindingsOn.
        basicSection.invalidateAll();
        memberSection.invalidateAll();
        scshSection.invalidateAll();
        qtzfSection.invalidateAll();
        incomeSection.invalidateAll();
        nhxqSection.invalidateAll();
        scoreSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's flag first, then each child in turn, and returns true at the first
        // one with work. It returns false only when all eight bindings are clean.
        if (basicSection.hasPendingBindings()) {
            return true;
        }
        if (memberSection.hasPendingBindings()) {
            return true;
        }
        if (scshSection.hasPendingBindings()) {
            return true;
        }
        if (qtzfSection.hasPendingBindings()) {
            return true;
        }
        if (incomeSection.hasPendingBindings()) {
            return true;
        }
        if (nhxqSection.hasPendingBindings()) {
            return true;
        }
        if (scoreSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing specific to do with dirty flag.  Call executeBindingsOn child-view DataBinders.
        executeBindingsOn(basicSection);
        // executeBindingsOn runs each child's pending bindings now, in this fixed order, rather
        // than leaving them to the child's own scheduled rebind.
        executeBindingsOn(memberSection);
        executeBindingsOn(scshSection);
        executeBindingsOn(qtzfSection);
        executeBindingsOn(incomeSection);
        executeBindingsOn(nhxqSection);
        executeBindingsOn(scoreSection);
    }
}
