/*
 * Binds one list row. mapBindings fills six slots, with the root at 0, the name view at 1 and the
 * static block's four ids at 2 to 5; four become public fields, and the root and name view stay
 * private. setItem stores an ItemModel, sets 0x1 and schedules a rebind, and invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under the lock and writes the item's name when
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ItemModel;
import xa.telecom.revitalizationt.R;

/**
 * Binds one general list row (layout general_list_item). The name view shows mItem's name; the
 * badge, status, progress bar and percent are set by the adapter.
 */
public class GeneralListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the name view, found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        // Values are array slots; the constructor casts slots 2 to 5 in this order, so moving an
        // id here needs its cast moved too.
        sViewsWithIds.put(R.id.general_list_item_tv_first, 2);
        sViewsWithIds.put(R.id.general_list_item_tv_percent, 3);
        sViewsWithIds.put(R.id.general_list_item_progressbar, 4);
        sViewsWithIds.put(R.id.general_list_item_tv_status, 5);
    }
    // views
    @NonNull
    public final TextView nameBadge;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    protected ItemModel mItem;

    // 0x1: item changed, 0x2: whole binding invalidated
    private long mDirtyFlags = -1L;

    public GeneralListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GeneralListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameBadge = (TextView) bindings[2];
        this.percentText = (TextView) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        this.statusText = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 instead of adding to it; nothing is lost, because
                // executeBindings tests both bits with one mask.
                mDirtyFlags = 0x2L;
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

    public void setItem(@Nullable ItemModel Item) {
        // The flag is set after the store, and executeBindings reads mItem when it runs, so if
        // several items are set before then, the last one is shown.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags in the same locked step as reading them means a setItem during
            // the pass sets a fresh bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemModel item = mItem;
        java.lang.String itemName = null;

        // After setItem, dirtyFlags is 0x1 and 0x1 & 0x3 = 1; after invalidateAll it is 0x2 and
        // 0x2 & 0x3 = 2; both read the name, while 0 skips the pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, itemName stays null, and null text leaves the name view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
