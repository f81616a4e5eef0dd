/*
 * Concrete binding for a 24-slot login layout: mapBindings fills slot 0 with the root
 * RelativeLayout and slots 1 to 23 from the ids in sViewsWithIds, and the private constructor
 * passes them to LoginBaseBinding by position. No values are bound; mDirtyFlags alone records
 * whether a pass is pending, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class LoginBinding
    extends LoginBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private long mDirtyFlags = -1L;

  @SuppressLint("RestrictedApi")
  public LoginBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // 24 is one more than the highest slot, 23 for login_tv_ysxy.
    this(component, root, mapBindings(component, root, 24, sIncludes, sViewsWithIds));
  }

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers are the indexes read in the constructor; changing one here requires the
        // matching cast below to change too.
        sViewsWithIds.put(R.id.login_ll_gzry, 1);
        sViewsWithIds.put(R.id.login_img_gzry, 2);
        sViewsWithIds.put(R.id.login_tv_gzry, 3);
        sViewsWithIds.put(R.id.login_ll_nonghu, 4);
        sViewsWithIds.put(R.id.login_img_nh, 5);
        sViewsWithIds.put(R.id.login_tv_nh, 6);
        sViewsWithIds.put(R.id.login_layout_gzry, 7);
        sViewsWithIds.put(R.id.login_et_phone, 8);
        sViewsWithIds.put(R.id.login_img_close, 9);
        sViewsWithIds.put(R.id.login_et_psd, 10);
        sViewsWithIds.put(R.id.login_et_code, 11);
        sViewsWithIds.put(R.id.login_img_code, 12);
        sViewsWithIds.put(R.id.login_layout_nh, 13);
        sViewsWithIds.put(R.id.login_layout_nh_village, 14);
        sViewsWithIds.put(R.id.login_tv_village, 15);
        sViewsWithIds.put(R.id.login_et_nh_phone, 16);
        sViewsWithIds.put(R.id.login_img_nh_close, 17);
        sViewsWithIds.put(R.id.login_et_nh_code, 18);
        sViewsWithIds.put(R.id.login_tv_nh_code, 19);
        sViewsWithIds.put(R.id.login_btn, 20);
        sViewsWithIds.put(R.id.login_ysxy_ll, 21);
        sViewsWithIds.put(R.id.login_ysxy_img, 22);
        sViewsWithIds.put(R.id.login_tv_ysxy, 23);
    }

  private LoginBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
    // Traced example: login_btn is slot 20, so bindings[20] is cast to TextView and becomes
    // loginButton; login_et_phone is slot 8 and becomes phoneInput; slot 0 is the root and becomes
    // rootLayout.
    super(component, root, 0
        , (TextView) bindings[20]
        , (EditText) bindings[11]
        , (EditText) bindings[18]
        , (EditText) bindings[16]
        , (EditText) bindings[8]
        , (EditText) bindings[10]
        , (ImageView) bindings[9]
        , (ImageView) bindings[12]
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (ImageView) bindings[17]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[19]
        , (TextView) bindings[15]
        , (TextView) bindings[23]
        , (ImageView) bindings[22]
        , (LinearLayout) bindings[21]
        );
    // The root's mapping tag is cleared before setRootTag links the root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
      // Sets the dirty flag and schedules the first binding pass.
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
        // Flag 1 stays set until the executeBindings scheduled by requestRebind clears it; until
        // then hasPendingBindings returns true.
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
