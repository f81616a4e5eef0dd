/*
 * Stand-in for me.jingbin.library.adapter.BaseByViewHolder (ByRecyclerView library, not served): a row holder
 * that its adapter asks to show one item.
 */
package me.jingbin.library.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseByViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseByViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position);
}
