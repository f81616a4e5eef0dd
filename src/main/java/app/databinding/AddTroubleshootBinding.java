/*
 * Wires one inflated screen layout to the typed view fields declared in TroubleshootBaseBinding.
 * The static tables tell ViewDataBinding.mapBindings which of 23 slots each view or included
 * layout lands in. The private constructor casts those slots into the base fields, clears the
 * lookup tags and calls invalidateAll. That call marks this binding and its three included child
 * bindings dirty and requests a rebind, after which executeBindings clears the dirty flag and runs
 * each child's bindings. hasPendingBindings reports true while this binding or any child still has
 * work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AddTroubleshootBinding extends TroubleshootBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    // The three layouts included inside the view in slot 1 go, in order, to slots 2, 3 and 4. The
    // constructor reads them back from exactly those slots, so the two int arrays must stay
    // aligned with the casts below.
    sIncludes.setIncludes(1, new String[] {"add_troubleshoot_fxpc", "add_troubleshoot_fzxx", "add_troubleshoot_pcrz"}, new int[] {2, 3, 4}, new int[] {xa.telecom.revitalizationt.R.layout.add_troubleshoot_fxpc, xa.telecom.revitalizationt.R.layout.add_troubleshoot_fzxx, xa.telecom.revitalizationt.R.layout.add_troubleshoot_pcrz});
    // Maps each view id to its slot. The views in slots 0 and 1 have no entry here, and the
    // constructor clears their tags after mapping.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_img_back, 5);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_ll_hudetails, 6);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_name, 7);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_cardnum, 8);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_type, 9);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_progress, 10);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_progress, 11);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_sfxcfx, 12);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_xcsj, 13);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_jtldlrs, 14);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_hdbrs, 15);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_zxsrs, 16);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_ywjyrs, 17);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_cjrs, 18);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_wgrs, 19);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_fxpc, 20);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_fzxx, 21);
    sViewsWithIds.put(xa.telecom.revitalizationt.R.id.add_troubleshoot_tv_pcrz, 22);
  }
  // views
  private final LinearLayout mRootLayout;
  /**
   * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public AddTroubleshootBinding(DataBindingComponent bindingComponent, View root) {
    // 23 is the slot count: the root is slot 0, the including layout is slot 1, the three includes
    // are slots 2 to 4 and eighteen id views are slots 5 to 22.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private AddTroubleshootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example,
    // cardNumberText takes slot 8 (add_troubleshoot_tv_cardnum) while nameText takes slot 7. The 3
    // is the local-field count, which fixes the bit that invalidateAll sets.
    super(bindingComponent, root, 3
        , (ReportBaseBinding) bindings[2]
        , (AddTroubleshootFzxxBinding) bindings[3]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[6]
        , (PcrzBaseBinding) bindings[4]
        , (ProgressBar) bindings[10]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[8]
        , (TextView) bindings[18]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[15]
        , (TextView) bindings[14]
        , (TextView) bindings[7]
        , (TextView) bindings[22]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[19]
        , (TextView) bindings[13]
        , (TextView) bindings[17]
        , (TextView) bindings[16]
        );
    // Clears the tag that mapping used on the root view in slot 0; slot 1 gets the same treatment
    // just below.
    this.rootLayout.setTag(null);
    this.mRootLayout = (LinearLayout) bindings[1];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind, so the includes are bound without an
    // explicit call from outside.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is cleared before the children run, so an invalidateAll that arrives during the
      // child passes leaves it set for the next pass.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.fxpcLayout);
    ViewDataBinding.executeBindingsOn(this.fzxxLayout);
    ViewDataBinding.executeBindingsOn(this.pcrzLayout);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The own flag is read under the same lock that executeBindings and invalidateAll use. The
      // children are then asked in turn, and the first one with pending work ends the search.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (fxpcLayout.hasPendingBindings()) {
      return true;
    }
    if (fzxxLayout.hasPendingBindings()) {
      return true;
    }
    if (pcrzLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 is 1 shifted left by the local-field count 3 passed to super. The sibling bindings
      // follow the same pattern: 32 for five fields and 1 for none.
      mDirtyFlags = 8;
    }
    fxpcLayout.invalidateAll();
    fzxxLayout.invalidateAll();
    pcrzLayout.invalidateAll();
    // Runs after the children are invalidated, so one rebind of this binding also reaches its
    // includes through executeBindings.
    requestRebind();
  }
}
