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
 * Base for a form of eight groups, G1 to G8. Each group has an EditText, an ImageView, two
 * LinearLayouts and a fifth view, which is a WordWrapView except in G5.
 */
public abstract class WordWrapFormBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText editG1;

    @NonNull
    public final ImageView iconG1;

    @NonNull
    public final LinearLayout layoutG1A;

    @NonNull
    public final LinearLayout layoutG1B;

    @NonNull
    public final WordWrapView tagsG1;

    @NonNull
    public final EditText editG2;

    @NonNull
    public final ImageView iconG2;

    @NonNull
    public final LinearLayout layoutG2A;

    @NonNull
    public final LinearLayout layoutG2B;

    @NonNull
    public final WordWrapView tagsG2;

    @NonNull
    public final EditText editG3;

    @NonNull
    public final ImageView iconG3;

    @NonNull
    public final LinearLayout layoutG3A;

    @NonNull
    public final LinearLayout layoutG3B;

    @NonNull
    public final WordWrapView tagsG3;

    @NonNull
    public final EditText editG4;

    @NonNull
    public final ImageView iconG4;

    @NonNull
    public final LinearLayout layoutG4A;

    @NonNull
    public final LinearLayout layoutG4B;

    @NonNull
    public final WordWrapView tagsG4;

    @NonNull
    public final EditText editG5;

    @NonNull
    public final ImageView iconG5;

    @NonNull
    public final LinearLayout layoutG5A;

    @NonNull
    public final LinearLayout layoutG5B;

    /**
     * G5's fifth view is this TextView; there is no tagsG5.
     */
    @NonNull
    public final TextView labelG5;

    @NonNull
    public final EditText editG6;

    @NonNull
    public final ImageView iconG6;

    @NonNull
    public final LinearLayout layoutG6A;

    @NonNull
    public final LinearLayout layoutG6B;

    @NonNull
    public final WordWrapView tagsG6;

    @NonNull
    public final EditText editG7;

    @NonNull
    public final ImageView iconG7;

    @NonNull
    public final LinearLayout layoutG7A;

    @NonNull
    public final LinearLayout layoutG7B;

    @NonNull
    public final WordWrapView tagsG7;

    @NonNull
    public final EditText editG8;

    @NonNull
    public final ImageView iconG8;

    @NonNull
    public final LinearLayout layoutG8A;

    @NonNull
    public final LinearLayout layoutG8B;

    @NonNull
    public final WordWrapView tagsG8;

    /**
     * 40 positional arguments, five per group. Both LinearLayouts in a group share a type, so
     * swapping A and B compiles and fails only at runtime.
     */
    protected WordWrapFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editG1
        , ImageView iconG1
        , LinearLayout layoutG1A
        , LinearLayout layoutG1B
        , WordWrapView tagsG1
        , EditText editG2
        , ImageView iconG2
        , LinearLayout layoutG2A
        , LinearLayout layoutG2B
        , WordWrapView tagsG2
        , EditText editG3
        , ImageView iconG3
        , LinearLayout layoutG3A
        , LinearLayout layoutG3B
        , WordWrapView tagsG3
        , EditText editG4
        , ImageView iconG4
        , LinearLayout layoutG4A
        , LinearLayout layoutG4B
        , WordWrapView tagsG4
        , EditText editG5
        , ImageView iconG5
        , LinearLayout layoutG5A
        , LinearLayout layoutG5B
        , TextView labelG5
        , EditText editG6
        , ImageView iconG6
        , LinearLayout layoutG6A
        , LinearLayout layoutG6B
        , WordWrapView tagsG6
        , EditText editG7
        , ImageView iconG7
        , LinearLayout layoutG7A
        , LinearLayout layoutG7B
        , WordWrapView tagsG7
        , EditText editG8
        , ImageView iconG8
        , LinearLayout layoutG8A
        , LinearLayout layoutG8B
        , WordWrapView tagsG8
    ) {
        // No contained bindings; every field is a direct view reference.
        super(_bindingComponent, _root, _localFieldCount);
        this.editG1 = editG1;
        this.iconG1 = iconG1;
        this.layoutG1A = layoutG1A;
        this.layoutG1B = layoutG1B;
        this.tagsG1 = tagsG1;
        this.editG2 = editG2;
        this.iconG2 = iconG2;
        this.layoutG2A = layoutG2A;
        this.layoutG2B = layoutG2B;
        this.tagsG2 = tagsG2;
        this.editG3 = editG3;
        this.iconG3 = iconG3;
        this.layoutG3A = layoutG3A;
        this.layoutG3B = layoutG3B;
        this.tagsG3 = tagsG3;
        this.editG4 = editG4;
        this.iconG4 = iconG4;
        this.layoutG4A = layoutG4A;
        this.layoutG4B = layoutG4B;
        this.tagsG4 = tagsG4;
        this.editG5 = editG5;
        this.iconG5 = iconG5;
        this.layoutG5A = layoutG5A;
        this.layoutG5B = layoutG5B;
        this.labelG5 = labelG5;
        this.editG6 = editG6;
        this.iconG6 = iconG6;
        this.layoutG6A = layoutG6A;
        this.layoutG6B = layoutG6B;
        this.tagsG6 = tagsG6;
        this.editG7 = editG7;
        this.iconG7 = iconG7;
        this.layoutG7A = layoutG7A;
        this.layoutG7B = layoutG7B;
        this.tagsG7 = tagsG7;
        this.editG8 = editG8;
        this.iconG8 = iconG8;
        this.layoutG8A = layoutG8A;
        this.layoutG8B = layoutG8B;
        this.tagsG8 = tagsG8;
    }

}
