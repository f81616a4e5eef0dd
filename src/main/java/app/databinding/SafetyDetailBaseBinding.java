package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.WordWrapView;

/**
 * Base binding for a detail section built from groups of a title text, a layout and a word-wrap
 * tag view.
 */
public abstract class SafetyDetailBaseBinding extends ViewDataBinding {
  // views
  public final TextView mTvA;
  public final LinearLayout mLayoutA;
  public final WordWrapView mTagsA;
  public final TextView mTvB;
  public final LinearLayout mLayoutB;
  public final WordWrapView mTagsB;
  public final TextView mTvC;
  public final LinearLayout mLayoutC;
  public final WordWrapView mTagsC;
  public final TextView mTvD;
  public final LinearLayout mLayoutD;
  public final WordWrapView mTagsD;
  public final LinearLayout mLayoutE;
  public final TextView mTvE;
  public final LinearLayout mLayoutF;
  public final TextView mTvF;
  public final LinearLayout mLayoutG;
  public final WordWrapView mTagsE;
  public final TextView mTvG;
  public final LinearLayout mLayoutH;
  public final WordWrapView mTagsF;
  public final TextView mTvH;
  public final TextView mTvI;
  public final LinearLayout mLayoutI;
  public final WordWrapView mTagsG;

  /**
   * After tagsD, parameters stop following the text, layout, tags pattern: layoutE comes before
   * tvE, and tvH and tvI sit together. Subclasses must pass views in exactly this order, since
   * same-typed mix-ups still compile.
   */
  protected SafetyDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvA, LinearLayout layoutA, WordWrapView tagsA, TextView tvB, LinearLayout layoutB,
      WordWrapView tagsB, TextView tvC, LinearLayout layoutC, WordWrapView tagsC, TextView tvD,
      LinearLayout layoutD, WordWrapView tagsD, LinearLayout layoutE, TextView tvE,
      LinearLayout layoutF, TextView tvF, LinearLayout layoutG, WordWrapView tagsE,
      TextView tvG, LinearLayout layoutH, WordWrapView tagsF, TextView tvH, TextView tvI,
      LinearLayout layoutI, WordWrapView tagsG) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTvA = tvA;
    this.mLayoutA = layoutA;
    this.mTagsA = tagsA;
    this.mTvB = tvB;
    this.mLayoutB = layoutB;
    this.mTagsB = tagsB;
    this.mTvC = tvC;
    this.mLayoutC = layoutC;
    this.mTagsC = tagsC;
    this.mTvD = tvD;
    this.mLayoutD = layoutD;
    this.mTagsD = tagsD;
    this.mLayoutE = layoutE;
    this.mTvE = tvE;
    this.mLayoutF = layoutF;
    this.mTvF = tvF;
    this.mLayoutG = layoutG;
    this.mTagsE = tagsE;
    this.mTvG = tvG;
    this.mLayoutH = layoutH;
    this.mTagsF = tagsF;
    this.mTvH = tvH;
    this.mTvI = tvI;
    this.mLayoutI = layoutI;
    this.mTagsG = tagsG;
  }

}
