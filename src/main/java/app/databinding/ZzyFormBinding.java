/*
 * Binds a small form of three EditTexts inside a LinearLayout, with no data expressions. In a
 * four-slot array, slots 1 to 3 come from the id table and slot 0 from its binding tag, and all
 * four views go to the base class. A binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class ZzyFormBinding extends FormInputBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fm_dts_layout_zzy_et_lx, 1);
        sViewsWithIds.put(R.id.fm_dts_layout_zzy_et_gm, 2);
        sViewsWithIds.put(R.id.fm_dts_layout_zzy_et_yjr, 3);
    }

    private long mDirtyFlags = -1L;

    public ZzyFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ZzyFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The EditTexts are passed in the base constructor's order, slots 2, 1 and 3. Since all
        // three share a type, a swap would not fail a cast but would assign the wrong fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
        );
        // Clears the root layout's view tag after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
