/*
 * Forwards clicks to onSingleClick but ignores repeat clicks on the same view within 1000 ms of
 * the last forwarded one.
 */
package xa.telecom.revitalizationt.utils;

import android.view.View;

import java.util.Calendar;

/**
 * View防抖动
 */

public abstract class SingleClickListener implements View.OnClickListener {

    /**
     * 两次点击按钮之间的间隔，目前为1000ms
     */

    private static final int MIN_CLICK = 1000;

    /**
     *上次点击的时间
     */

    private long lastClickTime = 0;

    private int lastViewId = -1;

    protected abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        long nowTime = Calendar.getInstance().getTimeInMillis();
        int id = v.getId();
        // A click on a view with a different id always goes through at once and restarts the
        // timer.
        if(lastViewId != id) {
            lastViewId = id;
            lastClickTime = nowTime;
            onSingleClick(v);
        } else {
            // Strictly greater: after a forwarded click at 0 ms, clicks at 600 and 1000 ms are
            // dropped and one at 1100 ms passes.
            if (nowTime - lastClickTime > MIN_CLICK) {
                lastClickTime = nowTime;
                onSingleClick(v);
            }
        }
    }
}
