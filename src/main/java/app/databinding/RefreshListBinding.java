/*
 * Holds final, typed references to a pull-to-refresh list screen: a ByRecyclerView, a search
 * EditText, a SmartRefreshLayout, the emptyContainer RelativeLayout and a status TextView. Each is
 * assigned once in the constructor from arguments a generated subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

public abstract class RefreshListBinding extends ViewDataBinding {

	public final ByRecyclerView recyclerView;
	public final EditText searchInput;
	public final SmartRefreshLayout refreshLayout;
	public final RelativeLayout emptyContainer;
	public final TextView statusText;

	protected RefreshListBinding(Object bindingComponent, View root, int localFieldCount
		, ByRecyclerView recyclerView
		, EditText searchInput
		, LinearLayout searchContainer
		, SmartRefreshLayout refreshLayout
		, RelativeLayout emptyContainer
		, TextView statusText
		) {

		// localFieldCount goes to ViewDataBinding unchanged; no view arguments are passed up.
		super(bindingComponent, root, localFieldCount 
			);

		this.recyclerView = recyclerView;
		this.searchInput = searchInput;
		this.refreshLayout = refreshLayout;
		this.emptyContainer = emptyContainer;
		this.statusText = statusText;
	}

}
