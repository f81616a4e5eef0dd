/*
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout pull-to-refresh container, not served): the view class that the app's layouts name,
 * with the members the app calls. Pulling down while its list is at the top, or up while the list is at the end,
 * by more than the trigger distance starts a refresh or a load-more and tells the listener; finishRefresh and
 * finishLoadMore end that state after the given delay. It draws no header or footer.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = STATE_NONE;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    // 1 while pulling down (refresh), -1 while pulling up (load more), 0 when not dragging.
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(STATE_REFRESHING, delayed);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finish(STATE_LOADING, delayed);
    }

    public boolean autoRefresh() {
        return start(1);
    }

    public boolean autoLoadMore() {
        return start(-1);
    }

    private RefreshLayout finish(final int finishing, int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == finishing) {
                    state = STATE_NONE;
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    private boolean start(int direction) {
        if (state != STATE_NONE) {
            return false;
        }
        if (direction > 0 && refreshListener != null) {
            state = STATE_REFRESHING;
            refreshListener.onRefresh(this);
            return true;
        }
        if (direction < 0 && loadMoreListener != null) {
            state = STATE_LOADING;
            loadMoreListener.onLoadMore(this);
            return true;
        }
        return false;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    // Which way the finger has moved far enough to pull, given where the list stands; 0 for none.
    private int pullDirection(float dy) {
        View content = content();
        if (content == null || state != STATE_NONE) {
            return 0;
        }
        if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && loadMoreListener != null && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = pullDirection(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    dragDirection = pullDirection(dy);
                }
                if (dragDirection != 0 && content != null) {
                    // The content follows the finger at half speed, and only in the pulling direction.
                    float offset = dy / 2;
                    content.setTranslationY(dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                dragDirection = 0;
                if (content != null && direction != 0) {
                    float pulled = Math.abs(content.getTranslationY());
                    content.setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= triggerDistance) {
                        start(direction);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
