/*
 * Builds and binds one kind of row: isForType picks the data it handles, createViewHolder builds
 * the view, and convert fills it in.
 */
package io.rong.imkit.widget.recycler;

import android.view.ViewGroup;

import java.util.List;

public interface ItemProvider<T> {
    boolean isForType(T data);

    ItemViewHolder createViewHolder(ViewGroup parent, int viewType);

    void convert(
            ItemViewHolder holder,
            T data,
            int pos,
            List<T> items,
            ItemEventListener<T> itemEventListener);
}
