package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TpGeneralDetailsBindingImpl (layout activity_tp_general_details).
 */
public abstract class HouseholdFormBinding extends ViewDataBinding {
  @NonNull
  public final HcyListBaseBinding mHeaderSectionBinding;
  @NonNull
  public final AddressSectionBinding mAddressSectionBinding;
  @NonNull
  public final FamilyMembersBinding mFamilyMembersBinding;
  @NonNull
  public final SafetyDetailBaseBinding mIncomeSectionBinding;
  @NonNull
  public final RecyclerListBinding mContactSectionBinding;
  @NonNull
  public final InspectionFormBinding mRemarkSectionBinding;
  @NonNull
  public final ChartPanelBinding mExtraSectionBinding;
  @NonNull
  public final TextView mLabel1Text;
  @NonNull
  public final TextView mLabel2Text;
  @NonNull
  public final TextView mLabel3Text;
  @NonNull
  public final TextView mLabel4Text;
  @NonNull
  public final TextView mLabel5Text;
  @NonNull
  public final TextView mLabel6Text;
  @NonNull
  public final TextView mLabel7Text;
  @NonNull
  public final TextView mLabel8Text;

  protected HouseholdFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HcyListBaseBinding mHeaderSectionBinding,
      AddressSectionBinding mAddressSectionBinding,
      FamilyMembersBinding mFamilyMembersBinding,
      SafetyDetailBaseBinding mIncomeSectionBinding,
      RecyclerListBinding mContactSectionBinding,
      InspectionFormBinding mRemarkSectionBinding,
      ChartPanelBinding mExtraSectionBinding,
      TextView mLabel1Text,
      TextView mLabel2Text,
      TextView mLabel3Text,
      TextView mLabel4Text,
      TextView mLabel5Text,
      TextView mLabel6Text,
      TextView mLabel7Text,
      TextView mLabel8Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mHeaderSectionBinding = mHeaderSectionBinding;
    setContainedBinding(this.mHeaderSectionBinding);
    this.mAddressSectionBinding = mAddressSectionBinding;
    setContainedBinding(this.mAddressSectionBinding);
    this.mFamilyMembersBinding = mFamilyMembersBinding;
    setContainedBinding(this.mFamilyMembersBinding);
    this.mIncomeSectionBinding = mIncomeSectionBinding;
    setContainedBinding(this.mIncomeSectionBinding);
    this.mContactSectionBinding = mContactSectionBinding;
    setContainedBinding(this.mContactSectionBinding);
    this.mRemarkSectionBinding = mRemarkSectionBinding;
    setContainedBinding(this.mRemarkSectionBinding);
    this.mExtraSectionBinding = mExtraSectionBinding;
    setContainedBinding(this.mExtraSectionBinding);
    this.mLabel1Text = mLabel1Text;
    this.mLabel2Text = mLabel2Text;
    this.mLabel3Text = mLabel3Text;
    this.mLabel4Text = mLabel4Text;
    this.mLabel5Text = mLabel5Text;
    this.mLabel6Text = mLabel6Text;
    this.mLabel7Text = mLabel7Text;
    this.mLabel8Text = mLabel8Text;
  }
}
