/*
 * Maps a twelve-slot form layout with no includes onto PeasantGatherBaseBinding: the root
 * RelativeLayout in slot 0 and eleven id views in slots 1 to 11. The constructor casts the slots
 * into the base fields, clears the root's mapping tag and calls invalidateAll. With no bound
 * expressions, the rest only moves a dirty flag: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class PeasantGatherBinding extends PeasantGatherBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 11 are assigned in this listed order. The constructor then picks from them in
    // base-parameter order instead.
    sViewsWithIds.put(R.id.peasant_gather_etname, 1);
    sViewsWithIds.put(R.id.peasant_gather_ll_cardtype, 2);
    sViewsWithIds.put(R.id.peasant_gather_tv_cardtype, 3);
    sViewsWithIds.put(R.id.peasant_gather_et_cardnumber, 4);
    sViewsWithIds.put(R.id.peasant_gather_ll_empty_door, 5);
    sViewsWithIds.put(R.id.peasant_gather_tv_empty_door, 6);
    sViewsWithIds.put(R.id.peasant_gather_ll_xz, 7);
    sViewsWithIds.put(R.id.peasant_gather_tv_xz, 8);
    sViewsWithIds.put(R.id.peasant_gather_ll_bqazd, 9);
    sViewsWithIds.put(R.id.peasant_gather_tv_bqazd, 10);
    sViewsWithIds.put(R.id.peasant_gather_tvnext, 11);
  }
  /**
   * All bits are set, so the form counts as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public PeasantGatherBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private PeasantGatherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in base-parameter order, e.g. etCardId from slot 4 before etName
    // from slot 1. Swapping two EditText or TextView slots compiles but binds the wrong view.
    super(bindingComponent, root, 0
        , (EditText) bindings[4]
        , (EditText) bindings[1]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[7]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[11]
        );
    // Slot 0 is both the mapped root and the base rootLayout field, so there is no separate
    // private root here.
    this.rootLayout.setTag(null);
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
      // 1 is 1 shifted left by the zero local fields passed to super.
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
