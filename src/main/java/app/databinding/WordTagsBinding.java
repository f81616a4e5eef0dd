package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.WordWrapView;

/**
 * Base binding holding two word-wrap views and ten text views. Each field is final and set once
 * from the subclass's mapped views.
 */
public abstract class WordTagsBinding extends ViewDataBinding {
  // views
  public final WordWrapView mTagsView;
  public final WordWrapView mLabelsView;
  public final TextView mTvA;
  public final TextView mTvB;
  public final TextView mTvC;
  public final TextView mTvD;
  public final TextView mTvE;
  public final TextView mTvF;
  public final TextView mTvG;
  public final TextView mTvH;
  public final TextView mTvI;
  public final TextView mTvJ;

  protected WordTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WordWrapView tagsView, WordWrapView labelsView, TextView tvA, TextView tvB, TextView tvC,
      TextView tvD, TextView tvE, TextView tvF, TextView tvG, TextView tvH, TextView tvI,
      TextView tvJ) {
    // ViewDataBinding sizes its list of local field observers from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.mTagsView = tagsView;
    this.mLabelsView = labelsView;
    this.mTvA = tvA;
    this.mTvB = tvB;
    this.mTvC = tvC;
    this.mTvD = tvD;
    this.mTvE = tvE;
    this.mTvF = tvF;
    this.mTvG = tvG;
    this.mTvH = tvH;
    this.mTvI = tvI;
    this.mTvJ = tvJ;
  }

}
