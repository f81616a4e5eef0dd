/*
 * Holds three LinearLayouts and a title TextView as final fields, set once by a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeLayoutBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final TextView titleTv;

    /**
     * titleTv is taken from the middle of the three TextView parameters, so a subclass must pass
     * its title view in that exact slot. Passing it elsewhere still compiles.
     */
    protected ThreeLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutOne
        , LinearLayout layoutTwo
        , LinearLayout layoutThree
        , TextView extra
        , TextView titleTv
        , TextView extra0
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.titleTv = titleTv;
    }

}
