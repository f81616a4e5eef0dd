package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.MyGridView;

public abstract class GridSectionBinding extends ViewDataBinding {
    @Nullable
    public final MyGridView photoGrid;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.LinearLayout bodyLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final MyGridView itemGrid;
    @NonNull
    public final MyGridView secondGrid;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView captionText;
    @Nullable
    public final android.widget.TextView hintText;
    @Nullable
    public final android.widget.TextView counterText;
    @Nullable
    public final MyGridView thumbGrid;
    @Nullable
    public final android.widget.LinearLayout footerLayoutA;
    @Nullable
    public final android.widget.LinearLayout footerLayoutB;
    /**
     * Arguments are positional and four share the MyGridView type, so order matters. photoGrid is
     * the second argument, after extraLayout.
     */
    protected GridSectionBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout extraLayout
        , MyGridView photoGrid, android.widget.LinearLayout headerLayout
        , android.widget.LinearLayout bodyLayout, android.view.View divider
        , android.widget.TextView emptyText, MyGridView itemGrid
        , MyGridView secondGrid, android.widget.TextView titleText
        , android.widget.TextView captionText, android.widget.TextView hintText
        , android.widget.TextView counterText, MyGridView thumbGrid
        , android.widget.LinearLayout footerLayoutA, android.widget.LinearLayout footerLayoutB
    ) {
        super(bindingComponent, root, localFieldCount);
        this.photoGrid = photoGrid;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.divider = divider;
        this.emptyText = emptyText;
        this.itemGrid = itemGrid;
        this.secondGrid = secondGrid;
        this.titleText = titleText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.thumbGrid = thumbGrid;
        this.footerLayoutA = footerLayoutA;
        this.footerLayoutB = footerLayoutB;
    }
}
