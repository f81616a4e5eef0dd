/*
 * Abstract holder for a layout built around four MyGridView grids plus text and layout views. The
 * constructor passes the binding component, root and field count up to ViewDataBinding, then
 * stores fourteen views as public final fields. Those fields are the only state, and they are
 * fixed when construction ends.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.MyGridView;

public abstract class GridSectionBinding extends ViewDataBinding {
    @Nullable
    public final MyGridView riskTypeList;
    @NonNull
    public final android.widget.LinearLayout riskDetailLayout;
    @NonNull
    public final android.widget.LinearLayout voiceLayout;
    @NonNull
    public final android.view.View voiceAnimView;
    @NonNull
    public final android.widget.TextView voiceDurationText;
    @NonNull
    public final MyGridView riskItemList;
    @NonNull
    public final MyGridView photoGrid;
    @NonNull
    public final android.widget.TextView visitTypeText;
    @NonNull
    public final android.widget.TextView screenTimeText;
    @Nullable
    public final android.widget.TextView riskDescText;
    @Nullable
    public final android.widget.TextView riskStateText;
    @Nullable
    public final MyGridView riskSubItemList;
    @Nullable
    public final android.widget.LinearLayout riskSubItemLayout;
    @Nullable
    public final android.widget.LinearLayout panelLayout;
    /**
     * Arguments are positional and four share the MyGridView type, so order matters.
     * riskTypeList is the second argument, after extraLayout.
     */
    protected GridSectionBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout extraLayout
        , MyGridView riskTypeList, android.widget.LinearLayout riskDetailLayout
        , android.widget.LinearLayout voiceLayout, android.view.View voiceAnimView
        , android.widget.TextView voiceDurationText, MyGridView riskItemList
        , MyGridView photoGrid, android.widget.TextView visitTypeText
        , android.widget.TextView screenTimeText, android.widget.TextView riskDescText
        , android.widget.TextView riskStateText, MyGridView riskSubItemList
        , android.widget.LinearLayout riskSubItemLayout, android.widget.LinearLayout panelLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.riskTypeList = riskTypeList;
        this.riskDetailLayout = riskDetailLayout;
        this.voiceLayout = voiceLayout;
        this.voiceAnimView = voiceAnimView;
        this.voiceDurationText = voiceDurationText;
        // The four grids are riskTypeList, riskItemList, photoGrid and riskSubItemList, at view
        // argument positions two, seven, eight and thirteen. A swap among them would compile and
        // store the wrong grid.
        this.riskItemList = riskItemList;
        this.photoGrid = photoGrid;
        this.visitTypeText = visitTypeText;
        this.screenTimeText = screenTimeText;
        this.riskDescText = riskDescText;
        this.riskStateText = riskStateText;
        this.riskSubItemList = riskSubItemList;
        this.riskSubItemLayout = riskSubItemLayout;
        this.panelLayout = panelLayout;
    }
}
