package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

/**
 * Base for a list with an empty-state text. The containerTwo parameter is stored as mContainer.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
  // views
  public final ByRecyclerView mRecyclerView;
  public final LinearLayout mContainer;
  public final TextView mTvEmpty;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ByRecyclerView rv, LinearLayout containerTwo, TextView tvEmpty) {
    super( _bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = rv;
    this.mContainer = containerTwo;
    this.mTvEmpty = tvEmpty;
  }
}
