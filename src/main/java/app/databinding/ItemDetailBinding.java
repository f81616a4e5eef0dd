/*
 * Binds one ItemModel to a header text and five numbered text views. setPerson stores the model
 * and sets bit 0x1, and invalidateAll, run at the end of construction, sets bit 0x2. When either
 * bit is set, executeBindings reads the header and the first to fifth texts and writes them into
 * the views. The header view is handed to the superclass and reached here as mTextView.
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

public class ItemDetailBinding extends PersonNameItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all 7 slots are filled from binding tags in the layout, so each of these
     * views must carry one.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRootLayout;
    private final TextView mTvOne;
    private final TextView mTvTwo;
    private final TextView mTvThree;
    private final TextView mTvFour;
    private final TextView mTvFive;

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root and slot 1 is the header passed up to the superclass; slots 2 to 6 become
     * mTvOne to mTvFive in order.
     */
    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTvOne = (TextView) bindings[2];
        this.mTvOne.setTag(null);
        this.mTvTwo = (TextView) bindings[3];
        this.mTvTwo.setTag(null);
        this.mTvThree = (TextView) bindings[4];
        this.mTvThree.setTag(null);
        this.mTvFour = (TextView) bindings[5];
        this.mTvFour.setTag(null);
        this.mTvFive = (TextView) bindings[6];
        this.mTvFive.setTag(null);
        this.mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setPerson on another thread during
        // this pass leaves its bit set for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemModel person = mPerson;
        java.lang.String personFifthText = null;
        java.lang.String textView = null;
        java.lang.String personThirdText = null;
        java.lang.String personFourthText = null;
        java.lang.String personFirstText = null;
        java.lang.String personSecondText = null;

        // Example: after setPerson(null) the flags are 0x1, and 0x1 & 0x3 is nonzero. The getters
        // are skipped and all six views are passed null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (person != null) {
                    // read person.getFifthText()
                    personFifthText = person.getFifthText();
                    // read person.getThirdText()
                    personThirdText = person.getThirdText();
                    // read person.getFourthText()
                    personFourthText = person.getFourthText();
                    // read person.getFirstText()
                    personFirstText = person.getFirstText();
                    // read person.getSecondText()
                    personSecondText = person.getSecondText();
                    // read person.getHeaderText()
                    textView = person.getHeaderText();
                }
        }
        // The mapping is direct: the first to fifth texts go to mTvOne to mTvFive, and
        // getHeaderText goes into mTextView.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mTvOne, personFirstText);
            TextViewBindingAdapter.setText(this.mTvTwo, personSecondText);
            TextViewBindingAdapter.setText(this.mTvThree, personThirdText);
            TextViewBindingAdapter.setText(this.mTvFour, personFourthText);
            TextViewBindingAdapter.setText(this.mTvFive, personFifthText);
            TextViewBindingAdapter.setText(this.mTextView, textView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
    public void setPerson(ItemModel Person) {
        this.mPerson = Person;
        synchronized(this) {
            // OR keeps a pending 0x2 from construction, so the first pass still counts as a full
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones initial value and any pending 0x1; both bits
                // pass the 0x3 mask, so the next pass does the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
