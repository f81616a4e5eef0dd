/*
 * Draws a read-only row of five stars as paths, each first in grey and then in amber, clipped to
 * its filled fraction. setStar clamps the rating to 0..5 and redraws. onMeasure asks for 16dp
 * stars spaced a quarter of a star apart. onDraw takes the star size from the actual height, so
 * the width does not scale the stars.
 */
package xa.telecom.revitalizationt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A read-only row of five stars; setStar(n) fills the first n stars (a fraction fills part of a
 * star).
 */
public class RatingBar extends View {

    private static final int COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path star = new Path();

    private float rating;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        // Out-of-range values are pinned: setStar(7) shows five full stars, and a negative value
        // shows none.
        rating = Math.max(0f, Math.min(COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is 16dp in pixels, rounded. At density 2 it gives 32px stars with an 8px gap, so
        // the width is 5*32+4*8=192 plus padding.
        int size = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
        int gap = size / 4;
        int w = getPaddingLeft() + getPaddingRight() + COUNT * size + (COUNT - 1) * gap;
        int h = getPaddingTop() + getPaddingBottom() + size;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = size / 4;
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, getPaddingTop(), size);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // The fraction of star i to fill: with rating 3.5, star index 3 gets 0.5, and star
            // index 4 gets -0.5, which skips the fill.
            float fill = Math.min(1f, rating - i);
            if (fill > 0) {
                // save and restore keep this star's clip from narrowing the stars drawn after it.
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // Setting the inner radius at 40% of the outer one decides how deep the notches between
        // the points are.
        float inner = outer * 0.4f;
        star.reset();
        for (int k = 0; k < 10; k++) {
            // The ten vertices alternate between outer tips and inner notches, 36 degrees apart.
            // Starting at -90 degrees puts the first tip straight up.
            double a = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float px = (float) (cx + r * Math.cos(a));
            float py = (float) (cy + r * Math.sin(a));
            if (k == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
    }
}
