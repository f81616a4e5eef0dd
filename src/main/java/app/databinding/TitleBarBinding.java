/*
 * Binds a three-slot layout: the root RelativeLayout at slot 0, an ImageView (iv_base_titlebar_bg)
 * at slot 1 and a Toolbar (tb_base_title) at slot 2, handed to AbstractToolbarBinding by position.
 * It binds no values; mDirtyFlags only tracks whether a pass is pending.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class TitleBarBinding
    extends AbstractToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private long mDirtyFlags = -1L;

  @SuppressLint("RestrictedApi")
  public TitleBarBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_base_titlebar_bg, 1);
        sViewsWithIds.put(R.id.tb_base_title, 2);
    }

  private TitleBarBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
    // Argument order is ImageView, root, Toolbar, so bindings[1] comes before bindings[0]; a cast
    // that doesn't match the inflated view throws ClassCastException during construction.
    super(component, root, 0
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (Toolbar) bindings[2]
        );
    this.containerLayout.setTag(null);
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
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending mark; there are no values to push to the views.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
