package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter that wraps another one, such as one adding headers or footers.
 */
public interface WrapperAdapter {

    RecyclerView.Adapter getInnerAdapter();
}
