package ui.holder;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on a RecyclerView item; returns whether the event was consumed.
 */
public interface ItemTouchListener {

    boolean onItemTouch(ItemHolder holder, View view, MotionEvent event);
}
