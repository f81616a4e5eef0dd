/*
 * Binds a home screen layout rooted in a ScrollView, mapping 20 id-tagged ImageViews, TextViews
 * and LinearLayouts into slots 1 to 20 and handing them to the superclass. The constructor keeps
 * the root as mRootView, clears its tag, registers the binding on the root and schedules the first
 * pass. executeBindings() only resets the flags, so no view values are written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import xa.telecom.revitalizationt.R;

/**
 * Binding with no included layouts. INCLUDES is null, the superclass gets 0, and executeBindings(), hasPendingBindings() and invalidateAll()
 * touch only this object's own flags.
 */
public class HomeBinding extends CardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Ids start at slot 1 because slot 0 holds the root ScrollView.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.home_tv_location, 1);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_ybnh, 2);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_tv_nh_num, 3);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_jch, 4);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_tv_jch_num, 5);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_tph, 6);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_tv_tph_num, 7);
        VIEWS_WITH_IDS.put(R.id.home_tv_functionary_more, 8);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_cqjj, 9);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_lwbz, 10);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_cgmy, 11);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_shzz, 12);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_zwgk, 13);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_cqdt, 14);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_zwfw, 15);
        VIEWS_WITH_IDS.put(R.id.home_img_fxyp, 16);
        VIEWS_WITH_IDS.put(R.id.home_img_spth, 17);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_hxxcj, 18);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_szcj, 19);
        VIEWS_WITH_IDS.put(R.id.home_ll_functionary_rhzf, 20);
    }

    /**
     * Set to -1 in the constructor, 0x1 by invalidateAll() and 0 by executeBindings(). Any nonzero
     * value makes hasPendingBindings() return true.
     */
    private long mDirtyFlags;
    /**
     * Root ScrollView from slot 0. Unlike the mapped views, it is not passed to the superclass
     * constructor.
     */
    private final ScrollView mRootView;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the root slot plus the 20 mapped ids. The highest index read, 20, must stay below
        // it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, INCLUDES, VIEWS_WITH_IDS));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. For example, the first two arguments are the
        // ImageViews at slots 16 and 17 (home_img_fxyp, home_img_spth), so a new view must go
        // where the superclass signature expects it.
        super(bindingComponent, root, 0
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
        );
        mDirtyFlags = -1;
        mRootView = (ScrollView) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules executeBindings(). Until that runs,
        // hasPendingBindings() returns true.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
