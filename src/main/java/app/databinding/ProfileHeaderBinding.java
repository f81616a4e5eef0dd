/*
 * Abstract holder for a layout that nests three other bindings among plain views and a progress
 * bar. The constructor stores each view or nested binding in a public final field. Each nested
 * binding is also registered with setContainedBinding, so this binding acts as its container,
 * while the plain views are only stored. State is fixed in these final fields once construction
 * ends.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view; its views belong to its own binding and are reached
     * through this field.
     */
    @NonNull
    public final AddTroubleshootFzxxBinding toolbarInclude;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * A second nested binding, registered as contained right after it is stored.
     */
    @NonNull
    public final PcrzBaseBinding footerInclude;
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView cardIdText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final android.widget.TextView labelFour;
    @NonNull
    public final android.widget.TextView labelFive;
    @NonNull
    public final android.widget.TextView labelSix;
    @NonNull
    public final android.widget.TextView labelSeven;
    @NonNull
    public final android.widget.TextView labelEight;
    @NonNull
    public final android.widget.TextView labelNine;
    @NonNull
    public final android.widget.TextView labelTen;
    @NonNull
    public final android.widget.TextView labelEleven;
    @NonNull
    public final android.widget.TextView labelTwelve;
    @NonNull
    public final android.widget.TextView labelThirteen;
    @NonNull
    public final GridSectionBinding gridInclude;
    /**
     * Twenty-three positional arguments follow the three leading ones. extraLabel sits between
     * labelEight and labelNine, which makes labelEight the sixteenth and labelNine the eighteenth,
     * so inserting or dropping one shifts every label after it.
     */
    protected ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , AddTroubleshootFzxxBinding toolbarInclude, android.widget.ImageView coverImage
        , android.widget.LinearLayout contentLayout, PcrzBaseBinding footerInclude
        , android.widget.ProgressBar loadingBar, android.widget.RelativeLayout rootLayout
        , android.widget.TextView cardIdText, android.widget.TextView subtitleText
        , android.widget.TextView labelOne, android.widget.TextView labelTwo
        , android.widget.TextView labelThree, android.widget.TextView labelFour
        , android.widget.TextView labelFive, android.widget.TextView labelSix
        , android.widget.TextView labelSeven, android.widget.TextView labelEight
        , android.widget.TextView extraLabel, android.widget.TextView labelNine
        , android.widget.TextView labelTen, android.widget.TextView labelEleven
        , android.widget.TextView labelTwelve, android.widget.TextView labelThirteen
        , GridSectionBinding gridInclude
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        // Each nested binding is passed to setContainedBinding right after it is stored, so it sees the final field
        // value. The plain views are never passed to setContainedBinding.
        setContainedBinding(this.toolbarInclude);
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.footerInclude = footerInclude;
        setContainedBinding(this.footerInclude);
        this.loadingBar = loadingBar;
        // rootLayout is typed as a RelativeLayout, so the caller's slot for it must hold that
        // exact view type.
        this.rootLayout = rootLayout;
        this.cardIdText = cardIdText;
        this.subtitleText = subtitleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.gridInclude = gridInclude;
        setContainedBinding(this.gridInclude);
    }
}
