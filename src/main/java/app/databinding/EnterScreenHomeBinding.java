/*
 * Maps a seven-slot layout onto ThreeLayoutBaseBinding. Slot 0 is the root LinearLayout, kept here
 * as mboundView0; slots 1 to 3 are the three entry LinearLayouts, and slots 4 to 6 are their
 * TextViews. The private constructor passes slots 1 to 6 to the base in slot order, and
 * invalidateAll then sets the single dirty flag that executeBindings clears.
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

/**
 * Binding for activity_enter_a_screen: three entry LinearLayouts, each holding one TextView. No values are bound.
 */
public class EnterScreenHomeBinding extends ThreeLayoutBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Layouts take 1 to 3 and TextViews take 4 to 6 in the same dqpc, jzpc, rcpc order, so
        // layout slot n pairs with TextView slot n + 3.
        sViewsWithIds.put(R.id.enter_a_screen_home_ll_dqpc, 1);
        sViewsWithIds.put(R.id.enter_a_screen_home_ll_jzpc, 2);
        sViewsWithIds.put(R.id.enter_a_screen_home_ll_rcpc, 3);
        sViewsWithIds.put(R.id.enter_a_screen_home_tv_dqpc, 4);
        sViewsWithIds.put(R.id.enter_a_screen_home_tv_jzpc, 5);
        sViewsWithIds.put(R.id.enter_a_screen_home_tv_rcpc, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    public EnterScreenHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers the root plus the six id-mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EnterScreenHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Full invalidation assigns the single bit rather than OR-ing it in, since no other
            // bit exists.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
