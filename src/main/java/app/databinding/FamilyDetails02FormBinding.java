/*
 * Declares the view fields of a two-part family details form and fills them from one long
 * positional constructor that a subclass calls. Nine section layouts pair with label TextViews,
 * two ScrollViews hold the production and live parts, seven plus two EditTexts take inputs, and
 * thirteen yes/no questions each bring two RadioButtons and a RadioGroup. The included top section
 * is a FamilyDetailsTopBinding rather than a view, so the constructor both stores it and registers
 * it with setContainedBinding, which routes that binding's rebind requests through this one.
 * Nothing here reads or changes the views after storing them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.WordWrapView;

/**
 * Adds only fields and a constructor to ViewDataBinding; executeBindings, hasPendingBindings and
 * invalidateAll are left to the subclass, and FamilyDetails02FormBindingImpl also forwards them to
 * topInclude.
 */
public abstract class FamilyDetails02FormBinding extends ViewDataBinding {
    /**
     * The nine section layouts come first, in both the fields and the constructor arguments.
     */
    @NonNull
    public final android.widget.LinearLayout bwjbLayout;
    /**
     * Each section layout has a TextView of the same prefix below, except wscsLayout; wfText,
     * liveText and productionText have no layout.
     */
    @NonNull
    public final android.widget.LinearLayout cslxLayout;
    @NonNull
    public final android.widget.LinearLayout fzyzfLayout;
    @NonNull
    public final android.widget.LinearLayout pwlxLayout;
    /**
     * The subclass fills rhlxLayout and zfjgLayout from slots 25 and 27, each just before its
     * label's slot.
     */
    @NonNull
    public final android.widget.LinearLayout rhlxLayout;
    @NonNull
    public final android.widget.LinearLayout rllxLayout;
    /**
     * Filled from slot 67, which comes right after the wscs radio triple in slots 64 to 66 and has
     * no label field.
     */
    @NonNull
    public final android.widget.LinearLayout wscsLayout;
    /**
     * Slots 39 and 41 hold wsslLayout and bwjbLayout, and each is followed by its label in 40 and
     * 42.
     */
    @NonNull
    public final android.widget.LinearLayout wsslLayout;
    @NonNull
    public final android.widget.LinearLayout zfjgLayout;
    /**
     * nextText and stepText sit between the section layouts and the two scroll views in the argument
     * list, apart from the other text views.
     */
    @NonNull
    public final android.widget.TextView nextText;
    @NonNull
    public final android.widget.TextView stepText;
    /**
     * A ScrollView hosts only one direct child, so each of these wraps a single container.
     */
    @NonNull
    public final android.widget.ScrollView svLive;
    /**
     * Filled from slot 5, while svLive comes from slot 23; their labels, productionText and
     * liveText, sit in slots 3 and 4.
     */
    @NonNull
    public final android.widget.ScrollView svProduction;
    /**
     * Slot 42, right after bwjbLayout at 41 and just before wfText at 43.
     */
    @NonNull
    public final android.widget.TextView bwjbText;
    @NonNull
    public final android.widget.TextView cslxText;
    /**
     * fzyzf is the one prefix with three members here: this label, fzyzfLayout and the plain
     * fzyzfView.
     */
    @NonNull
    public final android.widget.TextView fzyzfText;
    @NonNull
    public final android.widget.TextView liveText;
    @NonNull
    public final android.widget.TextView productionText;
    /**
     * pwlxText and cslxText come from slots 71 and 69, each one slot after its layout's.
     */
    @NonNull
    public final android.widget.TextView pwlxText;
    @NonNull
    public final android.widget.TextView rhlxText;
    /**
     * From slot 63, one after rllxLayout at 62.
     */
    @NonNull
    public final android.widget.TextView rllxText;
    @NonNull
    public final android.widget.TextView wfText;
    @NonNull
    public final android.widget.TextView wsslText;
    @NonNull
    public final android.widget.TextView zfjgText;
    /**
     * Typed as a plain View, so the cast in the subclass cannot fail whatever widget the layout
     * puts at slot 38.
     */
    @NonNull
    public final android.view.View fzyzfView;
    /**
     * Stored like the platform views. It is not passed to setContainedBinding.
     */
    @NonNull
    public final WordWrapView cyTypeContainer;
    /**
     * The subclass passes slot 0, the root of the mapped tree, and clears its tag after the super
     * call.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * This is the only nested binding here, and the only field passed to setContainedBinding in the constructor.
     */
    @NonNull
    public final FamilyDetailsTopBinding topInclude;
    /**
     * Each question is a triple of yes button, no button and group, always in that order in both
     * fields and arguments. When the buttons are direct children of their group, checking one
     * clears the other.
     */
    @NonNull
    public final android.widget.RadioButton yesButton1;
    @NonNull
    public final android.widget.RadioButton noButton1;
    /**
     * The first group is named yesNoGroup1, while groups 2 to 13 use optionGroupN.
     */
    @NonNull
    public final android.widget.RadioGroup yesNoGroup1;
    /**
     * The seven land-area inputs, gdmjEdit to tghlmjEdit, follow the first group. shJlEdit and
     * shZfmjEdit sit between groups 5 and 6.
     */
    @NonNull
    public final android.widget.EditText gdmjEdit;
    /**
     * gdmjEdit, jbntEdit and ldmjEdit take slots 6 to 8 in order; the run then skips slot 9.
     */
    @NonNull
    public final android.widget.EditText jbntEdit;
    @NonNull
    public final android.widget.EditText ldmjEdit;
    @NonNull
    public final android.widget.EditText lgmjEdit;
    /**
     * lgmjEdit, mcdmjEdit and smmjEdit come from slots 10 to 12, after the skipped slot 9.
     */
    @NonNull
    public final android.widget.EditText mcdmjEdit;
    @NonNull
    public final android.widget.EditText smmjEdit;
    /**
     * tghlmjEdit comes last in the alphabetical run of prefixes even though its slot, 9, sits
     * between those of ldmj and lgmj.
     */
    @NonNull
    public final android.widget.EditText tghlmjEdit;
    @NonNull
    public final android.widget.RadioButton yesButton2;
    @NonNull
    public final android.widget.RadioButton noButton2;
    /**
     * Group numbers do not follow slot order: group 2 is the hzs group at slots 13 to 15, while
     * group 1 uses slots 19 to 21.
     */
    @NonNull
    public final android.widget.RadioGroup optionGroup2;
    @NonNull
    public final android.widget.RadioButton yesButton3;
    @NonNull
    public final android.widget.RadioButton noButton3;
    @NonNull
    public final android.widget.RadioGroup optionGroup3;
    /**
     * Groups 4 and later come from slots 44 and above, except groups 11 and 13, whose slots, 30 to
     * 35, sit right after shZfmjEdit's slot 29.
     */
    @NonNull
    public final android.widget.RadioButton yesButton4;
    @NonNull
    public final android.widget.RadioButton noButton4;
    /**
     * Groups 4 and 5 come from slots 53 and 47, again out of slot order; groups 4 to 13 follow the
     * alphabetical order of their id prefixes, with aqyys first.
     */
    @NonNull
    public final android.widget.RadioGroup optionGroup4;
    @NonNull
    public final android.widget.RadioButton yesButton5;
    @NonNull
    public final android.widget.RadioButton noButton5;
    @NonNull
    public final android.widget.RadioGroup optionGroup5;
    /**
     * These two inputs break the run of radio triples. Code that walks the groups by number must
     * not assume groups 5 and 6 are adjacent in the argument list.
     */
    @NonNull
    public final android.widget.EditText shJlEdit;
    /**
     * Taken from slot 29, five slots after shJlEdit's 24, with the rhlx and zfjg layout and label
     * views in between.
     */
    @NonNull
    public final android.widget.EditText shZfmjEdit;
    @NonNull
    public final android.widget.RadioButton yesButton6;
    @NonNull
    public final android.widget.RadioButton noButton6;
    @NonNull
    public final android.widget.RadioGroup optionGroup6;
    /**
     * Group 7 takes slots 72 to 74, the highest radio slots, just before stepText and nextText at
     * 75 and 76.
     */
    @NonNull
    public final android.widget.RadioButton yesButton7;
    @NonNull
    public final android.widget.RadioButton noButton7;
    @NonNull
    public final android.widget.RadioGroup optionGroup7;
    /**
     * Group 8 is read from slots 44 to 46, the lowest of groups 4 to 10.
     */
    @NonNull
    public final android.widget.RadioButton yesButton8;
    @NonNull
    public final android.widget.RadioButton noButton8;
    @NonNull
    public final android.widget.RadioGroup optionGroup8;
    @NonNull
    public final android.widget.RadioButton yesButton9;
    @NonNull
    public final android.widget.RadioButton noButton9;
    @NonNull
    public final android.widget.RadioGroup optionGroup9;
    @NonNull
    public final android.widget.RadioButton yesButton10;
    @NonNull
    public final android.widget.RadioButton noButton10;
    /**
     * Slot 64; its triple sits just before wscsLayout at 67.
     */
    @NonNull
    public final android.widget.RadioGroup optionGroup10;
    @NonNull
    public final android.widget.RadioButton yesButton11;
    @NonNull
    public final android.widget.RadioButton noButton11;
    @NonNull
    public final android.widget.RadioGroup optionGroup11;
    @NonNull
    public final android.widget.RadioButton yesButton12;
    @NonNull
    public final android.widget.RadioButton noButton12;
    /**
     * Slot 56, the zls triple, sits between the aqyys triple at 53 and the wlkd triple at 59.
     */
    @NonNull
    public final android.widget.RadioGroup optionGroup12;
    @NonNull
    public final android.widget.RadioButton yesButton13;
    @NonNull
    public final android.widget.RadioButton noButton13;
    /**
     * Last field and last parameter, taken from slot 33 as the zyzf group, so the argument order
     * ends far from the highest slot, 76.
     */
    @NonNull
    public final android.widget.RadioGroup optionGroup13;
    /**
     * All 76 arguments after localFieldCount are positional, and many share a type. A subclass
     * that passes two EditTexts or two RadioButtons in swapped order still compiles but binds the
     * wrong views.
     */
    protected FamilyDetails02FormBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout bwjbLayout, android.widget.LinearLayout cslxLayout
        , android.widget.LinearLayout fzyzfLayout, android.widget.LinearLayout pwlxLayout
        , android.widget.LinearLayout rhlxLayout, android.widget.LinearLayout rllxLayout
        , android.widget.LinearLayout wscsLayout, android.widget.LinearLayout wsslLayout
        , android.widget.LinearLayout zfjgLayout, android.widget.TextView nextText
        , android.widget.TextView stepText, android.widget.ScrollView svLive
        , android.widget.ScrollView svProduction, android.widget.TextView bwjbText
        , android.widget.TextView cslxText, android.widget.TextView fzyzfText
        , android.widget.TextView liveText, android.widget.TextView productionText
        , android.widget.TextView pwlxText, android.widget.TextView rhlxText
        , android.widget.TextView rllxText, android.widget.TextView wfText
        , android.widget.TextView wsslText, android.widget.TextView zfjgText
        , android.view.View fzyzfView, WordWrapView cyTypeContainer
        , android.widget.RelativeLayout rootLayout, FamilyDetailsTopBinding topInclude
        , android.widget.RadioButton yesButton1, android.widget.RadioButton noButton1
        , android.widget.RadioGroup yesNoGroup1, android.widget.EditText gdmjEdit
        , android.widget.EditText jbntEdit, android.widget.EditText ldmjEdit
        , android.widget.EditText lgmjEdit, android.widget.EditText mcdmjEdit
        , android.widget.EditText smmjEdit, android.widget.EditText tghlmjEdit
        , android.widget.RadioButton yesButton2, android.widget.RadioButton noButton2
        , android.widget.RadioGroup optionGroup2, android.widget.RadioButton yesButton3
        , android.widget.RadioButton noButton3, android.widget.RadioGroup optionGroup3
        , android.widget.RadioButton yesButton4, android.widget.RadioButton noButton4
        , android.widget.RadioGroup optionGroup4, android.widget.RadioButton yesButton5
        , android.widget.RadioButton noButton5, android.widget.RadioGroup optionGroup5
        , android.widget.EditText shJlEdit, android.widget.EditText shZfmjEdit
        , android.widget.RadioButton yesButton6, android.widget.RadioButton noButton6
        , android.widget.RadioGroup optionGroup6, android.widget.RadioButton yesButton7
        , android.widget.RadioButton noButton7, android.widget.RadioGroup optionGroup7
        , android.widget.RadioButton yesButton8, android.widget.RadioButton noButton8
        , android.widget.RadioGroup optionGroup8, android.widget.RadioButton yesButton9
        , android.widget.RadioButton noButton9, android.widget.RadioGroup optionGroup9
        , android.widget.RadioButton yesButton10, android.widget.RadioButton noButton10
        , android.widget.RadioGroup optionGroup10, android.widget.RadioButton yesButton11
        , android.widget.RadioButton noButton11, android.widget.RadioGroup optionGroup11
        , android.widget.RadioButton yesButton12, android.widget.RadioButton noButton12
        , android.widget.RadioGroup optionGroup12, android.widget.RadioButton yesButton13
        , android.widget.RadioButton noButton13, android.widget.RadioGroup optionGroup13
    ) {
        // localFieldCount goes to the base unchanged, and the rest are stored in argument order.
        super(bindingComponent, root, localFieldCount);
        // Every final field gets exactly one assignment, in declaration order; Java rejects the
        // class if one is missed or repeated.
        this.bwjbLayout = bwjbLayout;
        this.cslxLayout = cslxLayout;
        this.fzyzfLayout = fzyzfLayout;
        this.pwlxLayout = pwlxLayout;
        this.rhlxLayout = rhlxLayout;
        this.rllxLayout = rllxLayout;
        this.wscsLayout = wscsLayout;
        this.wsslLayout = wsslLayout;
        this.zfjgLayout = zfjgLayout;
        // nextText and stepText come from slots 76 and 75, the last two slots mapped.
        this.nextText = nextText;
        this.stepText = stepText;
        this.svLive = svLive;
        this.svProduction = svProduction;
        this.bwjbText = bwjbText;
        this.cslxText = cslxText;
        this.fzyzfText = fzyzfText;
        this.liveText = liveText;
        this.productionText = productionText;
        this.pwlxText = pwlxText;
        this.rhlxText = rhlxText;
        this.rllxText = rllxText;
        this.wfText = wfText;
        this.wsslText = wsslText;
        this.zfjgText = zfjgText;
        this.fzyzfView = fzyzfView;
        this.cyTypeContainer = cyTypeContainer;
        this.rootLayout = rootLayout;
        this.topInclude = topInclude;
        // setContainedBinding receives the include right after the field is set, so it sees the stored reference.
        setContainedBinding(this.topInclude);
        this.yesButton1 = yesButton1;
        this.noButton1 = noButton1;
        this.yesNoGroup1 = yesNoGroup1;
        this.gdmjEdit = gdmjEdit;
        this.jbntEdit = jbntEdit;
        this.ldmjEdit = ldmjEdit;
        this.lgmjEdit = lgmjEdit;
        this.mcdmjEdit = mcdmjEdit;
        this.smmjEdit = smmjEdit;
        this.tghlmjEdit = tghlmjEdit;
        this.yesButton2 = yesButton2;
        this.noButton2 = noButton2;
        this.optionGroup2 = optionGroup2;
        this.yesButton3 = yesButton3;
        this.noButton3 = noButton3;
        this.optionGroup3 = optionGroup3;
        this.yesButton4 = yesButton4;
        this.noButton4 = noButton4;
        this.optionGroup4 = optionGroup4;
        this.yesButton5 = yesButton5;
        this.noButton5 = noButton5;
        this.optionGroup5 = optionGroup5;
        this.shJlEdit = shJlEdit;
        this.shZfmjEdit = shZfmjEdit;
        this.yesButton6 = yesButton6;
        this.noButton6 = noButton6;
        this.optionGroup6 = optionGroup6;
        this.yesButton7 = yesButton7;
        this.noButton7 = noButton7;
        this.optionGroup7 = optionGroup7;
        this.yesButton8 = yesButton8;
        this.noButton8 = noButton8;
        this.optionGroup8 = optionGroup8;
        this.yesButton9 = yesButton9;
        this.noButton9 = noButton9;
        this.optionGroup9 = optionGroup9;
        this.yesButton10 = yesButton10;
        this.noButton10 = noButton10;
        this.optionGroup10 = optionGroup10;
        this.yesButton11 = yesButton11;
        this.noButton11 = noButton11;
        this.optionGroup11 = optionGroup11;
        this.yesButton12 = yesButton12;
        this.noButton12 = noButton12;
        this.optionGroup12 = optionGroup12;
        this.yesButton13 = yesButton13;
        this.noButton13 = noButton13;
        // No listeners or tags are set here; the subclass constructor clears tags and triggers the
        // first invalidateAll after this returns.
        this.optionGroup13 = optionGroup13;
    }
}
