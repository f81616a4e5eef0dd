/*
 * Exposes the views of a list screen with add and next text views and an included header binding.
 * A subclass resolves the views and passes them in, and the constructor records the included
 * binding as a child of this one.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

public abstract class FamilyDetails01Binding extends ViewDataBinding {
  public final ByRecyclerView byRecyclerView;

  public final TextView tvAdd;

  public final TextView tvNext;

  public final RelativeLayout rootLayout;

  public final FamilyDetailsTopBinding includedFamilyInfo;

  protected FamilyDetails01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ByRecyclerView byRecyclerView, TextView tvAdd, TextView tvNext, RelativeLayout rootLayout,
      FamilyDetailsTopBinding includedFamilyInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.byRecyclerView = byRecyclerView;
    this.tvAdd = tvAdd;
    this.tvNext = tvNext;
    this.rootLayout = rootLayout;
    this.includedFamilyInfo = includedFamilyInfo;
    // Links the included binding to this one, so the child's rebind requests are routed through
    // this binding instead of being scheduled on their own.
    setContainedBinding(this.includedFamilyInfo);
    
  }
}
