package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

/**
 * Base for a list with an empty-state text. The containerTwo parameter is stored as root.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
  // views
  public final ByRecyclerView rvMeasures;
  public final LinearLayout root;
  public final TextView btnEditQtzf;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ByRecyclerView rv, LinearLayout containerTwo, TextView tvEmpty) {
    super( _bindingComponent, _root, _localFieldCount);
    this.rvMeasures = rv;
    this.root = containerTwo;
    this.btnEditQtzf = tvEmpty;
  }
}
