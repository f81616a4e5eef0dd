/*
 * Binds an ItemModel into a list row. setInfo stores the model and sets dirty bit 0x1, and
 * executeBindings, run after requestRebind, copies the model's date, fxfs and jcpf_desc strings
 * into three private text views. invalidateAll sets bit 0x2 to force a full refresh, and either
 * bit triggers the same writes.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.ItemModel;
import xa.telecom.revitalizationt.R;

public class JcpfItemBinding extends InfoTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the view handed to InfoTextBinding has an id entry. Slots 1 to 3 are filled by
        // mapBindings from the layout's tagged views.
        sViewsWithIds.put(R.id.gd_jcpf_item_fxlx, 4);
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView textOne;
    @NonNull
    private final TextView textTwo;
    @NonNull
    private final TextView textThree;
    private long mDirtyFlags = -1L;
    public JcpfItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private JcpfItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // The three row texts are private and are written only by executeBindings. Clearing each
        // tag removes the marker mapBindings used to find it.
        this.textOne = (TextView) bindings[1];
        this.textOne.setTag(null);
        this.textTwo = (TextView) bindings[2];
        this.textTwo.setTag(null);
        this.textThree = (TextView) bindings[3];
        this.textThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setInfo(@Nullable ItemModel Info) {
        this.mDetailInfo = Info;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit from invalidateAll, so a full rebind already queued is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock. A setInfo that arrives while the
        // texts below are written therefore sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ItemModel info = this.mDetailInfo;
        java.lang.String infoFxfs = null;
        java.lang.String infoJcpf_desc = null;
        java.lang.String infoDate = null;

        // The 0x3L mask covers both flags. Right after construction the flags are 0x2, and 0x2 &
        // 0x3 = 0x2, so the texts are written even if setInfo was never called. With a null model,
        // all three strings stay null and each view receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read info
            if (info != null) {
                // read info.jcpf_desc
                infoJcpf_desc = info.getJcpfDesc();
                // read info.date
                infoDate = info.getDate();
                // read info.fxfs
                infoFxfs = info.getFxfs();
            }
        }
        // Order of the writes: textOne gets the date, textTwo gets fxfs and textThree gets
        // jcpf_desc.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textOne, infoDate);
            TextViewBindingAdapter.setText(this.textTwo, infoFxfs);
            TextViewBindingAdapter.setText(this.textThree, infoJcpf_desc);
        }
    }
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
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
            // Uses bit 0x2, leaving 0x1 for model changes; both bits fall inside the 0x3L mask
            // checked by executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
