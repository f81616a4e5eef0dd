/*
 * Binds a screen built from five included layouts and five TextViews to ScrollContentBinding. The
 * constructor maps ids and include tags into a 12-slot array. It passes the included bindings and
 * the text views to the base class and keeps the two tagged LinearLayouts in fields of its own.
 * Each call that deals with dirty state is forwarded to all five included bindings, so pending,
 * invalidated and executed work always covers the whole screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class VillageFeelingBindingImpl extends ScrollContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    private long dirtyFlags = -1L;

    static {
        // The 12 slots are: 0 for the root, 1 for the layout that holds the includes, 2 to 6 for
        // the included bindings, and 7 to 11 for the text views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The three arrays line up by position, so the first layout name, slot 2 and the first
        // resource id describe one include. mapBindings stores each include's binding in its slot,
        // which is why the constructor casts slots 2 to 6 to binding types rather than to views.
        sIncludes.setIncludes(1, new String[]{"village_feeling_jcxx", "village_feeling_rkxx", "village_feeling_sctj",
                        "village_feeling_fzzk", "village_feeling_ccy"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.village_feeling_jcxx, R.layout.village_feeling_rkxx,
                        R.layout.village_feeling_sctj, R.layout.village_feeling_fzzk,
                        R.layout.village_feeling_ccy});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.village_feeling_tv_jcxx, 7);
        sViewsWithIds.put(R.id.village_feeling_tv_rkxx, 8);
        sViewsWithIds.put(R.id.village_feeling_tv_sctj, 9);
        sViewsWithIds.put(R.id.village_feeling_tv_fzzk, 10);
        sViewsWithIds.put(R.id.village_feeling_tv_ccy, 11);
    }

    public VillageFeelingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private VillageFeelingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 reserves one local observer slot per included binding. Slot 2, the
        // village_feeling_jcxx include, becomes the FooterBinding, and slot 5, the
        // village_feeling_fzzk include, is cast to HeaderBinding, the same base class that
        // VillageFeelingFzzkBindingImpl extends.
        super(bindingComponent, root, 5,
                (CcyFormBinding) bindings[6], (HeaderBinding) bindings[5],
                (FooterBinding) bindings[2], (SideMenuBinding) bindings[3],
                (TabBinding) bindings[4], (TextView) bindings[11], (TextView) bindings[10],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);

        // The two tagged LinearLayouts in slots 0 and 1 are not base class fields, so they are
        // stored here, and their mapping tags are cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }

        // Work pending in any included binding counts as pending here, so a caller that checks
        // only this binding still sees the state of every part.
        if (footerPanel.hasPendingBindings()) return true;
        if (sidePanel.hasPendingBindings()) return true;
        if (tabPanel.hasPendingBindings()) return true;
        if (headerPanel.hasPendingBindings()) return true;
        if (formPanel.hasPendingBindings()) return true;

        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 1 << 5, the bit just past the five reserved slots; any nonzero value reads as
            // pending.
            this.dirtyFlags = 32;
        }


        // The included bindings are invalidated too, so the rebind requested below refreshes every
        // part of the screen.
        footerPanel.invalidateAll();
        sidePanel.invalidateAll();
        tabPanel.invalidateAll();
        headerPanel.invalidateAll();
        formPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Each included binding's pending work runs now, inside this pass, in the same order as
        // the invalidation above.
        ViewDataBinding.executeBindingsOn(this.footerPanel);
        ViewDataBinding.executeBindingsOn(this.sidePanel);
        ViewDataBinding.executeBindingsOn(this.tabPanel);
        ViewDataBinding.executeBindingsOn(this.headerPanel);
        ViewDataBinding.executeBindingsOn(this.formPanel);
    }
}
