/*
 * Binds a layout with a LinearLayout root, a seek bar, one LinearLayout and ten TextViews, and no
 * included layouts. The public constructor maps 13 slots by view id, and the private one hands
 * them to the superclass, clears a tag, registers on the root and calls invalidateAll(). Only bit
 * 0 of the flags is ever set, and executeBindings() just clears them, so no view values are
 * written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.warkiz.widget.IndicatorSeekBar;

import xa.telecom.revitalizationt.R;

public class GdSettingBinding extends AbstractGdSettingBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    private long mDirtyFlags;

    static {
        // No included layouts, so mapBindings fills only the root slot and the id slots listed
        // below.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.gd_szxx_tv_year, 1);
        VIEWS_WITH_IDS.put(R.id.gd_sz_ll_cjjd, 2);
        VIEWS_WITH_IDS.put(R.id.gd_sz_seekbar, 3);
        VIEWS_WITH_IDS.put(R.id.gd_sz_tv_gzxsr, 4);
        VIEWS_WITH_IDS.put(R.id.gd_sz_tv_jyxsr, 5);
        VIEWS_WITH_IDS.put(R.id.gd_sz_tv_scxsr, 6);
        VIEWS_WITH_IDS.put(R.id.gd_sz_tv_zyxsr, 7);
        VIEWS_WITH_IDS.put(R.id.gd_sz_tv_scjyxzc, 8);
        VIEWS_WITH_IDS.put(R.id.gd_sz_tv_nsr, 9);
        VIEWS_WITH_IDS.put(R.id.gd_sz_tv_ncsr, 10);
        VIEWS_WITH_IDS.put(R.id.gd_sz_tv_jtrjcsr, 11);
        VIEWS_WITH_IDS.put(R.id.gd_sz_tv_edit, 12);
    }

    public GdSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is slot 0 for the root plus the twelve ids above. A view added at slot 13 needs this
        // count raised to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private GdSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, is passed next to last and slot 1 last; every index from
        // 0 to 12 is read once.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (IndicatorSeekBar) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        mDirtyFlags = -1;
        // Clears the tag on the superclass's root field before this binding is stored on the root
        // view.
        this.root.setTag(null);
        setRootTag(root);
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
        // With no includes, nothing besides this object's own flags can be pending.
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
