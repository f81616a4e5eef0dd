/*
 * Holds the views of a detail section made of seven groups, each with a description text, a layout
 * and a WordWrapView of tags. It also holds a qt group without tags, a root layout and an edit
 * text named btnEditNhxq. The constructor only assigns the given views to public fields; there is
 * no bound model and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.WordWrapView;

public abstract class SafetyDetailBaseBinding extends ViewDataBinding {
  // views
  public final TextView cyfzDesc;
  public final LinearLayout cyfzLayout;
  public final WordWrapView cyfzTags;
  public final TextView jkbfDesc;
  public final LinearLayout jkbfLayout;
  public final WordWrapView jkbfTags;
  public final TextView jybfDesc;
  public final LinearLayout jybfLayout;
  public final WordWrapView jybfTags;
  public final TextView jycyDesc;
  public final LinearLayout jycyLayout;
  public final WordWrapView jycyTags;
  public final LinearLayout root;
  public final TextView qtDesc;
  public final LinearLayout qtLayout;
  public final TextView tjgsDesc;
  public final LinearLayout tjgsLayout;
  public final WordWrapView tjgsTags;
  public final TextView stjsDesc;
  public final LinearLayout stjsLayout;
  public final WordWrapView stjsTags;
  public final TextView btnEditNhxq;
  public final TextView zhbzDesc;
  public final LinearLayout zhbzLayout;
  public final WordWrapView zhbzTags;

  /**
   * Parameters are lettered by type, not by group, so the assignments below are the only record of
   * where each view lands. For example, layoutE becomes root and tvE becomes qtDesc, while layoutF
   * becomes qtLayout and tvF becomes tjgsDesc.
   */
  protected SafetyDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvA, LinearLayout layoutA, WordWrapView tagsA, TextView tvB, LinearLayout layoutB,
      WordWrapView tagsB, TextView tvC, LinearLayout layoutC, WordWrapView tagsC, TextView tvD,
      LinearLayout layoutD, WordWrapView tagsD, LinearLayout layoutE, TextView tvE,
      LinearLayout layoutF, TextView tvF, LinearLayout layoutG, WordWrapView tagsE,
      TextView tvG, LinearLayout layoutH, WordWrapView tagsF, TextView tvH, TextView tvI,
      LinearLayout layoutI, WordWrapView tagsG) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cyfzDesc = tvA;
    this.cyfzLayout = layoutA;
    this.cyfzTags = tagsA;
    this.jkbfDesc = tvB;
    this.jkbfLayout = layoutB;
    this.jkbfTags = tagsB;
    this.jybfDesc = tvC;
    this.jybfLayout = layoutC;
    this.jybfTags = tagsC;
    this.jycyDesc = tvD;
    this.jycyLayout = layoutD;
    this.jycyTags = tagsD;
    this.root = layoutE;
    this.qtDesc = tvE;
    this.qtLayout = layoutF;
    this.tjgsDesc = tvF;
    this.tjgsLayout = layoutG;
    this.tjgsTags = tagsE;
    this.stjsDesc = tvG;
    this.stjsLayout = layoutH;
    this.stjsTags = tagsF;
    // btnEditNhxq comes from tvH, which sits between the stjs and zhbz groups in the argument
    // list.
    this.btnEditNhxq = tvH;
    this.zhbzDesc = tvI;
    this.zhbzLayout = layoutI;
    this.zhbzTags = tagsG;
  }

}
