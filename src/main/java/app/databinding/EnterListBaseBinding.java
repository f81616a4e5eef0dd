/*
 * Holds typed references to the views of a searchable, pull-to-refresh list screen, so callers
 * reach them without view lookups. A concrete subclass locates the views and passes them to the
 * protected constructor, which stores each one once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

public abstract class EnterListBaseBinding extends ViewDataBinding {
  public final ByRecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final EditText etSearch;

  public final RelativeLayout rlRoot;

  public final TextView tvHuType;

  /**
   * Arguments are positional, so the subclass must pass each view in exactly this order. The three
   * leading values go unchanged to ViewDataBinding.
   */
  protected EnterListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ByRecyclerView recyclerView, SmartRefreshLayout refreshLayout, EditText etSearch,
      RelativeLayout rlRoot, TextView tvHuType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.etSearch = etSearch;
    this.rlRoot = rlRoot;
    this.tvHuType = tvHuType;
    
  }
}
