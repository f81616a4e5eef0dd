/*
 * Binds a panel layout that nests two other layouts inside its second LinearLayout and has no data
 * expressions of its own. The static tables tell mapBindings where each view lands in a six-slot
 * array, and the constructor hands those slots to the base class, which holds the nested bindings
 * as headerPanel and footerPanel. Invalidating, checking for pending work and executing are each
 * passed on to both nested bindings, so the panel counts as settled only when both children are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class DetailPanelBinding extends ContentPanelBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 and 1 are the two LinearLayouts, 2 and 3 are the layouts included inside
        // the view at slot 1, and 4 and 5 are the TextViews found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"empty_detail_jcxx", "general_detail_jtcy"}
                , new int[]{2, 3}, new int[]{R.layout.empty_detail_jcxx
                , R.layout.general_detail_jtcy});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_tv_jcxx, 4);
        sViewsWithIds.put(R.id.ed_tv_jtcy, 5);
    }

    // views
    private final LinearLayout mFirstLayout;
    private final LinearLayout mSecondLayout;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll call overwrites it.
     */
    private long mDirtyFlags = -1L;

    public DetailPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DetailPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to SummaryBinding and slot 3 to FamilyMembersBinding, matching the
        // include order above.
        super(bindingComponent, root, 2
                , (SummaryBinding) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (FamilyMembersBinding) bindings[3]
        );
        this.mFirstLayout = (LinearLayout) bindings[0];
        this.mFirstLayout.setTag(null);
        this.mSecondLayout = (LinearLayout) bindings[1];
        this.mSecondLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The nested bindings keep their own dirty state; without these calls a full invalidate
        // would not redraw them.
        headerPanel.invalidateAll();
        footerPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerPanel.hasPendingBindings()) {
            return true;
        }
        if (footerPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The own flags are cleared without being read, because this layout binds no
            // expressions; the real work is flushing both children.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerPanel);
        executeBindingsOn(footerPanel);
    }
}
