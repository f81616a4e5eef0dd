/*
 * Callback for item taps and long presses; the long-press result reports whether it was handled.
 */
package io.rong.imkit.widget.recycler;

public interface ItemEventListener<T> {
    void onItemClick(int pos, T data);

    boolean onItemLongClick(int pos, T data);
}
