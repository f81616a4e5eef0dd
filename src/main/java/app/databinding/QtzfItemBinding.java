/*
 * Binds a list item layout of text rows, two nested LinearLayouts and a plain View, with no data
 * expressions. In a 12-slot array, slots 1 to 11 come from the id table and slot 0, the root, from
 * its binding tag; the root is kept here and the rest go to the base class. setItem accepts an
 * ItemModel but touches neither the views nor the dirty flag, so only invalidateAll schedules a
 * pass, and that pass only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ItemModel;
import xa.telecom.revitalizationt.R;

public class QtzfItemBinding extends HouseItemBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.item_qtzf_tv_title, 1);
        sViewsWithIds.put(R.id.item_qtzf_tv_zfjg, 2);
        sViewsWithIds.put(R.id.item_qtzf_tv_zfmj, 3);
        sViewsWithIds.put(R.id.item_qtzf_tv_zyzf, 4);
        sViewsWithIds.put(R.id.item_qtzf_ll_fzyzf, 5);
        sViewsWithIds.put(R.id.item_qtzf_tv_fzyzfxzfly, 6);
        sViewsWithIds.put(R.id.item_qtzf_view_fzyzf, 7);
        sViewsWithIds.put(R.id.item_qtzf_tv_wssl, 8);
        sViewsWithIds.put(R.id.item_qtzf_ll_zfdj, 9);
        sViewsWithIds.put(R.id.item_qtzf_tv_zfdj, 10);
        sViewsWithIds.put(R.id.item_qtzf_tv_wf, 11);
    }

    // views
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1L;

    public QtzfItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private QtzfItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: the two LinearLayouts
        // (slots 5 and 9) come first and the plain View (slot 7) comes last.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[7]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Using 0x2 here rather than 0x1 makes no difference, because only zero versus nonzero
            // is ever checked.
            mDirtyFlags = 0x2L;
        }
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setItem(ItemModel item) {
    }
}
