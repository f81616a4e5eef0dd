/*
 * Inflated history-list views are sorted into array slots by ViewDataBinding.mapBindings. The
 * three id-mapped views go to the superclass, and the root LinearLayout is kept here.
 * invalidateAll, hasPendingBindings and executeBindings only track whether a rebind is pending,
 * because executeBindings writes nothing into any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import xa.telecom.revitalizationt.R;

/**
 * Binds the history list screen onto FragmentEnterHistoryBinding. It has no expressions, only three views
 * found by id.
 */
public class EnterHistoryBinding extends FragmentEnterHistoryBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to array slots 1 to 3; slot 0 is not listed here and is read back as the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enter_history_et_search, 1);
        sViewsWithIds.put(R.id.enter_history_refreshLayout, 2);
        sViewsWithIds.put(R.id.enter_history_byrecycleview, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1L sets every bit, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public EnterHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root at index 0 plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EnterHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows FragmentEnterHistoryBinding, not slot order. A wrong cast fails at
        // construction.
        super(bindingComponent, root, 0
            , (ByRecyclerView) bindings[3]
            , (EditText) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment, not OR: any earlier bits are replaced by the single 0x1 bit.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released; the pass it schedules ends in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole pass; hasPendingBindings then returns false until the
            // next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
