/*
 * Maps a six-slot layout onto VideoPersonnelBaseBinding: a LinearLayout root and five id views,
 * with no includes. It then marks itself dirty and requests a rebind. Having no expressions, it
 * only tracks a dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings
 * reads under lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class VideoPersonnelBinding extends VideoPersonnelBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // title and content are unprefixed ids. They map to slots 1 and 3, which become titleText and
    // contentText.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.video_personnel_tv_num, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.video_personnel_gridview, 4);
    sViewsWithIds.put(R.id.video_personnel_tv_ok, 5);
  }
  // views
  private final LinearLayout mRootLayout;
  private long mDirtyFlags = -1L;

  public VideoPersonnelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private VideoPersonnelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local fields. contentText comes from slot 3 and is passed before titleText,
    // which comes from slot 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (GridView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // 1 is 1 shifted left by zero local fields.
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
