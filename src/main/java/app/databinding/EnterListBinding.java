/*
 * Builds the list screen binding from an inflated root. mapBindings walks the view tree into a
 * five-slot array, the private constructor casts each slot into the base fields, and the
 * dirty-flag methods report and clear pending work. The layout has no binding expressions, so a
 * rebind only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

import xa.telecom.revitalizationt.R;

public class EnterListBinding extends EnterListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to array slots for views that have ids but no binding tag. Slot 0 is the root,
   * so the numbering starts at 1.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.general_list_et_search, 1);
    sViewsWithIds.put(R.id.general_list_tv_hutype, 2);
    sViewsWithIds.put(R.id.enter_list_refreshLayout, 3);
    sViewsWithIds.put(R.id.enter_list_byrecycleview, 4);
  }

  /**
   * Starts with all bits set, so the binding reports pending work until its first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public EnterListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private EnterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ByRecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        , (EditText) bindings[1]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // Clears the tag that marked the root for mapBindings, so the root no longer carries a binding
    // marker.
    this.rlRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // With no local fields and no variables, bit 0x1 is the only flag and stands for a full
      // invalidation.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared under the same lock that invalidateAll and hasPendingBindings use, so
    // a concurrent invalidation is not half-seen.
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }
}
