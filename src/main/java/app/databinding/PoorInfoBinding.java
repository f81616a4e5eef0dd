/*
 * Concrete binding for a 16-slot layout whose root LinearLayout is slot 0 and whose fifteen ids
 * fill slots 1 to 15, passed to PoorInfoBindingBase in a fixed positional order. It binds no
 * values; mDirtyFlags, guarded by this object's lock, records whether a pass is pending.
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

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.RatingBar;

public class PoorInfoBinding
    extends PoorInfoBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private long mDirtyFlags = -1L;

  @SuppressLint("RestrictedApi")
  public PoorInfoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // 16 covers slots 0 through 15; pd_jcxx_tv_jcpj holds the last, 15.
    this(component, root, mapBindings(component, root, 16, sIncludes, sViewsWithIds));
  }

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's number is the bindings[] index the constructor reads; e.g. pd_jcxx_tv_xm at 1
        // is read as bindings[1].
        sViewsWithIds.put(R.id.pd_jcxx_tv_xm, 1);
        sViewsWithIds.put(R.id.pd_jcxx_tv_zjh, 2);
        sViewsWithIds.put(R.id.pd_jcxx_tv_lxdh, 3);
        sViewsWithIds.put(R.id.pd_jcxx_tv_jtzz, 4);
        sViewsWithIds.put(R.id.pd_jcxx_tv_tpnd, 5);
        sViewsWithIds.put(R.id.pd_jcxx_tv_tpjch, 6);
        sViewsWithIds.put(R.id.pd_jcxx_tv_pkhsx, 7);
        sViewsWithIds.put(R.id.pd_jcxx_tv_zpyy, 8);
        sViewsWithIds.put(R.id.pd_jcxx_tv_fpfx, 9);
        sViewsWithIds.put(R.id.pd_jcxx_tv_jd, 10);
        sViewsWithIds.put(R.id.pd_jcxx_tv_wd, 11);
        sViewsWithIds.put(R.id.pd_jcxx_tv_sfsz, 12);
        sViewsWithIds.put(R.id.pd_jcxx_tv_fxyy, 13);
        sViewsWithIds.put(R.id.pd_jcxx_ratingbar, 14);
        sViewsWithIds.put(R.id.pd_jcxx_tv_jcpj, 15);
    }

  private PoorInfoBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
    // Slot 14, pd_jcxx_ratingbar, is the one non-TextView after the root and is cast to the app's
    // own RatingBar class; the others go as TextViews in the base constructor's order, starting
    // with slot 9 (pd_jcxx_tv_fpfx).
    super(component, root, 0
        , (LinearLayout) bindings[0]
        , (RatingBar) bindings[14]
        , (TextView) bindings[9]
        , (TextView) bindings[13]
        , (TextView) bindings[15]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[11]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        );
    // contentLayout is slot 0; its lookup tag is cleared, and setRootTag then links the root to this
    // binding.
    this.contentLayout.setTag(null);
    setRootTag(root);
      // Marks everything dirty and schedules the first pass; the flag stays nonzero until
      // executeBindings runs.
      invalidateAll();
  }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
