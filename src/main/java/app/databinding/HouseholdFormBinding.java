package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of GeneralDetailBinding2 (layout activity_tp_general_details).
 */
public abstract class HouseholdFormBinding extends ViewDataBinding {
  @NonNull
  public final HcyListBaseBinding mHeaderSectionBinding;
  @NonNull
  public final AddressSectionBinding mAddressSectionBinding;
  @NonNull
  public final RecyclerListBinding2 mFamilyMembersBinding;
  @NonNull
  public final SafetyDetailBaseBinding mIncomeSectionBinding;
  @NonNull
  public final RecyclerListBinding mContactSectionBinding;
  @NonNull
  public final InspectionFormBinding mRemarkSectionBinding;
  @NonNull
  public final ChartPanelBinding mExtraSectionBinding;
  @NonNull
  public final TextView hcy;
  @NonNull
  public final TextView jcpf;
  @NonNull
  public final TextView jcxx;
  @NonNull
  public final TextView jtcy;
  @NonNull
  public final TextView nhxq;
  @NonNull
  public final TextView qtzf;
  @NonNull
  public final TextView scshtj;
  @NonNull
  public final TextView szxx;

  protected HouseholdFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HcyListBaseBinding mHeaderSectionBinding,
      AddressSectionBinding mAddressSectionBinding,
      RecyclerListBinding2 mFamilyMembersBinding,
      SafetyDetailBaseBinding mIncomeSectionBinding,
      RecyclerListBinding mContactSectionBinding,
      InspectionFormBinding mRemarkSectionBinding,
      ChartPanelBinding mExtraSectionBinding,
      TextView hcy,
      TextView jcpf,
      TextView jcxx,
      TextView jtcy,
      TextView nhxq,
      TextView qtzf,
      TextView scshtj,
      TextView szxx) {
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
    this.hcy = hcy;
    this.jcpf = jcpf;
    this.jcxx = jcxx;
    this.jtcy = jtcy;
    this.nhxq = nhxq;
    this.qtzf = qtzf;
    this.scshtj = scshtj;
    this.szxx = szxx;
  }
}
