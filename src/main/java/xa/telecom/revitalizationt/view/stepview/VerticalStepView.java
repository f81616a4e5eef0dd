/*
 * Lays the steps out as one TextView child per row and then paints the timeline over those
 * children. rebuild turns the step list into children, applying the order, text size and text
 * colours, so the setters that change any of those rebuild. Setters that only change line colours,
 * icons or the gap just invalidate, because dispatchDraw reads those fields on each pass.
 * dispatchDraw walks the children in row order and maps each row back to its step index through
 * stepAt, so the completed position refers to the same step whether or not the rows are reversed.
 */
package xa.telecom.revitalizationt.view.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemModel;

/**
 * A vertical list of steps: a line runs down the left side with a dot (or icon) per step, and
 * each step shows its title and, below it, its text (or content) and its measure content. Steps
 * before the completed position are drawn as completed, the step at that position as current,
 * later ones as uncompleted. Every setter redraws, so settings may come before or after the texts.
 */
public class VerticalStepView extends LinearLayout {

    /**
     * Kept in the order given; the row order comes from it through stepAt, and this list is never
     * reordered.
     */
    private final List<ItemModel> steps = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Pixels per dp, read once; the 5 dp dot radius, the 12 dp gaps and the 1 dp stroke all scale
     * by it.
     */
    private final float density;

    /**
     * Index in steps, not a row, of the current step; steps with smaller indices count as
     * completed, so zero means none completed and the first step current.
     */
    private int position;

    private boolean reverse;

    /** Text size as a multiple of the default 14 sp (the screening's step logs pass 1.5). */
    private float textSize = 1f;

    private float linePaddingProportion = 0.5f;

    private int completedLineColor = Color.parseColor("#DDDDDD");

    private int uncompletedLineColor = Color.parseColor("#DDDDDD");

    private int completedTextColor = Color.parseColor("#333333");

    private int uncompletedTextColor = Color.parseColor("#999999");

    private Drawable completedIcon;

    private Drawable uncompletedIcon;

    private Drawable currentIcon;

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(density);
    }

    /**
     * Copies the item references into its own list, so later changes to the caller's list are not
     * seen until this is called again.
     */
    public void setStepTexts(List<ItemModel> texts) {
        steps.clear();
        steps.addAll(texts);
        rebuild();
    }

    public void setCompletingPosition(int position) {
        this.position = position;
        rebuild();
    }

    public void setCompletedPosition(int position) {
        setCompletingPosition(position);
    }

    public void setReverseDraw(boolean reverse) {
        this.reverse = reverse;
        rebuild();
    }

    public void reverseDraw(boolean reverse) {
        setReverseDraw(reverse);
    }

    /** Text size as a multiple of the default 14 sp. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        rebuild();
    }

    /** Gap between a dot and the line, as a share of the dot's radius. */
    public void setLinePaddingProportion(float proportion) {
        this.linePaddingProportion = proportion;
        invalidate();
    }

    public void setCompletedLineColor(int color) {
        completedLineColor = color;
        invalidate();
    }

    public void setUncompletedLineColor(int color) {
        uncompletedLineColor = color;
        invalidate();
    }

    public void setCompletedTextColor(int color) {
        completedTextColor = color;
        rebuild();
    }

    public void setUncompletedTextColor(int color) {
        uncompletedTextColor = color;
        rebuild();
    }

    public void setCompletedIcon(Drawable icon) {
        completedIcon = icon;
        invalidate();
    }

    public void setUncompletedIcon(Drawable icon) {
        uncompletedIcon = icon;
        invalidate();
    }

    public void setCurrentIcon(Drawable icon) {
        currentIcon = icon;
        invalidate();
    }

    public void setCompleteIcon(Drawable icon) {
        setCompletedIcon(icon);
    }

    public void setDefaultIcon(Drawable icon) {
        setUncompletedIcon(icon);
    }

    public void setAttentionIcon(Drawable icon) {
        setCurrentIcon(icon);
    }

    /** Index in the list of the step shown in row i. */
    private int stepAt(int row) {
        // Example: with 4 steps and reverse on, row 0 shows step 3 and row 3 shows step 0.
        return reverse ? steps.size() - 1 - row : row;
    }

    private float radius() {
        return 5 * density;
    }

    private void rebuild() {
        removeAllViews();
        // Left text padding is the dot's diameter plus 12 dp; at density 2 that is 20 + 24 = 44
        // px, so the text starts clear of the dots.
        int left = (int) (radius() * 2 + 12 * density);
        int gap = (int) (12 * density);
        for (int row = 0; row < steps.size(); row++) {
            ItemModel step = steps.get(stepAt(row));
            // A non-null but empty text still wins over the content, and then neither line is
            // shown.
            String second = step.getText() != null ? step.getText() : step.getContent();
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(step.getTitle())) {
                text.append(step.getTitle());
            }
            if (!TextUtils.isEmpty(second)) {
                text.append(text.length() > 0 ? "\n" : "").append(second);
            }
            if (!TextUtils.isEmpty(step.getMeasureContent())) {
                text.append(text.length() > 0 ? "\n" : "").append(step.getMeasureContent());
            }
            TextView view = new TextView(getContext());
            view.setTextSize(14f * textSize);
            // The current step gets the uncompleted colour here; only its icon sets it apart.
            view.setTextColor(stepAt(row) < position ? completedTextColor : uncompletedTextColor);
            view.setText(text);
            // Bottom padding goes only between rows, so the last row ends flush with the view.
            view.setPadding(left, 0, 0, row < steps.size() - 1 ? gap : 0);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so that the line and the dots paint on top of them.
        super.dispatchDraw(canvas);
        float r = radius();
        float cx = getPaddingLeft() + r;
        float pad = r * linePaddingProportion;
        for (int row = 0; row < getChildCount(); row++) {
            TextView view = (TextView) getChildAt(row);
            // Centres each dot on the child's first text line: with a top of 100 and a line height
            // of 40, the centre is at 120.
            float cy = view.getTop() + view.getLineHeight() / 2f;
            int step = stepAt(row);
            if (row < getChildCount() - 1) {
                TextView next = (TextView) getChildAt(row + 1);
                float nextCy = next.getTop() + next.getLineHeight() / 2f;
                int nextStep = stepAt(row + 1);
                // A segment takes the completed colour only when both of its ends are completed
                // steps, so the segment leading into the current step keeps the uncompleted
                // colour.
                paint.setColor(step < position && nextStep < position ? completedLineColor : uncompletedLineColor);
                // Each end stops r + pad short of a dot centre; with the default proportion 0.5
                // and r = 10 px, the line leaves a 5 px gap beyond each dot.
                canvas.drawLine(cx, cy + r + pad, cx, nextCy - r - pad, paint);
            }
            // The icon follows the step index, not the row; a position past the last index leaves
            // no step with the current icon.
            Drawable icon = step < position ? completedIcon : step == position ? currentIcon : uncompletedIcon;
            if (icon != null) {
                icon.setBounds((int) (cx - r), (int) (cy - r), (int) (cx + r), (int) (cy + r));
                icon.draw(canvas);
            } else {
                // With no icon, the dot is a circle filled in the line colour, Paint's default
                // style; the current step takes the uncompleted colour here.
                paint.setColor(step < position ? completedLineColor : uncompletedLineColor);
                canvas.drawCircle(cx, cy, r, paint);
            }
        }
    }
}
