/*
 * Concrete binding for the income and expense layout with no bound variables. The constructor maps
 * the layout's views into a slot array, passes slots 1 to 6 to the superclass and keeps slot 0 as
 * the root, then calls invalidateAll. The overrides only track one dirty-flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.mvvm.app.databinding.ActivityIncomeAndExpensesBinding;
import xa.telecom.revitalizationt.R;

/**
 * A root LinearLayout with the five amount fields and the submit button. No values are bound.
 */
public class IncomeAndExpenseBinding extends ActivityIncomeAndExpensesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root, which needs no id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.income_btn_submit, 1);
        sViewsWithIds.put(R.id.income_et_cc, 2);
        sViewsWithIds.put(R.id.income_et_gz, 3);
        sViewsWithIds.put(R.id.income_et_jy, 4);
        sViewsWithIds.put(R.id.income_et_zy, 5);
        sViewsWithIds.put(R.id.spend_et_jy, 6);
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    /**
     * Starts with every bit set, so the binding reads as dirty even before invalidateAll narrows
     * the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    public IncomeAndExpenseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncomeAndExpenseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers: slot 1 must be a Button and slots 2 to 6 EditTexts.
        // Moving an id in the map without changing its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the flags, which makes hasPendingBindings
            // return false afterwards.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
