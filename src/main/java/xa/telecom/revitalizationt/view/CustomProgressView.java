/*
 * Draws a rounded grey track, a red fill proportional to progress, and the percentage as text to
 * the right of the track. setProgress clamps its value to 0..100 and redraws. onMeasure sizes the
 * height to one line of text plus padding, and onDraw recomputes the bar from the current size on
 * every draw.
 */
package xa.telecom.revitalizationt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal download progress bar (0-100) with the percentage written at its end.
 */
public class CustomProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF rect = new RectF();

    private int progress;

    public CustomProgressView(Context context) {
        this(context, null);
    }

    public CustomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text is 12sp, converted to pixels with scaledDensity so it follows the user's font
        // scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (paint.getFontSpacing() + 0.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        // Space is reserved for the widest label, "100%", so the track keeps the same length as
        // the number grows.
        float textWidth = paint.measureText("100%");
        float gap = paint.getTextSize() / 2;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight() - textWidth - gap;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = paint.getTextSize() / 4;
        rect.set(left, cy - half, right, cy + half);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(rect, half, half, paint);
        // The fill is a share of the track: at progress 40 on a 200px track, the right edge sits
        // 80px from left.
        rect.right = left + (right - left) * progress / 100f;
        paint.setColor(Color.parseColor("#EA433A"));
        canvas.drawRoundRect(rect, half, half, paint);
        paint.setColor(Color.parseColor("#666666"));
        // Subtracting half of descent plus ascent (ascent is negative) lowers the baseline so the
        // text is centred on cy.
        canvas.drawText(text, right + gap, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
