package ui.holder;

import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * Checked change of a button inside an item; parent is the RecyclerView or AdapterView holding the
 * item.
 */
public interface ItemCheckedListener {

    void onItemCheckedChanged(ViewGroup parent, CompoundButton buttonView, int position, boolean isChecked);
}
