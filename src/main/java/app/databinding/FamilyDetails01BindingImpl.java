/*
 * Inflates the family-details list layout into a six-slot array. Slot 1 is a container whose
 * include fills slot 2 with a FamilyDetailsTopBinding, and slots 3 to 5 come from the id table.
 * Invalidation, pending checks and execution each handle this binding's own flag and then pass on
 * to that included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

import xa.telecom.revitalizationt.R;

public class FamilyDetails01BindingImpl extends FamilyDetails01Binding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Declares one include inside the view at slot 1: the layout family_details_top, bound into
    // slot 2.
    sIncludes.setIncludes(1, new String[] {"family_details_top"}, new int[] {2}, new int[] {R.layout.family_details_top});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.family_details01_recyclerview, 3);
    sViewsWithIds.put(R.id.family_details01_tv_add, 4);
    sViewsWithIds.put(R.id.family_details01_tv_next, 5);
  }

  // views
  private final LinearLayout mboundView1;

  private long mDirtyFlags = -1L;

  public FamilyDetails01BindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FamilyDetails01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ByRecyclerView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[0]
        , (FamilyDetailsTopBinding) bindings[2]
        );
    this.rootLayout.setTag(null);
    // Slot 1 has no public field. It is held here so its marker tag can be cleared.
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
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
    // The included binding keeps its own flags, so an idle parent can still report pending work
    // that comes from the child.
    if (includedFamilyInfo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The one local field takes bit 0x1, so the full-invalidation flag is the next bit, 0x2.
      mDirtyFlags = 0x2L;
    }
    // The child is invalidated as well; otherwise its views would keep old values after a full
    // refresh.
    includedFamilyInfo.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
    // Runs the child's pending bindings synchronously within this same pass.
    ViewDataBinding.executeBindingsOn(includedFamilyInfo);
  }
}
