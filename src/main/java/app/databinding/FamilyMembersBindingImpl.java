/*
 * Wires the family members section. mapBindings fills a three-slot array, with the root at 0 and
 * the static block's two ids at 1 and 2, and the private constructor passes those views to the
 * base. invalidateAll then schedules the first pass, which only clears the dirty flags because no
 * variables are bound.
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

import me.jingbin.library.ByRecyclerView;

import xa.telecom.revitalizationt.R;

/**
 * Binding for the family members section (layout general_detail_jtcy): a root LinearLayout, the add
 * TextView and a ByRecyclerView. No values are bound.
 */
public class FamilyMembersBindingImpl extends FamilyMembersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The value is the array slot mapBindings gives the view with this id; slot 0 belongs to
        // the root.
        sViewsWithIds.put(R.id.gd_jtcy_byrecycleview, 1);
        sViewsWithIds.put(R.id.gd_jtcy_tv_add, 2);
    }
    private long mDirtyFlags = -1L;
    public FamilyMembersBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FamilyMembersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in order: slot 2, the add TextView, becomes titleText, and slot 0,
        // the root, becomes contentLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ByRecyclerView) bindings[1]
        );
        // Clears the tag the layout gave the root for mapping once mapping is done; setRootTag
        // then stores this binding on the root so the binding can be found from the view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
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
