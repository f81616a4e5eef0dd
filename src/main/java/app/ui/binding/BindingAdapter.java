/*
 * Drives RecyclerView rows through data binding. onCreateViewHolder builds an ItemHolder that
 * inflates layoutId. When a row is bound, the holder hands the row's typed binding to the
 * adapter's abstract bindItem, and pending bindings are then executed.
 */
package app.ui.binding;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;

/**
 * Every view type gets the same layoutId; subclasses only fill bindItem, which receives the
 * row's binding already typed as B.
 */
public abstract class BindingAdapter<T, B extends ViewDataBinding> extends BaseByRecyclerViewAdapter<T, BindingViewHolder<T, B>> {

    private int layoutId;

    public BindingAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    protected abstract void bindItem(BindingViewHolder holder, T item, B binding, int position);

    private class ItemHolder extends BindingViewHolder<T, B> {

        ItemHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void bindItem(BindingViewHolder holder, T item, int position) {
            // binding is the holder's own field, recovered from the inflated row, so each call
            // receives that row's binding.
            BindingAdapter.this.bindItem(holder, item, binding, position);
        }
    }

    @Override
    public BindingViewHolder<T, B> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent, layoutId);
    }


}
