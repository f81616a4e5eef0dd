/*
 * Binds a layout that includes family_details_top inside the LinearLayout at slot 1, so it manages
 * a child binding, includedLayout, besides its own views. invalidateAll and hasPendingBindings
 * both consult the child, and executeBindings runs the child's pending bindings after clearing its
 * own flag.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class FamilyDetailsQtzfBindingImpl
    extends AbstractFamilyDetailsTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

  //qtzfLayout
    @NonNull
    private final LinearLayout qtzfLayout;

    private long mDirtyFlags = -1L;

  @SuppressLint("RestrictedApi")
  public FamilyDetailsQtzfBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
  }

  static {
    // 7 matches the slot count given to mapBindings; setIncludes says the view at slot 1 holds one
    // include, family_details_top, whose binding goes into slot 2 and is built from
    // R.layout.family_details_top.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, new String[] {"family_details_top"}, new int[] {2}, new int[] {R.layout.family_details_top});
  }

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.family_details_qtzf_view, 3);
        sViewsWithIds.put(R.id.family_details_qtzf_add, 4);
        sViewsWithIds.put(R.id.family_details_qtzf_step, 5);
        sViewsWithIds.put(R.id.family_details_qtzf_finish, 6);
    }

  private FamilyDetailsQtzfBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
    // localFieldCount is 1 here, unlike 0 in the other bindings, and slot 2 is cast to
    // FamilyDetailsTopBinding, the include's binding object.
    super(component, root, 1
        , (LinearLayout) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[0]
        , (FamilyDetailsTopBinding) bindings[2]
        );
    this.container.setTag(null);
    this.qtzfLayout = (LinearLayout) bindings[1];
    this.qtzfLayout.setTag(null);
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
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // With one local field counted, the whole-refresh mark is 2 instead of the 1 used
                // by bindings with none.
                mDirtyFlags = 2;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass as this one.
        executeBindingsOn(includedLayout);
        // batch finished
    }
}
