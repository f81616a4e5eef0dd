/*
 * RecyclerView adapter that lays out header views, then either the data rows or a single empty
 * row, then footer views. A ProviderManager chooses, creates and binds a holder for each data row.
 * Headers and footers are maps from view type to view, and their keys are returned directly as
 * view types. Data rows get provider types and the empty row gets -200. On attach, grid span sizes
 * are wrapped so headers, footers and the empty row fill the width; in staggered grids they are
 * marked full span.
 */
package io.rong.imkit.widget.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Backing list; replaceAll swaps its contents in place without notifying the RecyclerView, and
     * a null list leaves it unchanged.
     */
    protected List<T> items = new ArrayList<>();
    protected ProviderManager<T> providerManager = new ProviderManager<>();
    protected ItemEventListener<T> itemEventListener;
    protected ItemClickListener itemClickListener;
    private SparseArrayCompat<View> headers = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footers = new SparseArrayCompat<>();

    private View emptyView;
    private int emptyLayoutId;

    /**
     * Uses the default ProviderManager, which has no providers, so every data row gets type -100
     * and the default provider.
     */
    public MultiTypeAdapter() {}

    public MultiTypeAdapter(
            ItemEventListener<T> itemEventListener, ProviderManager<T> providerManager) {
        this.itemEventListener = itemEventListener;
        this.providerManager = providerManager;
    }

    private int getDataCount() {
        return items.size();
    }

    private boolean isFooter(int position) {
        // Example: with 2 headers and 3 items, positions 5 and up are footers; when the empty row
        // is shown instead, positions 3 and up are footers.
        return (position >= getHeaderCount() + (shouldShowEmpty() ? 1 : getDataCount()));
    }

    private boolean isHeader(int position) {
        return (position < getHeaderCount());
    }

    public int getFooterCount() {
        return footers.size();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public T getItem(int position) {
        // Indexes the data list directly, so the position must already exclude headers.
        return items.get(position);
    }

    protected boolean shouldShowEmpty() {
        // The empty row appears only when an empty view or layout is set and the list has no
        // items.
        return (emptyView != null || emptyLayoutId != 0) && getDataCount() == 0;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Header, footer and empty rows are shown as given and receive no binding or click
        // listeners.
        if (isHeader(position)) {
            return;
        }
        if (isFooter(position)) {
            return;
        }
        if (shouldShowEmpty()) {
            return;
        }

        // Example: with 2 headers, adapter position 4 binds items.get(2).
        final int itemPosition = position - getHeaderCount();
        // The provider is looked up by the holder's view type, so the provider that created the
        // holder also binds it.
        providerManager
                .getProvider(holder.getItemViewType())
                .convert(holder, items.get(itemPosition), itemPosition, items, itemEventListener);
        // Listeners are set on each bind and capture the data index, so a click reports the index
        // as of the last bind.
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, holder, itemPosition);
                        }
                    }
                });
        holder.itemView.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (itemClickListener != null) {
                            return itemClickListener.onItemLongClick(v, holder, itemPosition);
                        }
                        return false;
                    }
                });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers are checked before footers, so a view type present in both yields the header
        // view.
        if (headers.get(viewType) != null) {
            return ItemViewHolder.fromView(parent.getContext(), headers.get(viewType));
        }
        if (footers.get(viewType) != null) {
            return ItemViewHolder.fromView(parent.getContext(), footers.get(viewType));
        }

        // -200 is the view type of the empty view
        if (viewType == -200) {
            if (emptyView != null) {
                return ItemViewHolder.fromView(parent.getContext(), emptyView);
            }
            // Reached only with a nonzero emptyLayoutId, since shouldShowEmpty needs either a view
            // or a layout.
            return ItemViewHolder.inflate(parent.getContext(), parent, emptyLayoutId);
        }

        // Unknown types, including -100, fall back to the provider manager's default provider.
        return providerManager.getProvider(viewType).createViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(ItemViewHolder holder) {
        // A holder with no adapter position gives -1, which isHeader counts as a header.
        int position = holder.getAdapterPosition();
        if (isHeader(position) || isFooter(position) || shouldShowEmpty()) {
            GridSpanHelper.setFullSpan(holder);
        }
    }

    /**
     * <p>@Description 适用于数据更新
     * <p>@param items
     */
    public void replaceAll(List<T> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    public void setEmptyLayoutId(int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        if (shouldShowEmpty()) {
            // Example: 1 header, 1 footer and an empty list with an empty layout give 3 rows.
            return getHeaderCount() + getFooterCount() + 1;
        }
        return getHeaderCount() + getFooterCount() + getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return headers.keyAt(position);
        }

        if (isFooter(position)) {
            // The footer index is the position minus the headers and the data or empty slots; with
            // 2 headers and 3 items, position 6 is footer 1.
            return footers.keyAt(
                    position - (getHeaderCount() + (shouldShowEmpty() ? 1 : getDataCount())));
        }

        if (shouldShowEmpty()) {
            return -200;
        }

        final int itemPosition = position - getHeaderCount();
        if (providerManager != null) {
            // A data row's type is the key of the matching provider, or -100 when none matches.
            return providerManager.getProviderType(items.get(itemPosition), itemPosition);
        } else {
            throw new IllegalArgumentException("adapter did not set providerManager");
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        GridSpanHelper.attachSpanSizeLookup(
                this,
                recyclerView,
                new GridSpanHelper.SpanSizeCallback() {
                    @Override
                    public int getSpanSize(
                            GridLayoutManager layoutManager,
                            GridLayoutManager.SpanSizeLookup oldLookup,
                            int position) {
                        // The span is derived from the view type: header, footer and empty rows
                        // take the full span count, and data rows defer to the replaced lookup, or
                        // 1 if there was none.
                        int viewType = getItemViewType(position);
                        if (headers.get(viewType) != null) {
                            return layoutManager.getSpanCount();
                        }
                        if (footers.get(viewType) != null) {
                            return layoutManager.getSpanCount();
                        }
                        if (shouldShowEmpty()) {
                            return layoutManager.getSpanCount();
                        }
                        if (oldLookup != null) {
                            return oldLookup.getSpanSize(position);
                        }

                        return 1;
                    }
                });
    }

    /**
     * Row-level callbacks given the clicked view, its holder and the data index; the long-press
     * result reports whether it was handled.
     */
    public interface ItemClickListener {
        void onItemClick(View view, ItemViewHolder holder, int position);

        boolean onItemLongClick(View view, ItemViewHolder holder, int position);
    }
}
