/*
 * Builds the profile layout binding. mapBindings fills a 10-slot array, with the root LinearLayout
 * at 0 and the nine ids of sViewsWithIds at 1 to 9. The private constructor passes the image, two
 * row layouts and six TextViews to ImageRowBaseBinding and keeps the root itself. executeBindings
 * writes no view values, so the dirty flags only show whether the first scheduled rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class MyProfileBindingImpl extends ImageRowBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_img_photo, 1);
        sViewsWithIds.put(R.id.my_tv_username, 2);
        sViewsWithIds.put(R.id.my_tv_job, 3);
        sViewsWithIds.put(R.id.my_tv_unit, 4);
        sViewsWithIds.put(R.id.my_tv_village, 5);
        sViewsWithIds.put(R.id.my_ll_role, 6);
        sViewsWithIds.put(R.id.my_ll_version, 7);
        sViewsWithIds.put(R.id.my_tv_version, 8);
        sViewsWithIds.put(R.id.my_tv_exit, 9);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;


    public MyProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base's parameter order, grouped by type, not in slot order. my_img_photo
        // from slot 1 comes first, then the layouts from slots 6 and 7, then the TextViews, with
        // my_tv_exit from slot 9 before my_tv_job from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // ImageRowBaseBinding receives no root view, so the LinearLayout from slot 0 is held here.
        // Its tag is cleared before setRootTag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True after construction, since invalidateAll leaves 0x1, and false once executeBindings
     * resets the flags to 0.
     */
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
