/*
 * Progress bar view that, depending on a style read from XML, draws itself as a horizontal line
 * with an optional percentage label or as a ring with a centred percentage. For the System, Comet
 * and Wave styles it leaves measuring and drawing to ProgressBar. The constructor fills defaults
 * and then overrides them from attributes. onMeasure derives barWidth, circleRadius and arcRect
 * from the measured size, and onDraw uses them, so drawing relies on a preceding measure pass. One
 * shared Paint has its colour, width and style reset before each shape.
 */
package xa.telecom.revitalizationt.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import xa.telecom.revitalizationt.R;

public class BGAProgressBar extends ProgressBar {
    /**
     * Declaration order matters: the XML integer indexes values(), so 0 is System, 1 Horizontal, 2
     * Circle, 3 Comet and 4 Wave.
     */
    private enum ProgressStyle {
        System, Horizontal, Circle, Comet, Wave
    }

    // 当前绘制风格
    private ProgressStyle progressStyle;

    // setting for text in progress
    private int textColor; // 字体颜色
    private int textSize; // 字体大小
    private int textPadding; // 文字和进度条的间距

    // setting for reached (already processed) portion of the progress
    private int progressColor; // 进度颜色
    private int progressStrokeWidth; // 进度高度

    // setting for unreached (still to be processed) portion of the progress
    private int backgroundColor; // 背景颜色
    private int backgroundStrokeWidth; // 背景高度

    private boolean strokeCapRound; // 是否为圆角
    private boolean hideText; // 是否隐藏文字

    // style for circle progress
    private int circleRadius; // 半径
    /**
     * Kept apart from circleRadius because onMeasure overwrites circleRadius with the radius that
     * fits; measuring from this value stops repeated passes from shrinking the circle further.
     */
    private int configuredCircleRadius; // 配置的半径

    // helper to draw
    private Paint paint;

    private String text; // 当前进度值
    private Rect textBounds = new Rect(); // 当前进度文字的边框
    private int textHeight; // 文字的高度
    private int textWidth; // 文字的宽度

    // for circle progress
    private int maxStrokeWidth; // 最大圆弧的高度，progressStrokeWidth 和 backgroundStrokeWidth 中较大者
    /**
     * Created on the first Circle measure and sized to the circle's bounding box at the origin;
     * drawCircle translates the canvas instead of moving the rectangle.
     */
    private RectF arcRect;

    // for horizontal progress
    private int barWidth; // 横向进度条的宽度

    public BGAProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public BGAProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // default values
        initDefaults(context);

        /*
         * attribute values from XML
         */
        readAttributes(context, attrs);

        // Computed after readAttributes so stroke widths and radius set in XML are included.
        maxStrokeWidth = Math.max(progressStrokeWidth, backgroundStrokeWidth);
        configuredCircleRadius = circleRadius;
    }

    private void updateTextMetrics() {
        // The percentage is progress over max, truncated: progress 37 of max 200 gives 18.5, shown
        // as "18%"; callers run this before using textWidth or textHeight.
        int currProgress = (int) ((getProgress() * 1.0f / getMax() * 100));
        text = String.format("%d", currProgress) + "%";

        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        // Bounds are measured with the same size and fill style the label is drawn with, so the
        // width and height match the drawn text.
        paint.getTextBounds(text, 0, text.length(), textBounds);

        textWidth = textBounds.width();
        textHeight = textBounds.height();
    }

    public static int dipToPx(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    private void readAttributes(final Context context, AttributeSet attrs) {
        // Only attributes present in XML are visited through getIndexCount and getIndex, so every
        // other field keeps its default; the TypedArray must not be used after recycle.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BGAProgressBar);
        for (int i = 0, n = attributes.getIndexCount(); i < n; ++i) {
            int attr = attributes.getIndex(i);
            parseAttribute(attr, attributes);
        }
        attributes.recycle();
    }

    private void initDefaults(final Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);

        progressStyle = ProgressStyle.System;
        textColor = Color.parseColor("#70A800");
        textSize = spToPx(context, 10.0f);
        textPadding = dipToPx(context, 4);
        progressColor = Color.parseColor("#70A800");
        progressStrokeWidth = dipToPx(context, 2);
        backgroundColor = Color.parseColor("#CCCCCC");
        backgroundStrokeWidth = dipToPx(context, 1);
        strokeCapRound = false;
        hideText = false;

        /*
         * styles for circle progress
         */
        circleRadius = dipToPx(context, 16.0f);
    }

    /**
     * attr is the position within the BGAProgressBar styleable array as returned by getIndex, so
     * each integer selects the entry whose field its branch assigns, with the current value as
     * fallback; dimensions arrive already converted to whole pixels.
     */
    protected void parseAttribute(int attr, TypedArray a) {
        if (attr == 2) {
            int typeInt = a.getInt(attr, ProgressStyle.System.ordinal());
            // An integer outside 0 to 4 makes values()[typeInt] throw
            // ArrayIndexOutOfBoundsException.
            progressStyle = ProgressStyle.values()[typeInt];
        } else if (attr == 6) {
            textColor = a.getColor(attr, textColor);
        } else if (attr == 8) {
            textSize = a.getDimensionPixelOffset(attr, textSize);
        } else if (attr == 7) {
            textPadding = a.getDimensionPixelOffset(attr, textPadding);
        } else if (attr == 4) {
            progressColor = a.getColor(attr, progressColor);
        } else if (attr == 5) {
            progressStrokeWidth = a.getDimensionPixelOffset(attr, progressStrokeWidth);
        } else if (attr == 9) {
            backgroundColor = a.getColor(attr, backgroundColor);
        } else if (attr == 10) {
            backgroundStrokeWidth = a.getDimensionPixelOffset(attr, backgroundStrokeWidth);
        } else if (attr == 0) {
            // 是否为圆角矩形
            strokeCapRound = a.getBoolean(attr, strokeCapRound);
            // The round cap is set on the shared Paint only here, so it applies to every line and
            // arc stroked later.
            if (strokeCapRound) {
                paint.setStrokeCap(Paint.Cap.ROUND);
            }
        } else if (attr == 1) {
            // 是否隐藏文字
            hideText = a.getBoolean(attr, hideText);
        } else if (attr == 3) {
            // circle radius parameter for circle progress
            circleRadius = a.getDimensionPixelOffset(attr, circleRadius);
        }
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (progressStyle == ProgressStyle.System || progressStyle == ProgressStyle.Comet
                || progressStyle == ProgressStyle.Wave) {
            super.onDraw(canvas);
        } else if (progressStyle == ProgressStyle.Horizontal) {
            drawHorizontal(canvas);
        } else if (progressStyle == ProgressStyle.Circle) {
            drawCircle(canvas);
        }
    }

    /**
     * override 矩形 onMeasure 方法
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (progressStyle == ProgressStyle.System || progressStyle == ProgressStyle.Comet
                || progressStyle == ProgressStyle.Wave) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (progressStyle == ProgressStyle.Horizontal) {
            // Text metrics are refreshed first so the height can include the label.
            updateTextMetrics();

            // control view height
            int height;
            if (hideText) {
                height = Math.max(progressStrokeWidth, backgroundStrokeWidth);
            } else {
                // Example: a 28 px label with strokes of 4 and 2 gives 28; vertical padding is
                // added and resolveSize fits the total to the parent's spec.
                height = Math.max(textHeight, Math.max(progressStrokeWidth, backgroundStrokeWidth));
            }

            int expectHeight = getPaddingTop() + getPaddingBottom() + height;
            int finalHeight = resolveSize(expectHeight, heightMeasureSpec);

            // assign values to related data
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), finalHeight);
            // The width always takes the full spec size, and barWidth is the drawable length
            // inside horizontal padding, e.g. 400 minus 10 and 10 gives 380.
            barWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        } else if (progressStyle == ProgressStyle.Circle) {
            // Example: configured radius 48, stroke 6 and no padding give 102; if the parent
            // allows at most 80, min is 80 and the radius becomes (80 - 6) / 2 = 37, keeping the
            // stroke inside the square view.
            int expectSize = configuredCircleRadius * 2 + maxStrokeWidth + getPaddingLeft() + getPaddingRight();
            int measuredWidth = resolveSize(expectSize, widthMeasureSpec);
            int measuredHeight = resolveSize(expectSize, heightMeasureSpec);
            int min = Math.min(measuredWidth, measuredHeight);
            circleRadius = (min - getPaddingLeft() - getPaddingRight() - maxStrokeWidth) / 2;
            if (arcRect == null) {
                arcRect = new RectF();
            }
            arcRect.set(0, 0, circleRadius * 2, circleRadius * 2);
            setMeasuredDimension(min, min);
        }
    }

    private void drawCircle(Canvas canvas) {
        canvas.save();

        // Shifting by half the widest stroke keeps the outer half of the stroke inside the view;
        // the circle and arc are then drawn in the box from 0 to twice the radius.
        canvas.translate(getPaddingLeft() + maxStrokeWidth / 2, getPaddingTop() + maxStrokeWidth / 2);

        // draw unfinished task
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(backgroundColor);
        paint.setStrokeWidth(backgroundStrokeWidth);
        canvas.drawCircle(circleRadius, circleRadius, circleRadius, paint);

        // draw the progress arc
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(progressColor);
        paint.setStrokeWidth(progressStrokeWidth);
        // The arc starts at 0 degrees, the 3 o'clock position, and sweeps clockwise; progress 25
        // of 100 sweeps 90 degrees.
        float sweepAngle = getProgress() * 1.0f / getMax() * 360;
        canvas.drawArc(arcRect, 0, sweepAngle, false, paint);

        if (!hideText) {
            updateTextMetrics();

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextAlign(Paint.Align.CENTER);
            // The baseline is lowered by half the text height so the label's centre sits at the
            // circle's centre.
            canvas.drawText(text, circleRadius, circleRadius + textHeight / 2, paint);
        }

        canvas.restore();
    }

    /**
     * 矩形进度条的绘制方法
     */
    private void drawHorizontal(Canvas canvas) {
        canvas.save();

        // The origin moves to the left padding and the vertical middle, so each line drawn at y =
        // 0 runs through the centre of the view.
        canvas.translate(getPaddingLeft(), getMeasuredHeight() / 2);

        // draw the progress bar
        float ratio = getProgress() * 1.0f / getMax();
        float progressPosX = ratio * barWidth;

        if (hideText) {
            // hide text
            if (progressPosX > barWidth) {
                // Clamped so progress above max never draws past the end of the bar.
                progressPosX = barWidth;
            }
            if (progressPosX > 0) {
                paint.setColor(progressColor);
                paint.setStrokeWidth(progressStrokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(0, 0, progressPosX, 0, paint);
            }

            // draw the unfinished task
            float startX = progressPosX;
            if (strokeCapRound) {
                // With round caps each line extends half its width past its ends, so the
                // background starts half the sum of both widths later; widths 4 and 2 give an
                // offset of 3.
                startX = progressPosX + ((progressStrokeWidth + backgroundStrokeWidth) * 1.0f / 2);
            }

            if (startX < barWidth) {
                paint.setColor(backgroundColor);
                paint.setStrokeWidth(backgroundStrokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(startX, 0, barWidth, 0, paint);
            }
        } else {
            // show text
            updateTextMetrics();
            // Leaves room for the label at the right end: barWidth 300, textWidth 30 and
            // textPadding 8 cap the progress line at 262.
            float maxProgressPosX = barWidth - textWidth - textPadding;
            if (progressPosX > maxProgressPosX) {
                progressPosX = maxProgressPosX;
            }
            if (progressPosX > 0) {
                paint.setColor(progressColor);
                paint.setStrokeWidth(progressStrokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(0, 0, progressPosX, 0, paint);
            }

            // draw the text
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            if (progressPosX > 0) {
                // Padding is added only when a progress line was drawn, so at zero progress the
                // label starts flush at the left.
                progressPosX += textPadding;
            }
            // A baseline at half the text height centres the label on the line at y = 0.
            canvas.drawText(text, progressPosX, textHeight / 2, paint);

            // draw the unfinished task
            float startX = progressPosX + textWidth + textPadding;
            // The background line starts after the label and its padding, and is skipped when
            // these already reach the end of the bar.
            if (startX < barWidth) {
                paint.setColor(backgroundColor);
                paint.setStrokeWidth(backgroundStrokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(startX, 0, barWidth, 0, paint);
            }
        }

        canvas.restore();
    }
}
