/*
 * Connects one inflated details layout to the fields of FamilyDetailsBaseBinding. Following the
 * static tables, mapBindings places the root, two plain container layouts, five included layouts
 * and seven id views into 15 slots. The constructor casts them into the base fields and then calls
 * invalidateAll. From there, invalidateAll, executeBindings and hasPendingBindings each handle
 * this binding's own dirty flag together with all five includes, always in the order top, zzy,
 * yzy, yy, ly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class FamilyDetailsBinding extends FamilyDetailsBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The single include under slot 1 goes to slot 3. The four includes under slot 2 go to slots 4
    // to 7 in array order, so zzy is slot 4 and ly is slot 7.
    sIncludes.setIncludes(1, new String[] {"family_details_top"}, new int[] {3}, new int[] {R.layout.family_details_top});
    sIncludes.setIncludes(2, new String[] {"family_details03_layout_zzy", "family_details03_layout_yzy", "family_details03_layout_yy", "family_details03_layout_ly"}, new int[] {4, 5, 6, 7}, new int[] {R.layout.family_details03_layout_zzy, R.layout.family_details03_layout_yzy, R.layout.family_details03_layout_yy, R.layout.family_details03_layout_ly});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.family_details_03_gridview, 8);
    sViewsWithIds.put(R.id.family_details_03_tv_zhongzhiye, 9);
    sViewsWithIds.put(R.id.family_details_03_tv_yangzhiye, 10);
    sViewsWithIds.put(R.id.family_details_03_tv_yuye, 11);
    sViewsWithIds.put(R.id.family_details_03_tv_linye, 12);
    sViewsWithIds.put(R.id.family_details_03_step, 13);
    sViewsWithIds.put(R.id.family_details_03_finish, 14);
  }
  // views
  private final LinearLayout firstLayout;
  private final LinearLayout secondLayout;
  /**
   * All bits are set at construction, so the binding reads as pending until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FamilyDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FamilyDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are five local fields, and arguments follow the base parameter order. finishText takes
    // slot 14, the view with id family_details_03_finish, and finishButton takes slot 13, the view
    // with id family_details_03_step.
    super(bindingComponent, root, 5
        , (TextView) bindings[14]
        , (GridView) bindings[8]
        , (LoginFormBinding) bindings[7]
        , (FmDtsYzyBinding) bindings[5]
        , (FamilyDetailsYyBinding) bindings[6]
        , (FormInputBaseBinding) bindings[4]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[9]
        , (RelativeLayout) bindings[0]
        , (FamilyDetailsTopBinding) bindings[3]
        );
    this.rootLayout.setTag(null);
    // Slots 1 and 2 are the containers that hold the includes. They are kept only here, and their
    // mapping tags are cleared.
    this.firstLayout = (LinearLayout) bindings[1];
    this.firstLayout.setTag(null);
    this.secondLayout = (LinearLayout) bindings[2];
    this.secondLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Children run in slot order 3 to 7 after this binding's flag has been cleared.
    ViewDataBinding.executeBindingsOn(this.includedTopLayout);
    ViewDataBinding.executeBindingsOn(this.zzyLayout);
    ViewDataBinding.executeBindingsOn(this.yzyLayout);
    ViewDataBinding.executeBindingsOn(this.yyLayout);
    ViewDataBinding.executeBindingsOn(this.lyLayout);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedTopLayout.hasPendingBindings()) {
      return true;
    }
    if (zzyLayout.hasPendingBindings()) {
      return true;
    }
    if (yzyLayout.hasPendingBindings()) {
      return true;
    }
    if (yyLayout.hasPendingBindings()) {
      return true;
    }
    if (lyLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 32 is 1 shifted left by the five local fields passed to super.
      mDirtyFlags = 32;
    }
    includedTopLayout.invalidateAll();
    zzyLayout.invalidateAll();
    yzyLayout.invalidateAll();
    yyLayout.invalidateAll();
    lyLayout.invalidateAll();
    requestRebind();
  }
}
