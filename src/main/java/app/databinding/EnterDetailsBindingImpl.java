/*
 * Maps the seventeen-slot view tree of activity_enter_details onto EnterDetailsBinding.
 * mapBindings puts the root in slot 0 and the id-mapped views in slots 1 to 16, and the private
 * constructor reorders those slots into the base's parameter order. After wiring, invalidateAll
 * sets the one dirty flag and schedules a rebind; executeBindings only clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.WordWrapView;

/**
 * Binding for activity_enter_details. The root is passed to the base as mRootLayout. No values are bound.
 */
public class EnterDetailsBindingImpl extends EnterDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here are the indices the private constructor reads back; for instance, slot
        // 16, the submit TextView, becomes mSubmitText.
        sViewsWithIds.put(R.id.enter_details_tv_name, 1);
        sViewsWithIds.put(R.id.enter_details_tv_number, 2);
        sViewsWithIds.put(R.id.enter_details_tv_type, 3);
        sViewsWithIds.put(R.id.enter_details_ll_time, 4);
        sViewsWithIds.put(R.id.enter_details_tv_time, 5);
        sViewsWithIds.put(R.id.enter_details_ll_way, 6);
        sViewsWithIds.put(R.id.enter_details_tv_way, 7);
        sViewsWithIds.put(R.id.enter_details_fxlx_wordWrapView, 8);
        sViewsWithIds.put(R.id.enter_details_yzrzh_wordWrapView, 9);
        sViewsWithIds.put(R.id.enter_details_sbz_wordWrapView, 10);
        sViewsWithIds.put(R.id.enter_details_et_zfcg, 11);
        sViewsWithIds.put(R.id.enter_details_tv_zfmj, 12);
        sViewsWithIds.put(R.id.enter_details_tv_rjcsr, 13);
        sViewsWithIds.put(R.id.enter_details_tv_jtldrs, 14);
        sViewsWithIds.put(R.id.enter_details_tv_jtrks, 15);
        sViewsWithIds.put(R.id.enter_details_tv_sumbit, 16);
    }
    // views
    private long mDirtyFlags = -1L;
    public EnterDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slots 0 to 16, so adding an id-mapped view needs a new slot and a larger
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EnterDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Arguments follow the base order, not slot order: the second argument,
        // mZfcgEdit, is slot 11, and the last, mYzrzhWordWrap, is slot 9.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (EditText) bindings[11]
            , (WordWrapView) bindings[10]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (WordWrapView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (WordWrapView) bindings[9]
            );
        // Clears the tag the root carried in the layout, now that its slot is mapped.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Starts with the flag set, so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Only one flag bit exists, 0x1, because no variables or includes are declared here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
