/*
 * Holds the views of an eight-group form as public final fields, which a subclass sets once
 * through positional constructor arguments and which cannot change afterwards. The constructor
 * only stores what it is given, and group n takes arguments 5n-4 to 5n.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.WordWrapView;

/**
 * Base for a form of eight groups, cyfz to zhbz. Each group has an EditText, an arrow ImageView,
 * a header and a content LinearLayout and a fifth view, which is a WordWrapView except in qt.
 */
public abstract class WordWrapFormBaseBinding extends ViewDataBinding {

    /**
     * cyfz is group one and takes arguments 1 to 5.
     */
    @NonNull
    public final EditText cyfzDescInput;

    @NonNull
    public final ImageView cyfzArrow;

    @NonNull
    public final LinearLayout cyfzHeader;

    @NonNull
    public final LinearLayout cyfzContent;

    @NonNull
    public final WordWrapView cyfzOptions;

    /**
     * jkbf is group two and takes arguments 6 to 10.
     */
    @NonNull
    public final EditText jkbfDescInput;

    @NonNull
    public final ImageView jkbfArrow;

    @NonNull
    public final LinearLayout jkbfHeader;

    @NonNull
    public final LinearLayout jkbfContent;

    @NonNull
    public final WordWrapView jkbfOptions;

    /**
     * jybf is group three and takes arguments 11 to 15.
     */
    @NonNull
    public final EditText jybfDescInput;

    @NonNull
    public final ImageView jybfArrow;

    @NonNull
    public final LinearLayout jybfHeader;

    @NonNull
    public final LinearLayout jybfContent;

    @NonNull
    public final WordWrapView jybfOptions;

    /**
     * jycy is group four and takes arguments 16 to 20.
     */
    @NonNull
    public final EditText jycyDescInput;

    @NonNull
    public final ImageView jycyArrow;

    @NonNull
    public final LinearLayout jycyHeader;

    @NonNull
    public final LinearLayout jycyContent;

    @NonNull
    public final WordWrapView jycyOptions;

    /**
     * qt is group five, so n = 5 gives arguments 21 to 25. Its EditText is named qtInput rather
     * than following the DescInput pattern.
     */
    @NonNull
    public final EditText qtInput;

    @NonNull
    public final ImageView qtArrow;

    @NonNull
    public final LinearLayout qtHeader;

    @NonNull
    public final LinearLayout qtContent;

    /**
     * The qt group's fifth view is this TextView; there is no qtOptions.
     */
    @NonNull
    public final TextView finishButton;

    /**
     * tjgs is group six and takes arguments 26 to 30.
     */
    @NonNull
    public final EditText tjgsDescInput;

    @NonNull
    public final ImageView tjgsArrow;

    @NonNull
    public final LinearLayout tjgsHeader;

    @NonNull
    public final LinearLayout tjgsContent;

    @NonNull
    public final WordWrapView tjgsOptions;

    /**
     * stjs is group seven and takes arguments 31 to 35.
     */
    @NonNull
    public final EditText stjsDescInput;

    @NonNull
    public final ImageView stjsArrow;

    @NonNull
    public final LinearLayout stjsHeader;

    @NonNull
    public final LinearLayout stjsContent;

    @NonNull
    public final WordWrapView stjsOptions;

    /**
     * zhbz is group eight and takes arguments 36 to 40, the last positions.
     */
    @NonNull
    public final EditText zhbzDescInput;

    @NonNull
    public final ImageView zhbzArrow;

    @NonNull
    public final LinearLayout zhbzHeader;

    @NonNull
    public final LinearLayout zhbzContent;

    @NonNull
    public final WordWrapView zhbzOptions;

    /**
     * 40 positional arguments, five per group. Both LinearLayouts in a group share a type, so
     * swapping header and content compiles and fails only at runtime.
     */
    protected WordWrapFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText cyfzDescInput
        , ImageView cyfzArrow
        , LinearLayout cyfzHeader
        , LinearLayout cyfzContent
        , WordWrapView cyfzOptions
        , EditText jkbfDescInput
        , ImageView jkbfArrow
        , LinearLayout jkbfHeader
        , LinearLayout jkbfContent
        , WordWrapView jkbfOptions
        , EditText jybfDescInput
        , ImageView jybfArrow
        , LinearLayout jybfHeader
        , LinearLayout jybfContent
        , WordWrapView jybfOptions
        , EditText jycyDescInput
        , ImageView jycyArrow
        , LinearLayout jycyHeader
        , LinearLayout jycyContent
        , WordWrapView jycyOptions
        , EditText qtInput
        , ImageView qtArrow
        , LinearLayout qtHeader
        , LinearLayout qtContent
        , TextView finishButton
        , EditText tjgsDescInput
        , ImageView tjgsArrow
        , LinearLayout tjgsHeader
        , LinearLayout tjgsContent
        , WordWrapView tjgsOptions
        , EditText stjsDescInput
        , ImageView stjsArrow
        , LinearLayout stjsHeader
        , LinearLayout stjsContent
        , WordWrapView stjsOptions
        , EditText zhbzDescInput
        , ImageView zhbzArrow
        , LinearLayout zhbzHeader
        , LinearLayout zhbzContent
        , WordWrapView zhbzOptions
    ) {
        // super must run first in Java. The assignments then copy each argument into the field of
        // the same name, in parameter order, and no value is checked for null despite the @NonNull
        // marks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cyfzDescInput = cyfzDescInput;
        this.cyfzArrow = cyfzArrow;
        this.cyfzHeader = cyfzHeader;
        this.cyfzContent = cyfzContent;
        this.cyfzOptions = cyfzOptions;
        this.jkbfDescInput = jkbfDescInput;
        this.jkbfArrow = jkbfArrow;
        this.jkbfHeader = jkbfHeader;
        this.jkbfContent = jkbfContent;
        this.jkbfOptions = jkbfOptions;
        this.jybfDescInput = jybfDescInput;
        this.jybfArrow = jybfArrow;
        this.jybfHeader = jybfHeader;
        this.jybfContent = jybfContent;
        this.jybfOptions = jybfOptions;
        this.jycyDescInput = jycyDescInput;
        this.jycyArrow = jycyArrow;
        this.jycyHeader = jycyHeader;
        this.jycyContent = jycyContent;
        this.jycyOptions = jycyOptions;
        this.qtInput = qtInput;
        this.qtArrow = qtArrow;
        this.qtHeader = qtHeader;
        this.qtContent = qtContent;
        // finishButton is argument 25, the last slot of group five, between qtContent and
        // tjgsDescInput.
        this.finishButton = finishButton;
        this.tjgsDescInput = tjgsDescInput;
        this.tjgsArrow = tjgsArrow;
        this.tjgsHeader = tjgsHeader;
        this.tjgsContent = tjgsContent;
        this.tjgsOptions = tjgsOptions;
        this.stjsDescInput = stjsDescInput;
        this.stjsArrow = stjsArrow;
        this.stjsHeader = stjsHeader;
        this.stjsContent = stjsContent;
        this.stjsOptions = stjsOptions;
        this.zhbzDescInput = zhbzDescInput;
        this.zhbzArrow = zhbzArrow;
        this.zhbzHeader = zhbzHeader;
        this.zhbzContent = zhbzContent;
        this.zhbzOptions = zhbzOptions;
    }

}
