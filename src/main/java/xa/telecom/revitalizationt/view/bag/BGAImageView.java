/*
 * An ImageView that can draw its bitmap with rounded corners or as a centred circle, force a
 * square size, and stroke a border ring in circle mode. The constructor reads the BGAImageView
 * attributes before it builds the border paint. It applies the src resource last, so
 * setImageDrawable already sees the parsed corner radius and circle flag. Each drawable set on the
 * view passes through setImageDrawable, which wraps bitmap drawables in a RoundedBitmapDrawable
 * and then hands the unwrapped drawable to an optional delegate.
 */
package xa.telecom.revitalizationt.view.bag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import xa.telecom.revitalizationt.R;

public class BGAImageView extends AppCompatImageView {
    private int srcResId ;
    private int cornerRadius = 0;
    private boolean circle = false;
    private boolean square = false;
    private int borderWidth = 0;
    /**
     * -0x1 is the ARGB int 0xFFFFFFFF, opaque white.
     */
    private int borderColor = -0x1;
    private Paint borderPaint;

    private DrawableDelegate delegate;

    public BGAImageView(Context context) {
        this(context, null);
    }

    public BGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGAImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes must be parsed first, because the paint copies the border color and width,
        // and the src image needs the shape flags.
        initAttributes(context, attrs);
        initPaint();
        applySrcResource();
    }

    private void applySrcResource() {
        if (srcResId != 0) {
            // Goes through the overridden setImageResource, so the src image gets rounded or
            // circled too.
            setImageResource(srcResId);
        }
    }

    private void initPaint() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    private void parseAttribute(int attr, TypedArray a) {
        // attr is an index into the BGAImageView styleable
        if (attr == 0) {
            srcResId = a.getResourceId(attr, 0);
        } else if (attr == 3) {
            circle = a.getBoolean(attr, circle);
        } else if (attr == 4) {
            cornerRadius = a.getDimensionPixelSize(attr, cornerRadius);
        } else if (attr == 5) {
            square = a.getBoolean(attr, square);
        } else if (attr == 2) {
            borderWidth = a.getDimensionPixelSize(attr, borderWidth);
        } else if (attr == 1) {
            borderColor = a.getColor(attr, borderColor);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BGAImageView);

        // getIndexCount covers only the attributes set in XML, so all other fields keep their
        // initial values.
        int attrCount = typedArray.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            parseAttribute(typedArray.getIndex(i), typedArray);
        }
        typedArray.recycle();
    }

    public static RoundedBitmapDrawable createCircleDrawable(Context context, Bitmap bitmap) {
        Bitmap newBitmap = null;
        // Centre-crops to a square: a 200x100 bitmap gives x offset 100 - 50 = 50 and a 100x100
        // region.
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            newBitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2 - bitmap.getHeight() / 2, 0, bitmap.getHeight(), bitmap.getHeight());
        } else {
            newBitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2 - bitmap.getWidth() / 2, bitmap.getWidth(), bitmap.getWidth());
        }

        RoundedBitmapDrawable circleDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), newBitmap);
        circleDrawable.setAntiAlias(true);
        // Made circular only after the crop, so the circle is not stretched into an oval.
        circleDrawable.setCircular(true);

        return circleDrawable;
    }


    public static RoundedBitmapDrawable createRoundedDrawable(Context context, Bitmap bitmap, float radius) {
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        roundedDrawable.setAntiAlias(true);
        roundedDrawable.setCornerRadius(radius);

        return roundedDrawable;
    }

    private void notifyDelegate(Drawable drawable) {
        if (delegate != null) {
            delegate.onDrawableChanged(drawable);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circle) {
            if (borderWidth > 0) {
                // Width 100 with border 4 gives centre (50, 50) and radius 48; the stroke is
                // centred on the path, so the ring spans radii 46 to 50 and stays inside the view.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - borderWidth * 1.0f / 2, borderPaint);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (circle || square) {
            // getDefaultSize returns the spec's size for EXACTLY and AT_MOST and 0 for
            // UNSPECIFIED; both specs then become that width, EXACTLY, so a view 300 wide measures
            // 300x300.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                    getDefaultSize(0, heightMeasureSpec));
            int childWidthSize = getMeasuredWidth();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
            heightMeasureSpec = widthMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Affects only drawables set afterwards; the image already shown keeps its shape.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {

        // The corner radius is checked first, so when both are set, rounded corners win over the
        // circle.
        if (drawable instanceof BitmapDrawable && cornerRadius > 0) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null) {
                super.setImageDrawable(drawable);
            } else {
                RoundedBitmapDrawable roundedDrawable = createRoundedDrawable(getContext(), bitmap, cornerRadius);
                super.setImageDrawable(roundedDrawable);
            }
        } else if (drawable instanceof BitmapDrawable && circle) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null) {
                super.setImageDrawable(drawable);
            } else {
                RoundedBitmapDrawable circleDrawable = createCircleDrawable(getContext(), bitmap);
                super.setImageDrawable(circleDrawable);
            }
        } else {
            super.setImageDrawable(drawable);
        }

        // The delegate gets the drawable as passed in, not the rounded wrapper.
        notifyDelegate(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        // Routes resource images through setImageDrawable so they get the same shaping.
        setImageDrawable(getResources().getDrawable(resId));
    }

    public void setDelegate(DrawableDelegate delegate) {
        this.delegate = delegate;
    }

    public interface DrawableDelegate {
        void onDrawableChanged(Drawable drawable);
    }

}
