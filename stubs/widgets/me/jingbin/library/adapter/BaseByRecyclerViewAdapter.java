/*
 * Stand-in for me.jingbin.library.adapter.BaseByRecyclerViewAdapter (ByRecyclerView library, not served):
 * a RecyclerView adapter over a list; each row's holder binds its own item.
 */
package me.jingbin.library.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseByRecyclerViewAdapter<T, K extends BaseByViewHolder<T>> extends RecyclerView.Adapter<K> {

    private List<T> data = new ArrayList<>();

    @Override
    public void onBindViewHolder(K holder, int position) {
        holder.onBaseBindView(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }
}
