package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with four included sub-forms. It holds their bindings and five TextViews, all
 * passed in constructor order.
 */
public abstract class FamilyDetails03BaseBinding extends ViewDataBinding {

    public final LoginFormBinding layoutLy;

    public final FmDtsYzyBinding layoutYzy;

    public final FamilyDetailsYyBinding layoutYy;

    public final FormInputBaseBinding layoutZzy;
    @NonNull
    public final TextView tvLinye;
    @NonNull
    public final TextView tvYangzhiye;
    @NonNull
    public final TextView tvYuye;
    @NonNull
    public final TextView tvZhongzhiye;
    @NonNull
    public final TextView btnOk;

    protected FamilyDetails03BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoginFormBinding layoutLy
        , FmDtsYzyBinding layoutYzy
        , FamilyDetailsYyBinding layoutYy
        , FormInputBaseBinding layoutZzy
        , TextView tvLinye
        , TextView tvYangzhiye
        , TextView tvYuye
        , TextView tvZhongzhiye
        , TextView btnOk
    ) {
        // Each included binding below is registered as contained, so its rebind requests are
        // forwarded to this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutZzy = layoutZzy;
        setContainedBinding(this.layoutZzy);
        this.layoutYzy = layoutYzy;
        setContainedBinding(this.layoutYzy);
        this.layoutYy = layoutYy;
        setContainedBinding(this.layoutYy);
        this.layoutLy = layoutLy;
        setContainedBinding(this.layoutLy);
        // The TextViews are plain references; nothing is bound to them.
        this.tvLinye = tvLinye;
        this.tvYangzhiye = tvYangzhiye;
        this.tvYuye = tvYuye;
        this.tvZhongzhiye = tvZhongzhiye;
        this.btnOk = btnOk;
    }

}
