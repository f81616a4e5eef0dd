/*
 * Holds two WordWrapView tag areas and ten text views, stored in the constructor exactly as
 * passed, with no bound model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.WordWrapView;

public abstract class WordTagsBinding extends ViewDataBinding {
  // views
  public final WordWrapView mTagsView;
  public final WordWrapView mLabelsView;
  public final TextView mTvJtldrs;
  public final TextView mTvJtrks;
  public final TextView mTvName;
  public final TextView mTvNumber;
  public final TextView mTvRjcsr;
  public final TextView mTvTime;
  public final TextView mTvType;
  public final TextView mTvWay;
  public final TextView mTvZfcg;
  public final TextView mTvZfmj;

  /**
   * The ten TextView parameters follow each other in alphabetical order by name, from tvJtldrs to
   * tvZfmj, so a caller that swaps two of them still compiles and shows data in the wrong view.
   */
  protected WordTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WordWrapView tagsView, WordWrapView labelsView, TextView tvJtldrs, TextView tvJtrks, TextView tvName,
      TextView tvNumber, TextView tvRjcsr, TextView tvTime, TextView tvType, TextView tvWay, TextView tvZfcg,
      TextView tvZfmj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTagsView = tagsView;
    this.mLabelsView = labelsView;
    this.mTvJtldrs = tvJtldrs;
    this.mTvJtrks = tvJtrks;
    this.mTvName = tvName;
    this.mTvNumber = tvNumber;
    this.mTvRjcsr = tvRjcsr;
    this.mTvTime = tvTime;
    this.mTvType = tvType;
    this.mTvWay = tvWay;
    this.mTvZfcg = tvZfcg;
    this.mTvZfmj = tvZfmj;
  }

}
