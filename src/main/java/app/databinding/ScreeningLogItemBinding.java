/*
 * Binds one screening-log list item. setItem stores an ItemModel in the inherited mItem field and
 * marks it dirty. executeBindings later copies seven of its values into four private text views
 * and three text views inherited from ItemBaseBinding. mapBindings fills nine slots: slots 0 to 7
 * come from binding tags, and slot 8, a FrameLayout, comes from the id table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.ItemModel;

import xa.telecom.revitalizationt.R;

public class ScreeningLogItemBinding extends ItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screening_log_item_fl, 8);
    }

    // views
    private final LinearLayout mRoot;
    private final TextView mTitle;
    private final TextView mValue;
    private final TextView mSubtitle;
    private final TextView mLabel;
    private long mDirtyFlags = -1L;

    public ScreeningLogItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ScreeningLogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 2, 5 and 6 go to the parent constructor by position; the other tagged slots are
        // held here.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        this.mValue = (TextView) bindings[3];
        this.mValue.setTag(null);
        this.mSubtitle = (TextView) bindings[4];
        this.mSubtitle.setTag(null);
        this.mLabel = (TextView) bindings[7];
        this.mLabel.setTag(null);

        // The inherited text views are bound by expressions too, so their tags are cleared here as
        // well. This must follow super(...), because those fields are assigned there.
        this.mTvPoorType.setTag(null);
        this.mTvPcTime.setTag(null);
        this.mTvPcCount.setTag(null);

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
            // Bit 0x1 tracks the item variable, so a full invalidation uses 0x2, and both bits are
            // tested with the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared atomically, so a concurrent setItem is never lost: it
            // sets its bit again and requests another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemModel item = this.mItem;

        String itemPoorTypeValue = null;
        String itemPcTime = null;
        String itemPcCount = null;

        String iValue = null;
        String iSubtitle = null;
        String iLabel = null;
        String itemTitle = null;

        // Example: invalidateAll leaves the flags at 0x2, and 0x2 & 0x3 is nonzero, so with a
        // non-null item all seven getters run once. With a null item every string stays null.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            iLabel = item.getPcSituation();
            itemTitle = item.getPoorName();
            itemPoorTypeValue = item.getPoorTypeValue();
            itemPcTime = item.getPcTime();
            itemPcCount = item.getPcCount();
            iValue = item.getPoorCardId();
            iSubtitle = item.getPoorPhone();
        }

        // This check is kept apart from the item check, so a null item blanks all seven views
        // rather than leaving the last item's values.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, itemTitle);
            TextViewBindingAdapter.setText(this.mValue, iValue);
            TextViewBindingAdapter.setText(this.mSubtitle, iSubtitle);
            TextViewBindingAdapter.setText(this.mLabel, iLabel);

            // These three targets are inherited fields. Their texts follow the same dirty test as
            // the four private views.
            TextViewBindingAdapter.setText(this.mTvPoorType, itemPoorTypeValue);
            TextViewBindingAdapter.setText(this.mTvPcTime, itemPcTime);
            TextViewBindingAdapter.setText(this.mTvPcCount, itemPcCount);
        }
    }

    @Override
    public void setItem(ItemModel item) {
        this.mItem = item;
        synchronized (this) {
            // The OR preserves a pending full-invalidation bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // BR id of the item variable
        notifyPropertyChanged(13);
        // The views update in a later executeBindings pass, not inside this setter.
        super.requestRebind();
    }

}
