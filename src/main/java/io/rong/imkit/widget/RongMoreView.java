/*
 * Relative layout holding one ImageView, centered and sized from two dimension resources. The
 * image's enabled state and drawable are set through this view.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.resources.StringUtils;

public class RongMoreView extends RelativeLayout {

    private ImageView moreImage;

    public RongMoreView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        moreImage = new ImageView(context);
        // Width is rounded by getDimensionPixelSize while height is truncated by
        // getDimensionPixelOffset, so a fractional dimension can yield sizes one pixel apart.
        int width =
                context.getResources()
                        .getDimensionPixelSize(StringUtils.rc_ext_more_imgage_width);
        int height =
                context.getResources()
                        .getDimensionPixelOffset(StringUtils.rc_ext_more_imgage_height);

        moreImage.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        LayoutParams layoutParams =
                new LayoutParams(width, height);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(moreImage, layoutParams);
    }

    /**
     * Enables both the container and the image, so a state-list drawable on the image follows the
     * enabled state.
     */
    public void setEnable(boolean enable) {
        setEnabled(enable);
        moreImage.setEnabled(enable);
    }

    public void setImageDrawable(Drawable drawable) {
        moreImage.setImageDrawable(drawable);
    }
}
