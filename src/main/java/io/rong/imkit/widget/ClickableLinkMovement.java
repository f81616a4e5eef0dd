/*
 * Routes touches on a TextView to clickable spans. A down over a span records its time. An up over
 * a span within the long-press timeout first offers the span's URL to the LinkClickListener, then
 * falls back to the span's onClick. Touches away from spans, and all other actions, are passed to
 * Touch.
 */
package io.rong.imkit.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class ClickableLinkMovement extends LinkMovementMethod {
    private long lastClickTime;
    private LinkClickListener clickListener;

    public ClickableLinkMovement(LinkClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Padding and scroll offsets are applied so the touch point is in the layout's text
            // coordinates before the character offset is found.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            final ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            // When several spans cover the offset, only the first one is used.
            if (links.length != 0) {
                // Example: a down at 1000 ms and an up at 1300 ms with a 500 ms timeout gives 300,
                // so the click proceeds. An up with no earlier down over a span is measured
                // against an old or zero time.
                if (action == MotionEvent.ACTION_UP) {
                    // a press longer than the long-press timeout is not treated as a click
                    if (System.currentTimeMillis() - lastClickTime
                            > ViewConfiguration.getLongPressTimeout()) {
                        return true;
                    }
                    String link = null;
                    // A span that is not a URLSpan passes a null link to the listener.
                    if (links[0] instanceof URLSpan) {
                        URLSpan urlSpan = (URLSpan) links[0];
                        link = urlSpan.getURL();
                    }
                    // A listener that returns true takes over the click, and the span's onClick is
                    // skipped.
                    if (clickListener != null && clickListener.onLinkClick(link)) {
                        return true;
                    }
                    links[0].onClick(widget);
                } else {
                    lastClickTime = System.currentTimeMillis();
                }
                return true;
            } else {
                // Off-span downs and ups still reach Touch, but false is returned to report that
                // the event was not handled here.
                Touch.onTouchEvent(widget, buffer, event);
                return false;
            }
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
