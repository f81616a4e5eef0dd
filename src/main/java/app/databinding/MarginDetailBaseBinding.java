/*
 * Exposes a detail screen built from six included section bindings plus six section heading text
 * views. A subclass resolves every view and include, and the constructor links each include to
 * this binding so that their rebinds run through it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MarginDetailBaseBinding extends ViewDataBinding {
  public final InspectionInfoLayoutBase jcxxInclude;

  public final FamilyMembersBinding jtcyInclude;

  public final GeneralDetailSzxxZxtBinding scshtjInclude;

  public final ChartPanelBinding szxxInclude;

  public final CardInfoBinding lbcsbzInclude;

  public final TextView tvJcxx;

  public final TextView tvJtcy;

  public final TextView tvScshtj;

  public final TextView tvSzxx;

  public final TextView tvLbcsbz;

  public final TextView tvHcy;

  public final StepBinding xscsInclude;

  /**
   * Parameter order differs from field order. The includes come as jcxx, jtcy, lbcsbz, scshtj,
   * szxx, then the text views hcy, jcxx, jtcy, lbcsbz, scshtj, szxx, and xscs comes last. Pass
   * arguments by this signature, not by the field list.
   */
  protected MarginDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InspectionInfoLayoutBase jcxxInclude, FamilyMembersBinding jtcyInclude,
      CardInfoBinding lbcsbzInclude, GeneralDetailSzxxZxtBinding scshtjInclude,
      ChartPanelBinding szxxInclude, TextView tvHcy, TextView tvJcxx, TextView tvJtcy,
      TextView tvLbcsbz, TextView tvScshtj, TextView tvSzxx, StepBinding xscsInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jcxxInclude = jcxxInclude;
    // setContainedBinding is called once per include, six times in all. An include assigned
    // without this call would schedule its own rebinds instead of following this binding.
    setContainedBinding(this.jcxxInclude);
    this.jtcyInclude = jtcyInclude;
    setContainedBinding(this.jtcyInclude);
    this.scshtjInclude = scshtjInclude;
    setContainedBinding(this.scshtjInclude);
    this.szxxInclude = szxxInclude;
    setContainedBinding(this.szxxInclude);
    this.lbcsbzInclude = lbcsbzInclude;
    setContainedBinding(this.lbcsbzInclude);
    this.tvJcxx = tvJcxx;
    this.tvJtcy = tvJtcy;
    this.tvScshtj = tvScshtj;
    this.tvSzxx = tvSzxx;
    this.tvLbcsbz = tvLbcsbz;
    this.tvHcy = tvHcy;
    this.xscsInclude = xscsInclude;
    setContainedBinding(this.xscsInclude);
    
  }
}
