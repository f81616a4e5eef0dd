package xa.telecom.revitalizationt.view.bag.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of one page in the photo pager. Made in code it shows the whole picture,
 * centred; from a layout it takes the layout's attributes.
 */
public class PhotoImageView extends ImageView {

    public PhotoImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
