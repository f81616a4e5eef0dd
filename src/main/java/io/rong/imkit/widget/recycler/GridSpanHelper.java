/*
 * Adjusts span sizes for grid RecyclerViews. With a GridLayoutManager, it wraps the current
 * SpanSizeLookup so a callback decides each position's span and can still consult the previous
 * lookup. For a StaggeredGridLayoutManager item, it marks the holder full span. Other layout
 * managers are left unchanged.
 */
package io.rong.imkit.widget.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpanHelper {
    public static void attachSpanSizeLookup(
            RecyclerView.Adapter adapter,
            RecyclerView recyclerView,
            final SpanSizeCallback spanSizeLookup) {
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // The previous lookup is captured before it is replaced, so the callback can still
            // defer to it for ordinary items.
            final GridLayoutManager.SpanSizeLookup oldLookup =
                    gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(
                    new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return spanSizeLookup.getSpanSize(
                                    gridLayoutManager, oldLookup, position);
                        }
                    });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Only staggered-grid params carry a full-span flag; other params are ignored.
        if (layoutParams != null
                && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p =
                    (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            p.setFullSpan(true);
        }
    }

    /**
     * Receives the manager, the lookup that was replaced and the adapter position, and returns the
     * span count for that position.
     */
    public interface SpanSizeCallback {
        int getSpanSize(
                GridLayoutManager layoutManager,
                GridLayoutManager.SpanSizeLookup oldLookup,
                int position);
    }
}
