package ui.holder;

import android.view.View;

/**
 * Click listener for a child view of an item: each click is passed to onViewClick.
 */
public abstract class ItemClickHandler implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
