/*
 * Wires the detail screen from an inflated root into a fourteen-slot array. Slot 0 is the root,
 * slot 1 is a container holding six includes in slots 2 to 7, and slots 8 to 13 are heading text
 * views found by id. Every lifecycle method handles this binding's own flag and then repeats the
 * same step on each of the six included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class MarginDetailBinding extends MarginDetailBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // Names, slots and layout ids are parallel arrays matched by index. For example, the fourth
    // entry, general_detail_szxx_zxt, is bound into slot 5 from R.layout.general_detail_szxx_zxt.
    // All six sit inside the view at slot 1.
    sIncludes.setIncludes(1, new String[] {"marigin_detail_jcxx", "general_detail_jtcy", "margin_detail_scshtj", "general_detail_szxx_zxt", "general_detail_lbcsbz", "general_detail_xscs"}, new int[] {2, 3, 4, 5, 6, 7}, new int[] {R.layout.marigin_detail_jcxx, R.layout.general_detail_jtcy, R.layout.margin_detail_scshtj, R.layout.general_detail_szxx_zxt, R.layout.general_detail_lbcsbz, R.layout.general_detail_xscs});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gd_tv_jcxx, 8);
    sViewsWithIds.put(R.id.gd_tv_jtcy, 9);
    sViewsWithIds.put(R.id.gd_tv_scshtj, 10);
    sViewsWithIds.put(R.id.gd_tv_szxx, 11);
    sViewsWithIds.put(R.id.gd_tv_lbcsbz, 12);
    sViewsWithIds.put(R.id.gd_tv_hcy, 13);
  }

  // views
  private final LinearLayout llJcxx;

  private final LinearLayout llJtcy;

  private long mDirtyFlags = -1L;

  public MarginDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private MarginDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the local field count, one per include. The casts follow the base constructor's
    // parameter order; for example, slot 13 goes to tvHcy and slot 8 goes to tvJcxx.
    super(bindingComponent, root, 6
        , (InspectionInfoLayoutBase) bindings[2]
        , (FamilyMembersBinding) bindings[3]
        , (CardInfoBinding) bindings[6]
        , (GeneralDetailSzxxZxtBinding) bindings[4]
        , (ChartPanelBinding) bindings[5]
        , (TextView) bindings[13]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (StepBinding) bindings[7]
        );
    // llJcxx is the root view at slot 0 and llJtcy is the include container at slot 1. Neither has
    // a public field, and their marker tags are cleared so the views no longer carry binding tags.
    this.llJcxx = (LinearLayout) bindings[0];
    this.llJcxx.setTag(null);
    this.llJtcy = (LinearLayout) bindings[1];
    this.llJtcy.setTag(null);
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
    // Checks stop at the first child that reports pending work, so later children are not queried.
    if (jcxxInclude.hasPendingBindings()) {
      return true;
    }
    if (jtcyInclude.hasPendingBindings()) {
      return true;
    }
    if (szxxInclude.hasPendingBindings()) {
      return true;
    }
    if (lbcsbzInclude.hasPendingBindings()) {
      return true;
    }
    if (scshtjInclude.hasPendingBindings()) {
      return true;
    }
    if (xscsInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bits 0x1 to 0x20 belong to the six local fields, so the full-invalidation flag is the next
      // bit, 0x40 (1 << 6).
      mDirtyFlags = 0x40L;
    }
    // Each child is invalidated too; skipping one would leave its section showing stale values
    // after a full refresh.
    jcxxInclude.invalidateAll();
    jtcyInclude.invalidateAll();
    szxxInclude.invalidateAll();
    lbcsbzInclude.invalidateAll();
    scshtjInclude.invalidateAll();
    xscsInclude.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
    // Own flags are cleared first. Then each child runs its pending bindings synchronously, in the
    // same order that invalidateAll uses.
    ViewDataBinding.executeBindingsOn(jcxxInclude);
    ViewDataBinding.executeBindingsOn(jtcyInclude);
    ViewDataBinding.executeBindingsOn(szxxInclude);
    ViewDataBinding.executeBindingsOn(lbcsbzInclude);
    ViewDataBinding.executeBindingsOn(scshtjInclude);
    ViewDataBinding.executeBindingsOn(xscsInclude);
  }
}
