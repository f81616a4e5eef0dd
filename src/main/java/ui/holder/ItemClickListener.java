package ui.holder;

import android.view.View;
import android.view.ViewGroup;

/**
 * Click on a child view of an item; parent is the RecyclerView or AdapterView holding the item.
 */
public interface ItemClickListener {

    void onItemChildClick(ViewGroup parent, View view, int position);
}
