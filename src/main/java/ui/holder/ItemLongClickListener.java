package ui.holder;

import android.view.View;
import android.view.ViewGroup;

/**
 * Long click on an item; returns whether the long click was consumed.
 */
public interface ItemLongClickListener {

    boolean onItemLongClick(ViewGroup parent, View view, int position);
}
