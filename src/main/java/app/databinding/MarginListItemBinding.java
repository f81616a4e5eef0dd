/*
 * Binds a list row whose seven TextViews show the fields of an ItemModel. In an 11-slot array,
 * slots 8 to 10 are found by id and slots 0 to 7 through the layout's binding tags; four views go
 * to the base class and the rest are kept here. setViewModel stores the model and marks it dirty,
 * and executeBindings later copies the model's strings into the TextViews. Two dirty bits are
 * used: 0x1 for a new model and 0x2 for a full invalidate.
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

public class MarginListItemBinding extends TextRowBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.margin_list_item_tv_first, 8);
        sViewsWithIds.put(R.id.margin_list_item_tv_type, 9);
        sViewsWithIds.put(R.id.margin_list_item_ll_zpfx, 10);
    }
    // views
    private final LinearLayout mRoot;
    private final TextView mTvName;
    private final TextView mTvCode;
    private final TextView mTvAmount;
    private final TextView mTvUnit;
    private final TextView mTvRatio;
    private final TextView mTvLabel;

    private long mDirtyFlags = -1L;

    public MarginListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MarginListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
        );
        this.valueOne.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTvName = (TextView) bindings[1];
        this.mTvName.setTag(null);
        this.mTvCode = (TextView) bindings[2];
        this.mTvCode.setTag(null);
        this.mTvAmount = (TextView) bindings[4];
        this.mTvAmount.setTag(null);
        this.mTvUnit = (TextView) bindings[5];
        this.mTvUnit.setTag(null);
        this.mTvRatio = (TextView) bindings[6];
        this.mTvRatio.setTag(null);
        this.mTvLabel = (TextView) bindings[7];
        this.mTvLabel.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setViewModel(ItemModel item) {
        this.viewModel = item;
        synchronized (this) {
            // OR keeps any pending invalidate bit. For example, right after construction the flags
            // are 0x2, and this call makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding, using property id 5, before scheduling
        // the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock means a setViewModel call made during this pass
            // sets its bit again and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so all seven strings come from the same object even
        // if setViewModel runs during the pass.
        ItemModel item = this.viewModel;
        String value = null;
        String name = null;
        String code = null;
        String amount = null;
        String unit = null;
        String ratio = null;
        String label = null;

        // Mask 0x3 covers both bits, so either a new model or a full invalidate refreshes every
        // field. With a null model the strings stay null and each TextView is given null text,
        // which leaves it blank.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            label = item.getLabel();
            unit = item.getUnit();
            amount = item.getAmount();
            name = item.getName();
            value = item.getValue();
            code = item.getCode();
            ratio = item.getRatio();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueOne, value);
            TextViewBindingAdapter.setText(this.mTvName, name);
            TextViewBindingAdapter.setText(this.mTvCode, code);
            TextViewBindingAdapter.setText(this.mTvAmount, amount);
            TextViewBindingAdapter.setText(this.mTvUnit, unit);
            TextViewBindingAdapter.setText(this.mTvRatio, ratio);
            TextViewBindingAdapter.setText(this.mTvLabel, label);
        }
    }

}
