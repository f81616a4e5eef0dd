/*
 * Abstract holder that keeps two TextViews as public final fields once ViewDataBinding is built;
 * FamilyDetailsFinishBindingImpl fills primaryText from slot 1 and secondaryText from slot 2 of
 * its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;
    protected TwoTextBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView primaryText, android.widget.TextView secondaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
