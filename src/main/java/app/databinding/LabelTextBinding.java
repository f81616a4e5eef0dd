/*
 * Binds one ItemModel to four TextViews. setDetailItem stores the item, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings later reads four strings from the item and writes them to
 * the views. Bit 0x2 marks a full refresh set by invalidateAll, and either bit triggers the same
 * full write. In these methods, every read and write of mDirtyFlags happens under
 * synchronized(this), while the item itself is read outside the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LabelTextBinding extends TextItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds the five views only through their binding tags and fills
     * slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewIds = null;
    // views
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final android.widget.TextView secondText;
    @NonNull
    private final android.widget.TextView thirdText;
    @NonNull
    private final android.widget.LinearLayout containerLayout;

    public LabelTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    private LabelTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the only view handed to TextItemBaseBinding; slots 0, 1, 3 and 4 are kept here
        // as the container and three text views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.firstText = (android.widget.TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[3];
        this.secondText.setTag(null);
        this.thirdText = (android.widget.TextView) bindings[4];
        this.thirdText.setTag(null);
        // tvText is a base class field, so its tag is cleared here along with the locally held
        // views, before setRootTag runs.
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and drops a pending 0x1; that is harmless because
                // executeBindings treats both bits alike through the 0x3 mask.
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

    @Override
    public void setDetailItem(@Nullable app.model.ItemModel DetailItem) {
        // The item is stored before the flag is raised under the lock, so a pass that sees bit 0x1
        // also sees this item.
        this.mDetailItem = DetailItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the bound item
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a setDetailItem arriving mid-pass sets
        // its bit again and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.ItemModel detailItem = mDetailItem;
        java.lang.String detailItemLabelText = null;
        java.lang.String detailItemContentText = null;
        java.lang.String detailItemContentSecondText = null;
        java.lang.String detailItemLabelSecondText = null;

        // Example: after setDetailItem the flags are 0x1, and 0x1 & 0x3 is nonzero; after
        // invalidateAll they are 0x2, also nonzero. With a null item, all four strings stay null
        // and the views receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (detailItem != null) {
                    // read detailItem.getLabelText()
                    detailItemLabelText = detailItem.getLabelText();
                    // read detailItem.getContentText()
                    detailItemContentText = detailItem.getContentText();
                    // read detailItem.getContentSecondText()
                    detailItemContentSecondText = detailItem.getContentSecondText();
                    // read detailItem.getLabelSecondText()
                    detailItemLabelSecondText = detailItem.getLabelSecondText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairing does not follow declaration order: secondText gets contentSecondText,
            // thirdText gets labelSecondText, and the base tvText gets contentText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, detailItemLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, detailItemContentSecondText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, detailItemLabelSecondText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, detailItemContentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailItem
        flag 1 (0x2L): null
    flag mapping end*/
}
