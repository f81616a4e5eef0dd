/*
 * Holds the views of a screen split into four sections, each with a header TextView and an
 * included layout binding, plus one more TextView. A subclass passes everything in once through
 * the constructor, and the fields stay fixed after that.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FamilyDetails03BaseBinding extends ViewDataBinding {

    public final LoginFormBinding includeLinye;

    public final FmDtsYzyBinding includeYangzhiye;

    public final FamilyDetailsYyBinding includeYuye;

    public final FormInputBaseBinding includeZhongzhiye;
    @NonNull
    public final TextView familyDetails03TvLinye;
    @NonNull
    public final TextView familyDetails03TvYangzhiye;
    @NonNull
    public final TextView familyDetails03TvYuye;
    @NonNull
    public final TextView familyDetails03TvZhongzhiye;
    @NonNull
    public final TextView huindustryEditOk;

    /**
     * The four included bindings have different types, so putting one in the wrong slot fails to
     * compile. The five TextViews all share a type, so a subclass that swaps two of them still
     * compiles and wires the wrong view.
     */
    protected FamilyDetails03BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoginFormBinding includeLinye
        , FmDtsYzyBinding includeYangzhiye
        , FamilyDetailsYyBinding includeYuye
        , FormInputBaseBinding includeZhongzhiye
        , TextView familyDetails03TvLinye
        , TextView familyDetails03TvYangzhiye
        , TextView familyDetails03TvYuye
        , TextView familyDetails03TvZhongzhiye
        , TextView huindustryEditOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each included binding is stored first and then passed to setContainedBinding. This makes
        // this binding its container, so the include's rebind requests go through this binding
        // instead of being scheduled alone.
        this.includeZhongzhiye = includeZhongzhiye;
        setContainedBinding(this.includeZhongzhiye);
        this.includeYangzhiye = includeYangzhiye;
        setContainedBinding(this.includeYangzhiye);
        this.includeYuye = includeYuye;
        setContainedBinding(this.includeYuye);
        this.includeLinye = includeLinye;
        setContainedBinding(this.includeLinye);
        this.familyDetails03TvLinye = familyDetails03TvLinye;
        this.familyDetails03TvYangzhiye = familyDetails03TvYangzhiye;
        this.familyDetails03TvYuye = familyDetails03TvYuye;
        this.familyDetails03TvZhongzhiye = familyDetails03TvZhongzhiye;
        this.huindustryEditOk = huindustryEditOk;
    }

}
