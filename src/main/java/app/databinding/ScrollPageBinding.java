/*
 * Binds a page layout with a nested scroll view, three RelativeLayout containers and two
 * ViewStubs, with no data expressions. mapBindings fills a seven-slot array: slots 1 to 6 come
 * from the id table and the FrameLayout at slot 0 from its binding tag. The stubs are wrapped in
 * ViewStubProxy objects before going to the base class. A binding pass clears the flag and then
 * runs any pending bindings of stubs that have been inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.MyNestedScrollView;

public class ScrollPageBinding extends ScrollStubBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.mns_base, 1);
        sViewsWithIds.put(R.id.header_container, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.vs_error_refresh, 4);
        sViewsWithIds.put(R.id.vs_loading, 5);
        sViewsWithIds.put(R.id.title_container, 6);
    }


    private long mDirtyFlags = -1L;

    public ScrollPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ScrollPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[2]
                , (MyNestedScrollView) bindings[1]
                , (FrameLayout) bindings[0]
                , (RelativeLayout) bindings[6]
                , new ViewStubProxy((ViewStub) bindings[4])
                , new ViewStubProxy((ViewStub) bindings[5])
        );
        // mContainer is slot 0, the FrameLayout given as the base class's container argument; its
        // tag is cleared after mapping.
        this.mContainer.setTag(null);
        // Linking each proxy to this binding means a layout inflated from the stub becomes a child
        // whose rebind requests go through this binding.
        this.mErrorStub.setContainingBinding(this);
        this.mLoadingStub.setContainingBinding(this);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, so a stub that was never shown is
        // skipped.
        if (this.mErrorStub.getBinding() != null) {
            executeBindingsOn(this.mErrorStub.getBinding());
        }
        if (this.mLoadingStub.getBinding() != null) {
            executeBindingsOn(this.mLoadingStub.getBinding());
        }
    }
}
