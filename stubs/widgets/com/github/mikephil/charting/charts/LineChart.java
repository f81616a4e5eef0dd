/*
 * Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart line chart, not served): the view class that the app's layouts name,
 * with the members the app calls. It keeps the data and the axis settings and draws the lines on a Canvas with a
 * plain linear scale: grid, axis lines and labels, filled area, lines, circles and values; animateXY grows the
 * lines in. Touch, drag and zoom settings are kept only (the app switches them all off).
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * This stub never draws the description, whereas the library draws an enabled description's
     * text in the chart's lower right corner.
     */
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private LineData data;
    private String noDataText = "No chart data available.";
    /**
     * The touch, drag, scale and pinch-zoom flags are stored but never read, so the stub takes no
     * gestures at all, whereas the library chart pans, zooms and highlights points on touch when
     * they are on.
     */
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Grows the lines in along x over durationX ms and up from the bottom over durationY ms. */
    public void animateXY(int durationX, int durationY) {
        phaseX = 0f;
        phaseY = 0f;
        animate(durationX, true);
        animate(durationY, false);
    }

    private void animate(int duration, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (x) {
                    phaseX = (Float) animation.getAnimatedValue();
                } else {
                    phaseY = (Float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    /**
     * This stub draws no legend, whereas the library draws one below the chart by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getValues()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (minX > maxX) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // Like the library, 10 % room above and below the values unless the minimum is fixed.
        float spaceY = (maxY - minY) * 0.1f;
        minY = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : minY - spaceY;
        maxY = maxY + spaceY;
        if (maxY <= minY) {
            maxY = minY + 1f;
        }
        if (maxX == minX) {
            minX -= 0.5f;
            maxX += 0.5f;
        }

        paint.setTextAlign(Paint.Align.LEFT);
        float labelHeight = dp(xAxis.getTextSize());
        float left = dp(10f), right = dp(10f), top = dp(15f), bottom = dp(10f);
        if (axisLeft.isEnabled()) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            left = Math.max(left, paint.measureText(format(maxY)) + dp(10f));
        }
        if (axisRight.isEnabled()) {
            paint.setTextSize(dp(axisRight.getTextSize()));
            right = Math.max(right, paint.measureText(format(maxY)) + dp(10f));
        }
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += labelHeight;
            } else {
                top += labelHeight;
            }
        }
        content.set(getPaddingLeft() + left, getPaddingTop() + top,
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - bottom);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }

        // x axis: grid, line and labels
        int xCount = xAxis.getLabelCount();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; xAxis.isEnabled() && i < xCount; i++) {
            float value = minX + (maxX - minX) * i / (xCount - 1);
            float px = toX(value, minX, maxX);
            if (xAxis.isDrawGridLinesEnabled()) {
                stroke(xAxis.getGridColor(), 1f);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            text(xAxis);
            float py = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + dp(4f) + labelHeight : content.top - dp(4f);
            canvas.drawText(format(value), px, py, paint);
        }
        if (xAxis.isEnabled()) {
            stroke(xAxis.getAxisLineColor(), 1f);
            float py = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, py, content.right, py, paint);
        }
        drawYAxis(canvas, axisLeft, minY, maxY, true);
        drawYAxis(canvas, axisRight, minY, maxY, false);

        // Like the library, the data is clipped to the content area (values below a fixed minimum are cut off).
        canvas.save();
        canvas.clipRect(content);
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            int count = (int) Math.ceil(values.size() * phaseX);
            if (count == 0) {
                continue;
            }
            path.reset();
            for (int i = 0; i < count; i++) {
                Entry e = values.get(i);
                float px = toX(e.getX(), minX, maxX);
                float py = toY(minY + (e.getY() - minY) * phaseY, minY, maxY);
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(toX(values.get(count - 1).getX(), minX, maxX), content.bottom);
                fill.lineTo(toX(values.get(0).getX(), minX, maxX), content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor());
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                }
            }
            stroke(set.getColor(), dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            for (int i = 0; i < count; i++) {
                Entry e = values.get(i);
                float px = toX(e.getX(), minX, maxX);
                float py = toY(minY + (e.getY() - minY) * phaseY, minY, maxY);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()) / 2f, paint);
                }
                // Value labels are always drawn here in black at 9 dp, whereas the library skips
                // them when value drawing is switched off or when the chart shows more entries
                // than its visible-count limit.
                paint.setColor(Color.BLACK);
                paint.setTextSize(dp(9f));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(format(e.getY()), px, py - dp(set.getCircleRadius()) - dp(3f), paint);
            }
        }
        canvas.restore();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float minY, float maxY, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        paint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            // This y-axis loop also spreads the labels evenly whether or not the count is forced,
            // whereas the library rounds the steps between them when the count is not forced.
            float value = minY + (maxY - minY) * i / (count - 1);
            float py = toY(value, minY, maxY);
            if (axis.isDrawGridLinesEnabled()) {
                stroke(axis.getGridColor(), 1f);
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
            text(axis);
            canvas.drawText(format(value), leftSide ? content.left - dp(5f) : content.right + dp(5f),
                    py + paint.getTextSize() / 3f, paint);
        }
        stroke(axis.getAxisLineColor(), 1f);
        float px = leftSide ? content.left : content.right;
        canvas.drawLine(px, content.top, px, content.bottom, paint);
    }

    private float toX(float value, float min, float max) {
        return content.left + (value - min) / (max - min) * content.width();
    }

    private float toY(float value, float min, float max) {
        return content.bottom - (value - min) / (max - min) * content.height();
    }

    private void stroke(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    private void text(AxisBase axis) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
    }
}
