/*
 * Binding for the list screen. mapBindings collects the root and four id-mapped views into an
 * array, and the private constructor casts each slot to the type GeneralListBaseBinding expects.
 * There are no expressions, so the dirty-flag cycle only sets and clears one bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import xa.telecom.revitalizationt.R;

public class GeneralListBinding extends GeneralListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers are the indexes read in the private constructor. For example, the
        // search field lands in bindings[1] and the recycler view in bindings[4].
        sViewsWithIds.put(R.id.general_list_et_search, 1);
        sViewsWithIds.put(R.id.general_list_tv_total, 2);
        sViewsWithIds.put(R.id.general_list_refreshLayout, 3);
        sViewsWithIds.put(R.id.general_list_byrecycleview, 4);
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    private long mDirtyFlags = -1L;
    public GeneralListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GeneralListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, so bindings[4] comes first, cast to
        // ByRecyclerView. A view of the wrong type throws ClassCastException here. Swapping the
        // EditText and TextView slots would still pass both casts, because EditText extends
        // TextView.
        super(bindingComponent, root, 0
            , (ByRecyclerView) bindings[4]
            , (EditText) bindings[1]
            , (SmartRefreshLayout) bindings[3]
            , (TextView) bindings[2]
        );
        // The root is kept in this class, not the base class, and its tag is cleared like every
        // other mapped view's.
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty and schedules its first rebind.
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
