/*
 * Stand-in for com.warkiz.widget.IndicatorSeekBar (IndicatorSeekBar widget, not served): an android.widget.SeekBar
 * that shows its progress in an indicator text above the thumb, with the members the app calls.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicatorTextFormat;

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The indicator's text; "${PROGRESS}" in it stands for the current progress. */
    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setPadding(getPaddingLeft(), (int) (textPaint.getTextSize() * 1.5f), getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    public synchronized void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorTextFormat != null) {
            Rect thumb = getThumb() == null ? new Rect() : getThumb().getBounds();
            float x = getPaddingLeft() - getThumbOffset() + thumb.exactCenterX();
            canvas.drawText(indicatorTextFormat.replace("${PROGRESS}", String.valueOf(getProgress())), x,
                    textPaint.getTextSize(), textPaint);
        }
    }
}
