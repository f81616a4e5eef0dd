/*
 * Maps a five-slot layout onto FarmerHomeBaseBinding: a LinearLayout root plus four id views, with
 * no includes. The binding holds no expressions, so its only state is a dirty flag. invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class FarmerHomeBinding extends FarmerHomeBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.farmer_home_ll_knsb, 1);
    sViewsWithIds.put(R.id.farmer_home_ll_jdcx, 2);
    sViewsWithIds.put(R.id.farmer_home_ll_rxsb, 3);
    sViewsWithIds.put(R.id.farmer_home_ll_spss, 4);
  }
  // views
  private final LinearLayout mRootLayout;
  private long mDirtyFlags = -1L;

  public FarmerHomeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FarmerHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no local fields. Slot order differs from argument order: knsb is slot 1 but is
    // passed second, after jdcx from slot 2.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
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
      // 1 is 1 shifted left by zero local fields.
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
