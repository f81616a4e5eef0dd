package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.WordWrapView;

public abstract class FamilyDetails02FormBinding extends ViewDataBinding {
    /**
     * The nine section layouts come first, in both the fields and the constructor arguments.
     */
    @NonNull
    public final android.widget.LinearLayout basicInfoLayout;
    @NonNull
    public final android.widget.LinearLayout contactLayout;
    @NonNull
    public final android.widget.LinearLayout addressLayout;
    @NonNull
    public final android.widget.LinearLayout familyLayout;
    @NonNull
    public final android.widget.LinearLayout selectLayout;
    @NonNull
    public final android.widget.LinearLayout healthLayout;
    @NonNull
    public final android.widget.LinearLayout educationLayout;
    @NonNull
    public final android.widget.LinearLayout employmentLayout;
    @NonNull
    public final android.widget.LinearLayout otherLayout;
    /**
     * nameText and idText sit between the section layouts and the two scroll views in the argument
     * list, apart from the other text views.
     */
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView idText;
    /**
     * A ScrollView hosts only one direct child, so each of these wraps a single container.
     */
    @NonNull
    public final android.widget.ScrollView formScroll;
    @NonNull
    public final android.widget.ScrollView detailScroll;
    @NonNull
    public final android.widget.TextView genderText;
    @NonNull
    public final android.widget.TextView ageText;
    @NonNull
    public final android.widget.TextView ethnicText;
    @NonNull
    public final android.widget.TextView marriageText;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView cardText;
    @NonNull
    public final android.widget.TextView workText;
    @NonNull
    public final android.widget.TextView remarkText;
    @NonNull
    public final android.widget.TextView signText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final android.view.View divider;
    /**
     * Stored like the platform views. It is not passed to setContainedBinding.
     */
    @NonNull
    public final WordWrapView cyTypeContainer;
    @NonNull
    public final android.widget.RelativeLayout footerLayout;
    /**
     * This is the only nested binding here, and the only field passed to setContainedBinding in the constructor.
     */
    @NonNull
    public final FamilyDetailsTopBinding loadingInclude;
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
     * Inputs 1 to 7 follow the first group. Inputs 8 and 9 sit between groups 5 and 6.
     */
    @NonNull
    public final android.widget.EditText inputText1;
    @NonNull
    public final android.widget.EditText inputText2;
    @NonNull
    public final android.widget.EditText inputText3;
    @NonNull
    public final android.widget.EditText inputText4;
    @NonNull
    public final android.widget.EditText inputText5;
    @NonNull
    public final android.widget.EditText inputText6;
    @NonNull
    public final android.widget.EditText inputText7;
    @NonNull
    public final android.widget.RadioButton yesButton2;
    @NonNull
    public final android.widget.RadioButton noButton2;
    @NonNull
    public final android.widget.RadioGroup optionGroup2;
    @NonNull
    public final android.widget.RadioButton yesButton3;
    @NonNull
    public final android.widget.RadioButton noButton3;
    @NonNull
    public final android.widget.RadioGroup optionGroup3;
    @NonNull
    public final android.widget.RadioButton yesButton4;
    @NonNull
    public final android.widget.RadioButton noButton4;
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
    public final android.widget.EditText inputText8;
    @NonNull
    public final android.widget.EditText inputText9;
    @NonNull
    public final android.widget.RadioButton yesButton6;
    @NonNull
    public final android.widget.RadioButton noButton6;
    @NonNull
    public final android.widget.RadioGroup optionGroup6;
    @NonNull
    public final android.widget.RadioButton yesButton7;
    @NonNull
    public final android.widget.RadioButton noButton7;
    @NonNull
    public final android.widget.RadioGroup optionGroup7;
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
    @NonNull
    public final android.widget.RadioGroup optionGroup12;
    @NonNull
    public final android.widget.RadioButton yesButton13;
    @NonNull
    public final android.widget.RadioButton noButton13;
    @NonNull
    public final android.widget.RadioGroup optionGroup13;
    /**
     * All 76 arguments after localFieldCount are positional, and many share a type. A subclass
     * that passes two EditTexts or two RadioButtons in swapped order still compiles but binds the
     * wrong views.
     */
    protected FamilyDetails02FormBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout basicInfoLayout, android.widget.LinearLayout contactLayout
        , android.widget.LinearLayout addressLayout, android.widget.LinearLayout familyLayout
        , android.widget.LinearLayout selectLayout, android.widget.LinearLayout healthLayout
        , android.widget.LinearLayout educationLayout, android.widget.LinearLayout employmentLayout
        , android.widget.LinearLayout otherLayout, android.widget.TextView nameText
        , android.widget.TextView idText, android.widget.ScrollView formScroll
        , android.widget.ScrollView detailScroll, android.widget.TextView genderText
        , android.widget.TextView ageText, android.widget.TextView ethnicText
        , android.widget.TextView marriageText, android.widget.TextView phoneText
        , android.widget.TextView cardText, android.widget.TextView workText
        , android.widget.TextView remarkText, android.widget.TextView signText
        , android.widget.TextView dateText, android.widget.TextView summaryText
        , android.view.View divider, WordWrapView cyTypeContainer
        , android.widget.RelativeLayout footerLayout, FamilyDetailsTopBinding loadingInclude
        , android.widget.RadioButton yesButton1, android.widget.RadioButton noButton1
        , android.widget.RadioGroup yesNoGroup1, android.widget.EditText inputText1
        , android.widget.EditText inputText2, android.widget.EditText inputText3
        , android.widget.EditText inputText4, android.widget.EditText inputText5
        , android.widget.EditText inputText6, android.widget.EditText inputText7
        , android.widget.RadioButton yesButton2, android.widget.RadioButton noButton2
        , android.widget.RadioGroup optionGroup2, android.widget.RadioButton yesButton3
        , android.widget.RadioButton noButton3, android.widget.RadioGroup optionGroup3
        , android.widget.RadioButton yesButton4, android.widget.RadioButton noButton4
        , android.widget.RadioGroup optionGroup4, android.widget.RadioButton yesButton5
        , android.widget.RadioButton noButton5, android.widget.RadioGroup optionGroup5
        , android.widget.EditText inputText8, android.widget.EditText inputText9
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
        this.basicInfoLayout = basicInfoLayout;
        this.contactLayout = contactLayout;
        this.addressLayout = addressLayout;
        this.familyLayout = familyLayout;
        this.selectLayout = selectLayout;
        this.healthLayout = healthLayout;
        this.educationLayout = educationLayout;
        this.employmentLayout = employmentLayout;
        this.otherLayout = otherLayout;
        this.nameText = nameText;
        this.idText = idText;
        this.formScroll = formScroll;
        this.detailScroll = detailScroll;
        this.genderText = genderText;
        this.ageText = ageText;
        this.ethnicText = ethnicText;
        this.marriageText = marriageText;
        this.phoneText = phoneText;
        this.cardText = cardText;
        this.workText = workText;
        this.remarkText = remarkText;
        this.signText = signText;
        this.dateText = dateText;
        this.summaryText = summaryText;
        this.divider = divider;
        this.cyTypeContainer = cyTypeContainer;
        this.footerLayout = footerLayout;
        this.loadingInclude = loadingInclude;
        // setContainedBinding receives the include right after the field is set, so it sees the stored reference.
        setContainedBinding(this.loadingInclude);
        this.yesButton1 = yesButton1;
        this.noButton1 = noButton1;
        this.yesNoGroup1 = yesNoGroup1;
        this.inputText1 = inputText1;
        this.inputText2 = inputText2;
        this.inputText3 = inputText3;
        this.inputText4 = inputText4;
        this.inputText5 = inputText5;
        this.inputText6 = inputText6;
        this.inputText7 = inputText7;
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
        this.inputText8 = inputText8;
        this.inputText9 = inputText9;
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
        this.optionGroup13 = optionGroup13;
    }
}
