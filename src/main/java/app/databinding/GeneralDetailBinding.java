package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of GeneralDetailBindingImpl (layout activity_general_details).
 */
public abstract class GeneralDetailBinding extends ViewDataBinding {
  @NonNull
  public final HcyListBaseBinding jcpfBinding;
  @NonNull
  public final AddressSectionBinding jcxxBinding;
  @NonNull
  public final RecyclerListBinding2 jtcyBinding;
  @NonNull
  public final SafetyDetailBaseBinding nhxqBinding;
  @NonNull
  public final RecyclerListBinding hcyBinding;
  @NonNull
  public final InspectionFormBinding scshtjBinding;
  @NonNull
  public final AbstractGdSettingBinding szxxBinding;
  @NonNull
  public final TextView tvOtherTab;
  @NonNull
  public final TextView tvScoreTab;
  @NonNull
  public final TextView tvBasicTab;
  @NonNull
  public final TextView tvMemberTab;
  @NonNull
  public final TextView tvNhxqTab;
  @NonNull
  public final TextView tvQtzfTab;
  @NonNull
  public final TextView tvScshTab;
  @NonNull
  public final TextView tvIncomeTab;

  protected GeneralDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HcyListBaseBinding jcpfBinding,
      AddressSectionBinding jcxxBinding,
      RecyclerListBinding2 jtcyBinding,
      SafetyDetailBaseBinding nhxqBinding,
      RecyclerListBinding hcyBinding,
      InspectionFormBinding scshtjBinding,
      AbstractGdSettingBinding szxxBinding,
      TextView tvOtherTab,
      TextView tvScoreTab,
      TextView tvBasicTab,
      TextView tvMemberTab,
      TextView tvNhxqTab,
      TextView tvQtzfTab,
      TextView tvScshTab,
      TextView tvIncomeTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jcpfBinding = jcpfBinding;
    setContainedBinding(this.jcpfBinding);
    this.jcxxBinding = jcxxBinding;
    setContainedBinding(this.jcxxBinding);
    this.jtcyBinding = jtcyBinding;
    setContainedBinding(this.jtcyBinding);
    this.nhxqBinding = nhxqBinding;
    setContainedBinding(this.nhxqBinding);
    this.hcyBinding = hcyBinding;
    setContainedBinding(this.hcyBinding);
    this.scshtjBinding = scshtjBinding;
    setContainedBinding(this.scshtjBinding);
    this.szxxBinding = szxxBinding;
    setContainedBinding(this.szxxBinding);
    this.tvOtherTab = tvOtherTab;
    this.tvScoreTab = tvScoreTab;
    this.tvBasicTab = tvBasicTab;
    this.tvMemberTab = tvMemberTab;
    this.tvNhxqTab = tvNhxqTab;
    this.tvQtzfTab = tvQtzfTab;
    this.tvScshTab = tvScshTab;
    this.tvIncomeTab = tvIncomeTab;
  }
}
