package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

/**
 * Holds the recycler, its root layout and the edit TextView.
 */
public abstract class HcyListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ByRecyclerView recyclerList;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView editTv;

    /**
     * Parameter order is rootLayout, recyclerList, editTv, unlike the field order above.
     * Subclasses must follow the parameters.
     */
    protected HcyListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , ByRecyclerView recyclerList
        , TextView editTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
        this.rootLayout = rootLayout;
        this.editTv = editTv;
    }

}
