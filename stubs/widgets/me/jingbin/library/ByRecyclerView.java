/*
 * Stand-in for me.jingbin.library.ByRecyclerView (ByRecyclerView widget, not served): a RecyclerView with a
 * row click listener. It draws no load-more footer: every caller turns load-more off and pages through the
 * refresh layout around the list, so the load-more members have no state to keep.
 */
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ByRecyclerView extends RecyclerView {

    private OnItemClickListener onItemClickListener;

    public ByRecyclerView(Context context) {
        super(context);
    }

    public ByRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ByRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }

    public void loadMoreComplete() {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (onItemClickListener != null) {
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getChildAdapterPosition(v);
                    if (position != NO_POSITION && onItemClickListener != null) {
                        onItemClickListener.onClick(v, position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }
}
