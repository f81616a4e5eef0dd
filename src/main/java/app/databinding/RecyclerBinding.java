/*
 * Base for bindings whose layout holds a single ByRecyclerView, exposed as a public field;
 * subclasses find the view and pass it in along with their observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  // views
  public final ByRecyclerView mRecyclerView;
  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ByRecyclerView recyclerView) {
    super( _bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = recyclerView;
  }
}
