/*
 * Builds the binding for a form layout from an inflated root. mapBindings fills a thirty-four-slot
 * array: slot 0 is the root RelativeLayout and slots 1 to 33 are the views listed by id. The
 * private constructor casts each slot into the positional parameters of
 * FamilyDetails02BaseBinding. The layout has no variables or expressions, so the dirty-flag
 * methods only track and clear a single full-invalidation bit, and callers work with the public
 * view fields directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.WordWrapView;

public class TpjcProductionOfLifeBindingImpl extends FamilyDetails02BaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the slot the constructor casts. For example, fd_sc_et_jbnt goes to slot 2,
    // which becomes etInput, and fd_sc_wwp goes to slot 3, which becomes wordWrapView.
    sViewsWithIds.put(R.id.family_details_02_sv_production, 1);
    sViewsWithIds.put(R.id.fd_sc_et_jbnt, 2);
    sViewsWithIds.put(R.id.fd_sc_wwp, 3);
    sViewsWithIds.put(R.id.family_details_02_ll_zfjg, 4);
    sViewsWithIds.put(R.id.family_details_02_tv_zfjg, 5);
    sViewsWithIds.put(R.id.fd_sh_wyzf_rg, 6);
    sViewsWithIds.put(R.id.fd_sh_wyzf_rby, 7);
    sViewsWithIds.put(R.id.fd_sh_wyzf_rbn, 8);
    sViewsWithIds.put(R.id.fd_sh_zyzf_rg, 9);
    sViewsWithIds.put(R.id.fd_sh_zyzf_rby, 10);
    sViewsWithIds.put(R.id.fd_sh_zyzf_rbn, 11);
    sViewsWithIds.put(R.id.family_details_02_ll_fzyzf, 12);
    sViewsWithIds.put(R.id.family_details_02_tv_fzyzf, 13);
    sViewsWithIds.put(R.id.family_details_02_view_fzyzf, 14);
    sViewsWithIds.put(R.id.family_details_02_ll_wssl, 15);
    sViewsWithIds.put(R.id.family_details_02_tv_wssl, 16);
    sViewsWithIds.put(R.id.fd_sh_dlyd_rg, 17);
    sViewsWithIds.put(R.id.fd_sh_dlyd_rby, 18);
    sViewsWithIds.put(R.id.fd_sh_dlyd_rbn, 19);
    sViewsWithIds.put(R.id.fd_sh_zls_rg, 20);
    sViewsWithIds.put(R.id.fd_sh_zls_rby, 21);
    sViewsWithIds.put(R.id.fd_sh_zls_rbn, 22);
    sViewsWithIds.put(R.id.fd_sh_wlkd_rg, 23);
    sViewsWithIds.put(R.id.fd_sh_wlkd_rby, 24);
    sViewsWithIds.put(R.id.fd_sh_wlkd_rbn, 25);
    // Slots 26 to 29 fill llSecondA, tvSecondA, llSecondB and tvSecondB, in that order.
    sViewsWithIds.put(R.id.fd_sh_ll_cslx, 26);
    sViewsWithIds.put(R.id.fd_sh_tv_cslx, 27);
    sViewsWithIds.put(R.id.fd_sh_ll_pwlx, 28);
    sViewsWithIds.put(R.id.fd_sh_tv_pwlx, 29);
    sViewsWithIds.put(R.id.fd_sh_hfcsfmb_rg, 30);
    sViewsWithIds.put(R.id.fd_sh_hfcsfmb_rby, 31);
    sViewsWithIds.put(R.id.fd_sh_hfcsfmb_rbn, 32);
    // Slot 33 becomes tvLast.
    sViewsWithIds.put(R.id.production_of_life_ok, 33);
  }

  private long mDirtyFlags = -1L;

  public TpjcProductionOfLifeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count of 34 is one slot for the root plus the 33 id entries above. A new id entry would
    // take slot 34, and this count must grow with it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private TpjcProductionOfLifeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is zero because nothing here is observed. The casts follow the base
    // constructor's order; for example, llTop takes slot 12, llMiddle slot 15 and llBottom slot 4,
    // and the ScrollView from slot 1 fills the fourth argument.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[4]
        , (ScrollView) bindings[1]
        , (TextView) bindings[13]
        , (TextView) bindings[16]
        , (TextView) bindings[5]
        , (View) bindings[14]
        , (EditText) bindings[2]
        , (WordWrapView) bindings[3]
        , (RadioButton) bindings[19]
        , (RadioButton) bindings[18]
        , (RadioGroup) bindings[17]
        , (RadioButton) bindings[32]
        , (RadioButton) bindings[31]
        , (RadioGroup) bindings[30]
        , (LinearLayout) bindings[26]
        , (LinearLayout) bindings[28]
        , (TextView) bindings[27]
        , (TextView) bindings[29]
        , (RadioButton) bindings[25]
        , (RadioButton) bindings[24]
        , (RadioGroup) bindings[23]
        , (RadioButton) bindings[8]
        , (RadioButton) bindings[7]
        , (RadioGroup) bindings[6]
        , (RadioButton) bindings[22]
        , (RadioButton) bindings[21]
        , (RadioGroup) bindings[20]
        , (RadioButton) bindings[11]
        , (RadioButton) bindings[10]
        , (RadioGroup) bindings[9]
        , (TextView) bindings[33]
        , (RelativeLayout) bindings[0]
        );
    // Only the root carried a binding tag. The other views were found by id, so they need no tag
    // clearing.
    this.rlRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This stays true from construction until the first executeBindings, because the flags start
      // at -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // With no local fields or variables, 0x1 is the only flag.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to apply, so a pass only resets the flags that hasPendingBindings
    // reads.
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }
}
