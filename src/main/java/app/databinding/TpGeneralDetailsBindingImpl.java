/*
 * Binds a detail page built from seven included section layouts, each with its own child binding,
 * plus eight header texts found by id. The superclass receives the seven child bindings and the
 * eight texts, and this class keeps the head and body layouts. Invalidation, the pending check and
 * execution all fan out from here to the seven children, so one pass on this binding refreshes
 * every section.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class TpGeneralDetailsBindingImpl extends HouseholdFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // All seven layouts are included into slot 1, the body, and take slots 2 to 8 in the order
        // of the name array. For example, general_detail_nhxq lands at slot 7 and
        // general_detail_jcpf at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1
            , new String[] {"general_detail_jcxx", "general_detail_jtcy", "general_detail_scshtj", "general_detail_hcy", "general_detail_szxx_zxt", "general_detail_nhxq", "general_detail_jcpf"}
            , new int[] {2, 3, 4, 5, 6, 7, 8}
            , new int[] {R.layout.general_detail_jcxx, R.layout.general_detail_jtcy,
                    R.layout.general_detail_scshtj
                    , R.layout.general_detail_hcy, R.layout.general_detail_szxx_zxt,
                    R.layout.general_detail_nhxq
                    , R.layout.general_detail_jcpf});
        // The eight texts take slots 9 to 16, after the head at 0, the body at 1 and the includes
        // at 2 to 8, which gives 17 slots in total.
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
    // views
    private final LinearLayout mLayoutHead;
    private final LinearLayout mLayoutBody;

    public TpGeneralDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TpGeneralDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is passed as the local field count, and each child binding is cast to its class.
        // For example, slot 7, from general_detail_nhxq, becomes a SafetyDetailBaseBinding, so
        // changing an included layout means changing its cast here.
        super(bindingComponent, root, 7
            , (HcyListBaseBinding) bindings[8]
            , (AddressSectionBinding) bindings[2]
            , (FamilyMembersBinding) bindings[3]
            , (SafetyDetailBaseBinding) bindings[7]
            , (RecyclerListBinding) bindings[5]
            , (InspectionFormBinding) bindings[4]
            , (ChartPanelBinding) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            );
        this.mLayoutHead = (LinearLayout) bindings[0];
        this.mLayoutHead.setTag(null);
        this.mLayoutBody = (LinearLayout) bindings[1];
        this.mLayoutBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 marks only this binding; each child is invalidated before
                // requestRebind, so the single pass that follows finds all of them dirty.
                mDirtyFlags = 0x80L;
        }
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
        // The children are asked in turn, and the first one with pending work returns true, so the
        // order affects only how many are checked.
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
        // executeBindingsOn runs each child's pending bindings in a fixed order, from basicSection
        // to scoreSection.
        ViewDataBinding.executeBindingsOn(basicSection);
        ViewDataBinding.executeBindingsOn(memberSection);
        ViewDataBinding.executeBindingsOn(scshSection);
        ViewDataBinding.executeBindingsOn(qtzfSection);
        ViewDataBinding.executeBindingsOn(incomeSection);
        ViewDataBinding.executeBindingsOn(nhxqSection);
        ViewDataBinding.executeBindingsOn(scoreSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
