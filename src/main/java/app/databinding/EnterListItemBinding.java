/*
 * Fills one list row from an ItemModel. setItem stores the model, marks it dirty and requests a
 * rebind, and the scheduled executeBindings copies the model's complete, member and currentProject
 * strings into three TextViews. setItem and invalidateAll set dirty bits under the object lock,
 * and executeBindings takes them in one snapshot, so a change made during a pass is kept for the
 * next one.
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

import app.model.ItemModel;
import xa.telecom.revitalizationt.R;

public class EnterListItemBinding extends EnterHistoryBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slot 4 is found by id; slots 1 to 3 are not listed here, yet they are still cast
        // and used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enter_list_item_tv_first, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView secondaryText;
    @NonNull
    private final TextView tertiaryText;

    // 0x1: item changed, 0x2: whole binding invalidated
    private long mDirtyFlags = -1L;

    public EnterListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, the text views at 1 to 3 and the id-mapped view at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EnterListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 and then slot 3 go to the superclass; the leading 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mTvContent.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 1 and 2 have no superclass parameter, so they are held in this class's own fields,
        // each with its tag cleared like the other bound views.
        this.secondaryText = (TextView) bindings[1];
        this.secondaryText.setTag(null);
        this.tertiaryText = (TextView) bindings[2];
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets 0x2 alone, dropping a pending 0x1; executeBindings checks the 0x3 mask, so
                // either bit leads to the same full refresh.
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
    public void setItem(@Nullable ItemModel Item) {
        // mItem is written before the flag is raised, so the pass requested below reads the new
        // model.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock: a setItem arriving after this point sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemModel item = mItem;
        java.lang.String itemComplete = null;
        java.lang.String itemCurrentProject = null;
        java.lang.String itemMember = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so all
        // three strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three strings stay null, and the views below are given null
                // text.
                if (item != null) {
                    // read item.complete
                    itemComplete = item.getComplete();
                    // read item.currentProject
                    itemCurrentProject = item.getCurrentProject();
                    // read item.member
                    itemMember = item.getMember();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mTvContent shows complete, secondaryText shows member and tertiaryText shows
            // currentProject.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvContent, itemComplete);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemMember);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, itemCurrentProject);
        }
    }
}
