/*
 * Finds the single WebView under a LinearLayout root and passes it to YsxyBinding. mapBindings
 * fills a 2-slot array, with the root at 0 and the WebView at 1. Nothing is bound, so the dirty
 * flag only records whether invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class YsxyBindingImpl extends YsxyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ysxy_webview, 1);
    }
    /**
     * Starts at -1, is set to 0x1 by invalidateAll and is cleared to 0 by executeBindings. Each
     * access is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public YsxyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 counts the root at slot 0 plus the WebView at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private YsxyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            );
        // The root is kept in a private field here, unlike the public rootLayout of
        // FamilyDetails02Binding, so callers reach it through getRoot().
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate target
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
            // The WebView has no bound values, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
