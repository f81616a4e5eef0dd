/*
 * Inflates a row layout through data binding. On each bind, it calls bindItem and then runs
 * pending bindings at once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.adapter.BaseByViewHolder;

public abstract class BindingViewHolder<T, B extends ViewDataBinding> extends BaseByViewHolder<T> {

    /**
     * Field initializers run after the super constructor returns, so itemView is already the
     * inflated root and getBinding finds the binding that inflate created.
     */
    public final B binding = DataBindingUtil.getBinding(itemView);

    public BindingViewHolder(ViewGroup parent, int layoutId) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false).getRoot());
    }

    @Override
    protected void onBaseBindView(BaseByViewHolder<T> holder, T item, final int position) {
        bindItem(this, item, position);
        binding.executePendingBindings();
    }

    protected abstract void bindItem(BindingViewHolder holder, T item, int position);
}
