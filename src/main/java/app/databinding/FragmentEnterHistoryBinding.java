/*
 * Keeps three views of a list screen, stored exactly as passed and with no bound variables: a
 * ByRecyclerView, a search EditText and the SmartRefreshLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

public abstract class FragmentEnterHistoryBinding extends ViewDataBinding {
  // views
  public final ByRecyclerView mRefreshList;
  public final EditText mSearchInput;
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * Arguments come in the order list, search input, refresh layout.
   */
  protected FragmentEnterHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ByRecyclerView refreshList, EditText searchInput, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshList = refreshList;
    this.mSearchInput = searchInput;
    this.mRefreshLayout = refreshLayout;
  }

}
