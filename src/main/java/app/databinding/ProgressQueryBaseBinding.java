/*
 * Holds six views of a form as final fields a subclass sets once: two EditTexts, a LinearLayout, a
 * RelativeLayout and two TextViews.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressQueryBaseBinding extends ViewDataBinding {

    public final EditText cardNumberEt;
    @NonNull
    public final EditText nameEt;
    @NonNull
    public final LinearLayout villageLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView villageTv;
    @NonNull
    public final TextView okTv;

    /**
     * The parameters follow the field order. The two EditTexts share a type, so passing name and
     * card number in swapped order compiles and wires the fields backwards, and the same goes for
     * the two TextViews.
     */
    protected ProgressQueryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText cardNumberEt
        , EditText nameEt
        , LinearLayout villageLayout
        , RelativeLayout rootLayout
        , TextView villageTv
        , TextView okTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumberEt = cardNumberEt;
        this.nameEt = nameEt;
        this.villageLayout = villageLayout;
        this.rootLayout = rootLayout;
        this.villageTv = villageTv;
        this.okTv = okTv;
    }

}
