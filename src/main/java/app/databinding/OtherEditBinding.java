/*
 * Concrete binding for an edit layout with no bound variables. The constructor maps the views into
 * a four-slot array, hands them to AbstractOtherEditBinding in that class's parameter order, tags
 * the root and calls invalidateAll. The remaining overrides only set, test and clear one
 * dirty-flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

/**
 * A root RelativeLayout, the LinearLayout that holds the house rows, and the add and ok buttons.
 * No values are bound.
 */
public class OtherEditBinding extends AbstractOtherEditBinding {

    /**
     * There are no included layouts, so mapBindings looks up only the ids in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qtzf_edit_ll_house, 1);
        sViewsWithIds.put(R.id.qtzf_edit_add, 2);
        sViewsWithIds.put(R.id.qtzf_edit_ok, 3);
    }
    private long mDirtyFlags = -1L;

    public OtherEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and the three id views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OtherEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the superclass as 2, 1, 3, then 0, not in slot order. Each cast must
        // match that position's parameter type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        // editView is a superclass field; its tag is cleared before setRootTag attaches this
        // binding to root.
        this.editView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
