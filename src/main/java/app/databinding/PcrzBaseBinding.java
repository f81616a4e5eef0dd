/*
 * Holds a LinearLayout and a VerticalStepView as final fields a subclass sets once, and exposes
 * the LinearLayout under two field names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.stepview.VerticalStepView;

public abstract class PcrzBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout pcrzContent;
    @NonNull
    public final VerticalStepView stepView;
    // The same root again, under the name TroubleshootDetailsActivity reads.
    @NonNull
    public final LinearLayout panelLayout;

    protected PcrzBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout pcrzContent
        , VerticalStepView stepView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pcrzContent = pcrzContent;
        this.stepView = stepView;
        // panelLayout gets the very same reference as pcrzContent, so any change made through
        // either name, such as a tag or visibility, affects one view.
        this.panelLayout = pcrzContent;
    }

}
