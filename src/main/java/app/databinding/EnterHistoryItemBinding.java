/*
 * Binds one ItemModel to six text views of a history row. setPerson stores the model and sets
 * dirty bit 0x1, and invalidateAll, run at the end of construction, sets bit 0x2. When either bit
 * is set, executeBindings reads six getters and writes them into the views. Five mapped views are
 * handed to the superclass constructor and the other three are held here.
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

public class EnterHistoryItemBinding extends PersonInfoBinding {

    /**
     * There are no included layouts, so mapBindings finds views only through binding tags and the
     * id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The one view found by resource id takes slot 7, after slots 0 to 6, which gives the
        // array size 8 used below.
        sViewsWithIds.put(R.id.enter_history_item_tv_first, 7);
    }
    // views
    private final LinearLayout mRootItem;
    private final TextView mTvFirst;
    private final TextView mTvSecond;

    public EnterHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EnterHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mValueText2.setTag(null);
        this.mValueText3.setTag(null);
        this.mValueText4.setTag(null);
        this.mValueText5.setTag(null);
        this.mRootItem = (LinearLayout) bindings[0];
        this.mRootItem.setTag(null);
        this.mTvFirst = (TextView) bindings[1];
        this.mTvFirst.setTag(null);
        this.mTvSecond = (TextView) bindings[2];
        this.mTvSecond.setTag(null);
        // invalidateAll comes after every field is assigned, so the first binding pass it
        // schedules finds all views in place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setPerson on another thread during
        // this pass sets its bit again and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemModel person = mPerson;
        java.lang.String personFirstText = null;
        java.lang.String personThirdText = null;
        java.lang.String personSecondText = null;
        java.lang.String personFifthText = null;
        java.lang.String personSeventhText = null;
        java.lang.String personSixthText = null;

        // Mask 0x3 covers both the setPerson bit and the invalidateAll bit. For example, after
        // setPerson(null) the flags are 0x1, the getters are skipped and all six views are passed
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (person != null) {
                    // read person.getFirstText()
                    personFirstText = person.getFirstText();
                    // read person.getThirdText()
                    personThirdText = person.getThirdText();
                    // read person.getSecondText()
                    personSecondText = person.getSecondText();
                    // read person.getFifthText()
                    personFifthText = person.getFifthText();
                    // read person.getSeventhText()
                    personSeventhText = person.getSeventhText();
                    // read person.getSixthText()
                    personSixthText = person.getSixthText();
                }
        }
        // The mapping is crossed: mValueText2 gets the third text, mValueText3 the seventh,
        // mValueText4 the fifth and mValueText5 the sixth; getFourthText is not read here.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mValueText2, personThirdText);
            TextViewBindingAdapter.setText(this.mValueText3, personSeventhText);
            TextViewBindingAdapter.setText(this.mValueText4, personFifthText);
            TextViewBindingAdapter.setText(this.mValueText5, personSixthText);
            TextViewBindingAdapter.setText(this.mTvFirst, personFirstText);
            TextViewBindingAdapter.setText(this.mTvSecond, personSecondText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction this is already true, because invalidateAll replaced the all-ones
            // initial value with 0x2; it stays true until executeBindings zeroes the flags.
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
            // OR keeps a pending 0x2 from invalidateAll, so a full pass is not dropped when a
            // person is set before that pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 is dropped; 0x2 alone still
                // passes the 0x3 mask, so the next pass reads the same getters.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
