/*
 * Binds a status layout whose root holds three ViewStubs, with the ids vs_error_refresh,
 * vs_loading and vs_empty. Each stub is wrapped in a ViewStubProxy and passed to the superclass.
 * Once a stub has been inflated into a binding, executeBindings runs that binding as well. There
 * are no variables here, so dirty bit 0x1 only marks a pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import xa.telecom.revitalizationt.R;

public class StatusViewBinding extends SectionListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_error_refresh, 1);
        sViewsWithIds.put(R.id.vs_loading, 2);
        sViewsWithIds.put(R.id.vs_empty, 3);
    }

    public StatusViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StatusViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The stubs are passed in slot order 3, 1, 2, so vs_empty comes first, then
        // vs_error_refresh and vs_loading.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[1])
            , new ViewStubProxy((ViewStub) bindings[2])
            );
        this.mRootLayout.setTag(null);
        // Each proxy gets this binding as the parent of whatever binding its stub inflates later.
        this.mSectionOneBinding.setContainingBinding(this);
        this.mSectionTwoBinding.setContainingBinding(this);
        this.mSectionThreeBinding.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
            // getBinding stays null until its stub has been inflated into a binding layout, so
            // untouched stubs are skipped.
            if (mSectionOneBinding.getBinding() != null) {
                ViewDataBinding.executeBindingsOn(mSectionOneBinding.getBinding());
            }
            if (mSectionTwoBinding.getBinding() != null) {
                ViewDataBinding.executeBindingsOn(mSectionTwoBinding.getBinding());
            }
            if (mSectionThreeBinding.getBinding() != null) {
                ViewDataBinding.executeBindingsOn(mSectionThreeBinding.getBinding());
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
