/*
 * Binds a sixteen-slot layout: mapBindings fills an array with the root at slot 0 and the fifteen
 * ids of sViewsWithIds at slots 1 to 15, and the private constructor hands those views to
 * AddressSectionBinding by position. executeBindings sets no view values, so the only state is
 * mDirtyFlags: construction and invalidateAll mark it, requestRebind schedules a pass,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;

import xa.telecom.revitalizationt.R;

public class BasicInfoBinding
    extends AddressSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * -1 sets every bit, so hasPendingBindings is true from creation until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

  @SuppressLint("RestrictedApi")
  public BasicInfoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // 16 must be one more than the highest slot used, 15 for gd_jcxx_tv_edit, since slots 0
    // through 15 are filled.
    this(component, root, mapBindings(component, root, 16, sIncludes, sViewsWithIds));
  }

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the bindings array; the constructor reads slots by these
        // numbers, so renumbering one here means changing the matching cast below.
        sViewsWithIds.put(R.id.gd_jcxx_ll_cjjd, 1);
        sViewsWithIds.put(R.id.gd_jcxx_seekbar, 2);
        sViewsWithIds.put(R.id.gd_jcxx_tv_xm, 3);
        sViewsWithIds.put(R.id.gd_jcxx_tv_zjh, 4);
        sViewsWithIds.put(R.id.gd_jcxx_tv_lxdh, 5);
        sViewsWithIds.put(R.id.gd_jcxx_tv_jtzz, 6);
        sViewsWithIds.put(R.id.gd_jcxx_tv_hlx, 7);
        sViewsWithIds.put(R.id.gd_jcxx_tv_jd, 8);
        sViewsWithIds.put(R.id.gd_jcxx_tv_wd, 9);
        sViewsWithIds.put(R.id.gd_jcxx_tv_sfsz, 10);
        sViewsWithIds.put(R.id.gd_jcxx_tv_xz, 11);
        sViewsWithIds.put(R.id.gd_jcxx_tv_azd, 12);
        sViewsWithIds.put(R.id.gd_jcxx_tv_wgyxm, 13);
        sViewsWithIds.put(R.id.gd_jcxx_tv_wgydh, 14);
        sViewsWithIds.put(R.id.gd_jcxx_tv_edit, 15);
    }

  private BasicInfoBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
    // Arguments go by position: slot 1 is the LinearLayout for gd_jcxx_ll_cjjd, slot 2 the seek
    // bar, and the text views follow starting with slot 12 (gd_jcxx_tv_azd); a cast that doesn't
    // match the inflated view's class throws ClassCastException during construction.
    super(component, root, 0
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (IndicatorSeekBar) bindings[2]
        , (TextView) bindings[12]
        , (TextView) bindings[15]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        , (TextView) bindings[3]
        , (TextView) bindings[11]
        , (TextView) bindings[4]
        );
    // root is slot 0, the layout root; its lookup tag is cleared, and setRootTag then
    // attaches this binding to the root.
    this.root.setTag(null);
    setRootTag(root);
      // Marks the whole binding dirty and schedules the first pass.
      invalidateAll();
  }

    @Override
    public boolean hasPendingBindings() {
        // Each method that touches mDirtyFlags does so under this object's lock.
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
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
