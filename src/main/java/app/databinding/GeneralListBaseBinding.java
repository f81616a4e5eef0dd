/*
 * Abstract holder for a searchable list layout: a search field, a total text, a SmartRefreshLayout
 * and a ByRecyclerView. The constructor stores each in a final field that subclasses and callers
 * read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

public abstract class GeneralListBaseBinding extends ViewDataBinding {
  @NonNull
  public final ByRecyclerView recyclerView;

    @NonNull
  public final EditText searchEdit;

    @NonNull
  public final SmartRefreshLayout refreshLayout;

    @NonNull
  public final TextView totalText;

    /**
     * This parameter order sets the argument order for every subclass. GeneralListBinding passes
     * its array slots in this order, not in index order.
     */
    protected GeneralListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ByRecyclerView recyclerView
      , EditText searchEdit
      , SmartRefreshLayout refreshLayout
      , TextView totalText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.refreshLayout = refreshLayout;
        this.totalText = totalText;
    }

}
