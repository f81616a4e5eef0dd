/*
 * Holds the views of an edit form layout, including the binding of a nested form layout, as public
 * fields that subclasses fill from the inflated tree.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {
  // views
  public final TextView mTvTitle;
  public final TextView mTvSubtitle;
  public final RelativeLayout mContainer;
  public final FamilyDetailsTopBinding mIncludedForm;
  public final EditText mEtType;
  public final EditText mEtValue;
  public final EditText mEtRemark;
  public final EditText mEtNote;
  public final EditText mEtExtra;
  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvTitle, TextView tvSubtitle, TextView topRight
      , RelativeLayout container, FamilyDetailsTopBinding includedForm
      , EditText etType, EditText etValue, EditText etRemark, EditText etNote
      , EditText etExtra) {
    super( _bindingComponent, _root, _localFieldCount);
    this.mTvTitle = tvTitle;
    this.mTvSubtitle = tvSubtitle;
    this.mContainer = container;
    this.mIncludedForm = includedForm;
    // Makes this binding the containing binding of the nested form, so rebind requests raised by
    // the nested form are routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.mIncludedForm);
    this.mEtType = etType;
    this.mEtValue = etValue;
    this.mEtRemark = etRemark;
    this.mEtNote = etNote;
    this.mEtExtra = etExtra;
  }

}
