package ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder behind a RecyclerHolder.
 */
public class ItemHolder extends RecyclerView.ViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }

    /**
     * The item's current position in the adapter, or RecyclerView.NO_POSITION while it is not
     * bound.
     */
    public int getItemPosition() {
        return getAdapterPosition();
    }
}
