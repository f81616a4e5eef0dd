/*
 * Holds the views of a form built from eight repeated groups under a top include, plus a title
 * TextView and a RelativeLayout. Every group has an EditText, an ImageView and two LinearLayouts,
 * and a WordWrapView follows every group except the fifth. The WordWrapViews after groups six,
 * seven and eight are named tagsSeven, tagsEight and tagsNine. A subclass passes all views once
 * through the constructor, and the final fields stay fixed after that.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.WordWrapView;

public abstract class MultiWordFormBaseBinding extends ViewDataBinding {

    public final TextView titleTv;

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * This included binding is registered as contained in the constructor, so its rebinds go
     * through this binding.
     */
    public final FamilyDetailsTopBinding topInclude;

    /**
     * Group one begins here. Each group lists its EditText, ImageView, the A and B LinearLayouts,
     * then any WordWrapView, the same order the constructor takes.
     */
    @NonNull
    public final EditText editOne;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final LinearLayout layoutOneA;

    @NonNull
    public final LinearLayout layoutOneB;

    @NonNull
    public final WordWrapView tagsOne;

    @NonNull
    public final EditText editTwo;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final LinearLayout layoutTwoA;

    @NonNull
    public final LinearLayout layoutTwoB;

    @NonNull
    public final WordWrapView tagsTwo;

    @NonNull
    public final EditText editThree;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final LinearLayout layoutThreeA;

    @NonNull
    public final LinearLayout layoutThreeB;

    @NonNull
    public final WordWrapView tagsThree;

    @NonNull
    public final EditText editFour;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final LinearLayout layoutFourA;

    @NonNull
    public final LinearLayout layoutFourB;

    @NonNull
    public final WordWrapView tagsFour;

    /**
     * Group five ends at layoutFiveB with no WordWrapView, so editSix follows it directly.
     */
    @NonNull
    public final EditText editFive;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final LinearLayout layoutFiveA;

    @NonNull
    public final LinearLayout layoutFiveB;

    @NonNull
    public final EditText editSix;

    @NonNull
    public final ImageView iconSix;

    @NonNull
    public final LinearLayout layoutSixA;

    @NonNull
    public final LinearLayout layoutSixB;

    /**
     * Despite its number, tagsSeven follows group six's layouts and comes before editSeven.
     */
    @NonNull
    public final WordWrapView tagsSeven;

    @NonNull
    public final EditText editSeven;

    @NonNull
    public final ImageView iconSeven;

    @NonNull
    public final LinearLayout layoutSevenA;

    @NonNull
    public final LinearLayout layoutSevenB;

    /**
     * tagsEight follows group seven's layouts, in the same shifted pattern.
     */
    @NonNull
    public final WordWrapView tagsEight;

    @NonNull
    public final EditText editEight;

    @NonNull
    public final ImageView iconEight;

    @NonNull
    public final LinearLayout layoutEightA;

    @NonNull
    public final LinearLayout layoutEightB;

    /**
     * tagsNine follows group eight's layouts and is the last view argument.
     */
    @NonNull
    public final WordWrapView tagsNine;

    /**
     * Arguments are positional, and the group views repeat the same types. A subclass that shifts
     * by one slot can still compile, for example by putting one group's EditText into the next
     * group's field, and the mistake shows only at runtime.
     */
    protected MultiWordFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleTv
        , TextView extra
        , RelativeLayout rootLayout
        , FamilyDetailsTopBinding topInclude
        , EditText editOne
        , ImageView iconOne
        , LinearLayout layoutOneA
        , LinearLayout layoutOneB
        , WordWrapView tagsOne
        , EditText editTwo
        , ImageView iconTwo
        , LinearLayout layoutTwoA
        , LinearLayout layoutTwoB
        , WordWrapView tagsTwo
        , EditText editThree
        , ImageView iconThree
        , LinearLayout layoutThreeA
        , LinearLayout layoutThreeB
        , WordWrapView tagsThree
        , EditText editFour
        , ImageView iconFour
        , LinearLayout layoutFourA
        , LinearLayout layoutFourB
        , WordWrapView tagsFour
        , EditText editFive
        , ImageView iconFive
        , LinearLayout layoutFiveA
        , LinearLayout layoutFiveB
        , EditText editSix
        , ImageView iconSix
        , LinearLayout layoutSixA
        , LinearLayout layoutSixB
        , WordWrapView tagsSeven
        , EditText editSeven
        , ImageView iconSeven
        , LinearLayout layoutSevenA
        , LinearLayout layoutSevenB
        , WordWrapView tagsEight
        , EditText editEight
        , ImageView iconEight
        , LinearLayout layoutEightA
        , LinearLayout layoutEightB
        , WordWrapView tagsNine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.rootLayout = rootLayout;
        this.topInclude = topInclude;
        // setContainedBinding is called right after the field is set, so the include is linked to
        // this binding before any rebind can be requested.
        setContainedBinding(this.topInclude);
        this.editOne = editOne;
        this.iconOne = iconOne;
        this.layoutOneA = layoutOneA;
        this.layoutOneB = layoutOneB;
        this.tagsOne = tagsOne;
        this.editTwo = editTwo;
        this.iconTwo = iconTwo;
        this.layoutTwoA = layoutTwoA;
        this.layoutTwoB = layoutTwoB;
        this.tagsTwo = tagsTwo;
        this.editThree = editThree;
        this.iconThree = iconThree;
        this.layoutThreeA = layoutThreeA;
        this.layoutThreeB = layoutThreeB;
        this.tagsThree = tagsThree;
        this.editFour = editFour;
        this.iconFour = iconFour;
        this.layoutFourA = layoutFourA;
        this.layoutFourB = layoutFourB;
        this.tagsFour = tagsFour;
        this.editFive = editFive;
        this.iconFive = iconFive;
        this.layoutFiveA = layoutFiveA;
        this.layoutFiveB = layoutFiveB;
        this.editSix = editSix;
        this.iconSix = iconSix;
        this.layoutSixA = layoutSixA;
        this.layoutSixB = layoutSixB;
        this.tagsSeven = tagsSeven;
        this.editSeven = editSeven;
        this.iconSeven = iconSeven;
        this.layoutSevenA = layoutSevenA;
        this.layoutSevenB = layoutSevenB;
        this.tagsEight = tagsEight;
        this.editEight = editEight;
        this.iconEight = iconEight;
        this.layoutEightA = layoutEightA;
        this.layoutEightB = layoutEightB;
        this.tagsNine = tagsNine;
    }

}
