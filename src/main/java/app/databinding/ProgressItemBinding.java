/*
 * Binds one list item. setDetailItem stores an ItemModel and marks it dirty, and executeBindings
 * later copies the model's name, type, card id and phone into four text views. A seven-slot array
 * from mapBindings supplies slots 0 to 4 for tagged views, and slots 5 and 6 for the id-only
 * "more" text and the progress bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.ItemModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.BGAProgressBar;

public class ProgressItemBinding extends ProgressItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_tv_functionary_more, 5);
        sViewsWithIds.put(R.id.family_details01_item_progress, 6);
    }

    // views
    private final LinearLayout llRoot;
    /**
     * These four views carry binding expressions but have no public field, so they are held
     * privately for executeBindings.
     */
    private final TextView tvTitle;
    private final TextView tvSubtitle;
    private final TextView tvValue;
    private final TextView tvLabel;
    private long mDirtyFlags = -1L;

    public ProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BGAProgressBar) bindings[6]
                , (TextView) bindings[5]
        );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[2];
        this.tvSubtitle.setTag(null);
        this.tvValue = (TextView) bindings[3];
        this.tvValue.setTag(null);
        this.tvLabel = (TextView) bindings[4];
        this.tvLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the detailItem variable, so the full-invalidation flag is 0x2.
            // executeBindings tests both bits through the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under one lock. A setDetailItem that lands after this
            // point sets its bit again and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemModel detailItem = this.mDetailItem;

        String tvTitleString = null;
        String tvSubtitleString = null;
        String tvLabelString = null;
        String tvValueString = null;

        // Example: after setDetailItem on a bound item the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the getters run. With a null model the getters are skipped and the strings
        // stay null.
        if ((dirtyFlags & 0x3L) != 0 && detailItem != null) {
            tvLabelString = detailItem.getPoorPhone();
            tvTitleString = detailItem.getPoorName();
            tvValueString = detailItem.getPoorCardId();
            tvSubtitleString = detailItem.getPoorTypeValue();
        }

        // This check is separate from the null check, so a null model still reaches setText and
        // blanks all four views instead of leaving the previous item's text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleString);
            TextViewBindingAdapter.setText(this.tvSubtitle, tvSubtitleString);
            TextViewBindingAdapter.setText(this.tvValue, tvValueString);
            TextViewBindingAdapter.setText(this.tvLabel, tvLabelString);
        }
    }

    @Override
    public void setDetailItem(ItemModel detailItem) {
        this.mDetailItem = detailItem;
        synchronized (this) {
            // The OR keeps any other pending bit, such as a full invalidation that has not yet
            // run.
            mDirtyFlags |= 0x1L;
        }
        // BR id of the detail item variable
        notifyPropertyChanged(8);
        // The texts change in a later executeBindings pass rather than inside this setter.
        super.requestRebind();
    }

}
