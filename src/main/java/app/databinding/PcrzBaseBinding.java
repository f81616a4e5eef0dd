package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.stepview.VerticalStepView;

/**
 * Holds the root LinearLayout and the VerticalStepView. Subclasses supply them in that order.
 */
public abstract class PcrzBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final VerticalStepView stepView;

    protected PcrzBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , VerticalStepView stepView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.stepView = stepView;
    }

}
