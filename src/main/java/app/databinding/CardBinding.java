/*
 * Abstract view holder for a card layout that exposes twelve views as public final fields, so
 * callers reach them without looking them up. Its constructor first hands the binding component,
 * root and local field count to ViewDataBinding, then stores the views that subclasses supply by
 * position. All state is in these final fields and is fixed once construction ends.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage1;
    @NonNull
    public final android.widget.ImageView iconImage2;
    @NonNull
    public final android.widget.LinearLayout rowLayout1;
    @NonNull
    public final android.widget.LinearLayout rowLayout2;
    @NonNull
    public final android.widget.LinearLayout rowLayout3;
    @NonNull
    public final android.widget.LinearLayout rowLayout4;
    @NonNull
    public final android.widget.LinearLayout rowLayout5;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final android.widget.TextView actionText;
    /**
     * Views arrive by position and many share the LinearLayout type, so a swapped argument still
     * compiles. For example, rowLayout1 is the fifth view argument, after iconImage1, iconImage2,
     * extraLayout1 and extraLayout2, and titleText is the thirteenth.
     */
    protected CardBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconImage1, android.widget.ImageView iconImage2
        , android.widget.LinearLayout extraLayout1, android.widget.LinearLayout extraLayout2
        , android.widget.LinearLayout rowLayout1, android.widget.LinearLayout rowLayout2
        , android.widget.LinearLayout rowLayout3, android.widget.LinearLayout extraLayout3
        , android.widget.LinearLayout rowLayout4, android.widget.LinearLayout extraLayout4
        , android.widget.LinearLayout extraLayout5, android.widget.LinearLayout rowLayout5
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText, android.widget.TextView noteText
        , android.widget.LinearLayout actionLayout, android.widget.LinearLayout rowLayout6
        , android.widget.LinearLayout rowLayout7, android.widget.TextView rowText
        , android.widget.TextView actionText
    ) {
        // Java requires this call before any field is assigned; localFieldCount tells
        // ViewDataBinding how many observable local fields it must track.
        super(bindingComponent, root, localFieldCount);
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
    }
}
