/*
 * Gathers a tabbed screen made of seven section bindings, each a separate binding of its own, and
 * eight TextViews named as tabs. The constructor stores every section and registers it as a
 * contained binding of this one, then stores the tab views. No variables are declared, so this
 * class binds nothing itself. One of the section types, InspectionFormBinding, is defined in this
 * package and is held here as scshSection.
 */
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
  public final HcyListBaseBinding scoreSection;
  @NonNull
  public final AddressSectionBinding basicSection;
  @NonNull
  public final FamilyMembersBinding memberSection;
  @NonNull
  public final SafetyDetailBaseBinding nhxqSection;
  @NonNull
  public final RecyclerListBinding qtzfSection;
  @NonNull
  public final InspectionFormBinding scshSection;
  @NonNull
  public final ChartPanelBinding incomeSection;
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

  protected HouseholdFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HcyListBaseBinding scoreSection,
      AddressSectionBinding basicSection,
      FamilyMembersBinding memberSection,
      SafetyDetailBaseBinding nhxqSection,
      RecyclerListBinding qtzfSection,
      InspectionFormBinding scshSection,
      ChartPanelBinding incomeSection,
      TextView tvOtherTab,
      TextView tvScoreTab,
      TextView tvBasicTab,
      TextView tvMemberTab,
      TextView tvNhxqTab,
      TextView tvQtzfTab,
      TextView tvScshTab,
      TextView tvIncomeTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreSection = scoreSection;
    // setContainedBinding makes this binding the section's container, so a rebind the section
    // requests is routed through this outer binding. A section stored without this call would not
    // be tied to this binding's rebind cycle. The same store-then-register pair repeats for each
    // section below.
    setContainedBinding(this.scoreSection);
    this.basicSection = basicSection;
    setContainedBinding(this.basicSection);
    this.memberSection = memberSection;
    setContainedBinding(this.memberSection);
    this.nhxqSection = nhxqSection;
    setContainedBinding(this.nhxqSection);
    this.qtzfSection = qtzfSection;
    setContainedBinding(this.qtzfSection);
    this.scshSection = scshSection;
    setContainedBinding(this.scshSection);
    this.incomeSection = incomeSection;
    setContainedBinding(this.incomeSection);
    // The tab views are plain TextViews, not bindings, so they are only stored and need no
    // registration.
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
