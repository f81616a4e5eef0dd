package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

/**
 * Base for a list followed by a TextView that serves as its edit button.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
  // views
  public final ByRecyclerView rvMeasures;
  public final LinearLayout root;
  public final TextView btnEditQtzf;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ByRecyclerView rvMeasures, LinearLayout root, TextView btnEditQtzf) {
    super( _bindingComponent, _root, _localFieldCount);
    this.rvMeasures = rvMeasures;
    this.root = root;
    this.btnEditQtzf = btnEditQtzf;
  }
}
