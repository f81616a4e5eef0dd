/*
 * Gives typed access to every view of a form layout as public final fields: entry fields, row
 * containers, radio buttons with their groups, value text views and a finish control. A generated
 * subclass resolves the views from the inflated layout and passes them to the single constructor.
 * That constructor forwards the binding component, root and local field count to ViewDataBinding
 * and assigns each view to its field. No variables, setters or overrides are declared, so nothing
 * here binds data; callers read and write the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of PerfectFormBindingImpl (layout activity_perfect_datum).
 */
public abstract class PerfectFormBinding extends ViewDataBinding {
  /**
   * Only these three fields are EditText; every other value view in this class is typed TextView.
   */
  @NonNull
  public final EditText phoneEdit;
  @NonNull
  public final EditText companyNameEdit;
  @NonNull
  public final EditText idNumberEdit;
  /**
   * Each field ending in Row here has a field ending in Text with the same stem further down, such
   * as disabilityLevelRow and disabilityLevelText. The fields hold no link between them, so any
   * pairing is by name only.
   */
  @NonNull
  public final LinearLayout disabilityLevelRow;
  @NonNull
  public final LinearLayout disabilityTypeRow;
  /**
   * disabilityTypeLayout, nonInsuranceLayout and outsideWorkLayout sit among the rows with a
   * Layout suffix; how they relate to the rows of similar stem is not expressed in this class.
   */
  @NonNull
  public final LinearLayout disabilityTypeLayout;
  @NonNull
  public final LinearLayout dropoutReasonRow;
  @NonNull
  public final LinearLayout publicPostRow;
  @NonNull
  public final LinearLayout publicPostTimeRow;
  @NonNull
  public final LinearLayout relationRow;
  @NonNull
  public final LinearLayout healthRow;
  @NonNull
  public final LinearLayout memberStatusRow;
  @NonNull
  public final LinearLayout employmentChannelRow;
  @NonNull
  public final LinearLayout laborSkillRow;
  @NonNull
  public final LinearLayout nationRow;
  @NonNull
  public final LinearLayout outsideWorkRow;
  @NonNull
  public final LinearLayout industryRow;
  @NonNull
  public final LinearLayout nonInsuranceReasonRow;
  @NonNull
  public final LinearLayout nonInsuranceLayout;
  @NonNull
  public final LinearLayout workTimeRow;
  @NonNull
  public final LinearLayout workPlaceRow;
  @NonNull
  public final LinearLayout outsideWorkLayout;
  @NonNull
  public final LinearLayout educationRow;
  /**
   * llZxsqk and llZzmm have no Text field of the same stem in this class.
   */
  @NonNull
  public final LinearLayout llZxsqk;
  @NonNull
  public final LinearLayout llZzmm;
  /**
   * The radio buttons come in adjacent pairs, named No and Yes or ending in n and y, and each is
   * stored on its own. Which RadioGroup a button sits in is fixed by the layout and is not
   * recorded here.
   */
  @NonNull
  public final RadioButton criticalIllnessNo;
  @NonNull
  public final RadioButton criticalIllnessYes;
  @NonNull
  public final RadioButton rbDbyln;
  @NonNull
  public final RadioButton rbDbyly;
  @NonNull
  public final RadioButton basicMedicalNo;
  @NonNull
  public final RadioButton basicMedicalYes;
  @NonNull
  public final RadioButton rbJbyln;
  @NonNull
  public final RadioButton rbJbyly;
  @NonNull
  public final RadioButton healthPovertyNo;
  @NonNull
  public final RadioButton healthPovertyYes;
  @NonNull
  public final RadioButton otherMedicalNo;
  @NonNull
  public final RadioButton otherMedicalYes;
  @NonNull
  public final RadioButton rbShbzn;
  @NonNull
  public final RadioButton rbShbzy;
  @NonNull
  public final RadioButton basicInsuranceNo;
  @NonNull
  public final RadioButton basicInsuranceYes;
  @NonNull
  public final RadioButton rbTkgyn;
  @NonNull
  public final RadioButton rbTkgyy;
  /**
   * A RadioGroup keeps its direct RadioButton children mutually exclusive. Read a choice with
   * getCheckedRadioButtonId, which returns -1 when nothing is checked, or through the button
   * fields above.
   */
  @NonNull
  public final RadioGroup criticalIllnessGroup;
  @NonNull
  public final RadioGroup formerSafetyNetGroup;
  @NonNull
  public final RadioGroup pensionInsuranceGroup;
  @NonNull
  public final RadioGroup basicMedicalGroup;
  @NonNull
  public final RadioGroup healthPovertyGroup;
  @NonNull
  public final RadioGroup otherMedicalGroup;
  @NonNull
  public final RadioGroup pairedHouseholdGroup;
  @NonNull
  public final RadioGroup basicInsuranceGroup;
  @NonNull
  public final RadioGroup povertyExitGroup;
  /**
   * Distinct from getRoot(); nothing shown here ties the two together.
   */
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView disabilityLevelText;
  @NonNull
  public final TextView disabilityTypeText;
  @NonNull
  public final TextView birthdayText;
  @NonNull
  public final TextView dropoutReasonText;
  /**
   * Typed TextView although named as a button, so its click listener is set through the View API.
   */
  @NonNull
  public final TextView finishButton;
  @NonNull
  public final TextView publicPostText;
  @NonNull
  public final TextView publicPostTimeText;
  @NonNull
  public final TextView relationText;
  @NonNull
  public final TextView healthText;
  @NonNull
  public final TextView memberStatusText;
  @NonNull
  public final TextView employmentChannelText;
  @NonNull
  public final TextView laborSkillText;
  @NonNull
  public final TextView nationText;
  /**
   * nameText, ageText, sexText, idTypeText and birthdayText have no Row field of their own in this
   * class.
   */
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView ageText;
  @NonNull
  public final TextView outsideWorkText;
  @NonNull
  public final TextView industryText;
  @NonNull
  public final TextView nonInsuranceReasonText;
  @NonNull
  public final TextView workTimeText;
  @NonNull
  public final TextView workPlaceText;
  @NonNull
  public final TextView educationText;
  @NonNull
  public final TextView sexText;
  @NonNull
  public final TextView idTypeText;
  @NonNull
  public final TextView schoolStatusText;
  @NonNull
  public final TextView politicalStatusText;

  /**
   * The parameter order matches the field order. Long runs share one type (RadioButton,
   * RadioGroup, TextView), so a swapped argument compiles and silently binds the wrong view.
   */
  protected PerfectFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText phoneEdit,
      EditText companyNameEdit,
      EditText idNumberEdit,
      LinearLayout disabilityLevelRow,
      LinearLayout disabilityTypeRow,
      LinearLayout disabilityTypeLayout,
      LinearLayout dropoutReasonRow,
      LinearLayout publicPostRow,
      LinearLayout publicPostTimeRow,
      LinearLayout relationRow,
      LinearLayout healthRow,
      LinearLayout memberStatusRow,
      LinearLayout employmentChannelRow,
      LinearLayout laborSkillRow,
      LinearLayout nationRow,
      LinearLayout outsideWorkRow,
      LinearLayout industryRow,
      LinearLayout nonInsuranceReasonRow,
      LinearLayout nonInsuranceLayout,
      LinearLayout workTimeRow,
      LinearLayout workPlaceRow,
      LinearLayout outsideWorkLayout,
      LinearLayout educationRow,
      LinearLayout llZxsqk,
      LinearLayout llZzmm,
      RadioButton criticalIllnessNo,
      RadioButton criticalIllnessYes,
      RadioButton rbDbyln,
      RadioButton rbDbyly,
      RadioButton basicMedicalNo,
      RadioButton basicMedicalYes,
      RadioButton rbJbyln,
      RadioButton rbJbyly,
      RadioButton healthPovertyNo,
      RadioButton healthPovertyYes,
      RadioButton otherMedicalNo,
      RadioButton otherMedicalYes,
      RadioButton rbShbzn,
      RadioButton rbShbzy,
      RadioButton basicInsuranceNo,
      RadioButton basicInsuranceYes,
      RadioButton rbTkgyn,
      RadioButton rbTkgyy,
      RadioGroup criticalIllnessGroup,
      RadioGroup formerSafetyNetGroup,
      RadioGroup pensionInsuranceGroup,
      RadioGroup basicMedicalGroup,
      RadioGroup healthPovertyGroup,
      RadioGroup otherMedicalGroup,
      RadioGroup pairedHouseholdGroup,
      RadioGroup basicInsuranceGroup,
      RadioGroup povertyExitGroup,
      RelativeLayout rootLayout,
      TextView disabilityLevelText,
      TextView disabilityTypeText,
      TextView birthdayText,
      TextView dropoutReasonText,
      TextView finishButton,
      TextView publicPostText,
      TextView publicPostTimeText,
      TextView relationText,
      TextView healthText,
      TextView memberStatusText,
      TextView employmentChannelText,
      TextView laborSkillText,
      TextView nationText,
      TextView nameText,
      TextView ageText,
      TextView outsideWorkText,
      TextView industryText,
      TextView nonInsuranceReasonText,
      TextView workTimeText,
      TextView workPlaceText,
      TextView educationText,
      TextView sexText,
      TextView idTypeText,
      TextView schoolStatusText,
      TextView politicalStatusText) {
    // Only the binding component, root and local field count go to ViewDataBinding. Every argument
    // that follows is a plain view, so unlike HouseholdFormBinding there are no
    // setContainedBinding calls.
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEdit = phoneEdit;
    this.companyNameEdit = companyNameEdit;
    this.idNumberEdit = idNumberEdit;
    this.disabilityLevelRow = disabilityLevelRow;
    this.disabilityTypeRow = disabilityTypeRow;
    this.disabilityTypeLayout = disabilityTypeLayout;
    this.dropoutReasonRow = dropoutReasonRow;
    this.publicPostRow = publicPostRow;
    this.publicPostTimeRow = publicPostTimeRow;
    this.relationRow = relationRow;
    this.healthRow = healthRow;
    this.memberStatusRow = memberStatusRow;
    this.employmentChannelRow = employmentChannelRow;
    this.laborSkillRow = laborSkillRow;
    this.nationRow = nationRow;
    this.outsideWorkRow = outsideWorkRow;
    this.industryRow = industryRow;
    this.nonInsuranceReasonRow = nonInsuranceReasonRow;
    this.nonInsuranceLayout = nonInsuranceLayout;
    this.workTimeRow = workTimeRow;
    this.workPlaceRow = workPlaceRow;
    this.outsideWorkLayout = outsideWorkLayout;
    this.educationRow = educationRow;
    this.llZxsqk = llZxsqk;
    this.llZzmm = llZzmm;
    this.criticalIllnessNo = criticalIllnessNo;
    this.criticalIllnessYes = criticalIllnessYes;
    this.rbDbyln = rbDbyln;
    this.rbDbyly = rbDbyly;
    this.basicMedicalNo = basicMedicalNo;
    this.basicMedicalYes = basicMedicalYes;
    this.rbJbyln = rbJbyln;
    this.rbJbyly = rbJbyly;
    this.healthPovertyNo = healthPovertyNo;
    this.healthPovertyYes = healthPovertyYes;
    this.otherMedicalNo = otherMedicalNo;
    this.otherMedicalYes = otherMedicalYes;
    this.rbShbzn = rbShbzn;
    this.rbShbzy = rbShbzy;
    this.basicInsuranceNo = basicInsuranceNo;
    this.basicInsuranceYes = basicInsuranceYes;
    this.rbTkgyn = rbTkgyn;
    this.rbTkgyy = rbTkgyy;
    this.criticalIllnessGroup = criticalIllnessGroup;
    this.formerSafetyNetGroup = formerSafetyNetGroup;
    this.pensionInsuranceGroup = pensionInsuranceGroup;
    this.basicMedicalGroup = basicMedicalGroup;
    this.healthPovertyGroup = healthPovertyGroup;
    this.otherMedicalGroup = otherMedicalGroup;
    this.pairedHouseholdGroup = pairedHouseholdGroup;
    this.basicInsuranceGroup = basicInsuranceGroup;
    this.povertyExitGroup = povertyExitGroup;
    this.rootLayout = rootLayout;
    this.disabilityLevelText = disabilityLevelText;
    this.disabilityTypeText = disabilityTypeText;
    this.birthdayText = birthdayText;
    this.dropoutReasonText = dropoutReasonText;
    this.finishButton = finishButton;
    this.publicPostText = publicPostText;
    this.publicPostTimeText = publicPostTimeText;
    this.relationText = relationText;
    this.healthText = healthText;
    this.memberStatusText = memberStatusText;
    this.employmentChannelText = employmentChannelText;
    this.laborSkillText = laborSkillText;
    this.nationText = nationText;
    this.nameText = nameText;
    this.ageText = ageText;
    this.outsideWorkText = outsideWorkText;
    this.industryText = industryText;
    this.nonInsuranceReasonText = nonInsuranceReasonText;
    this.workTimeText = workTimeText;
    this.workPlaceText = workPlaceText;
    this.educationText = educationText;
    this.sexText = sexText;
    this.idTypeText = idTypeText;
    this.schoolStatusText = schoolStatusText;
    this.politicalStatusText = politicalStatusText;
  }
}
