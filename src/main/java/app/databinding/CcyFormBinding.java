/*
 * Stores the views of a form as public final fields: one LinearLayout, twenty-three TextViews and
 * one MyGridView. All are passed to the protected constructor and assigned once, in the order they
 * are declared. Nothing here reads or updates these views; callers reach them through the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import xa.telecom.revitalizationt.view.MyGridView;

/**
 * Base of CcyFormBindingImpl (layout village_feeling_ccy).
 */
public abstract class CcyFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout panelLayout;
  @NonNull
  public final TextView dnsyText;
  @NonNull
  public final TextView fhText;
  @NonNull
  public final TextView gbzntmjText;
  @NonNull
  public final TextView gdzcPText;
  @NonNull
  public final TextView gdzcWText;
  @NonNull
  public final TextView hdText;
  @NonNull
  public final TextView hgmjText;
  @NonNull
  public final TextView hlText;
  @NonNull
  public final TextView hbmjText;
  @NonNull
  public final TextView hsmjText;
  @NonNull
  public final TextView htianmjText;
  @NonNull
  public final TextView htanmjText;
  @NonNull
  public final TextView jsydmjText;
  @NonNull
  public final TextView jyxzcPText;
  @NonNull
  public final TextView jyxzcWText;
  @NonNull
  public final TextView lyzcText;
  @NonNull
  public final TextView skmjText;
  @NonNull
  public final TextView symjText;
  @NonNull
  public final TextView tdzcText;
  @NonNull
  public final TextView zccylxText;
  @NonNull
  public final TextView zjhcztrText;
  @NonNull
  public final TextView zyxzcPText;
  @NonNull
  public final TextView zyxzcWText;
  /**
   * MyGridView is a class from the app's own view package rather than the platform GridView.
   */
  @NonNull
  public final MyGridView photoGridView;

  /**
   * Twenty-three adjacent TextView parameters are matched only by position; swapping, for example,
   * gdzcPText and gdzcWText compiles and puts each view in the other's field.
   */
  protected CcyFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout panelLayout,
      TextView dnsyText,
      TextView fhText,
      TextView gbzntmjText,
      TextView gdzcPText,
      TextView gdzcWText,
      TextView hdText,
      TextView hgmjText,
      TextView hlText,
      TextView hbmjText,
      TextView hsmjText,
      TextView htianmjText,
      TextView htanmjText,
      TextView jsydmjText,
      TextView jyxzcPText,
      TextView jyxzcWText,
      TextView lyzcText,
      TextView skmjText,
      TextView symjText,
      TextView tdzcText,
      TextView zccylxText,
      TextView zjhcztrText,
      TextView zyxzcPText,
      TextView zyxzcWText,
      MyGridView photoGridView) {
    // The local field count sizes the superclass's table of observed fields; none of the views
    // stored below take part in it.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order follows the parameter list, so a new view has to be added at the same
    // position in both the parameter list and the assignments.
    this.panelLayout = panelLayout;
    this.dnsyText = dnsyText;
    this.fhText = fhText;
    this.gbzntmjText = gbzntmjText;
    this.gdzcPText = gdzcPText;
    this.gdzcWText = gdzcWText;
    this.hdText = hdText;
    this.hgmjText = hgmjText;
    this.hlText = hlText;
    this.hbmjText = hbmjText;
    this.hsmjText = hsmjText;
    this.htianmjText = htianmjText;
    this.htanmjText = htanmjText;
    this.jsydmjText = jsydmjText;
    this.jyxzcPText = jyxzcPText;
    this.jyxzcWText = jyxzcWText;
    this.lyzcText = lyzcText;
    this.skmjText = skmjText;
    this.symjText = symjText;
    this.tdzcText = tdzcText;
    this.zccylxText = zccylxText;
    this.zjhcztrText = zjhcztrText;
    this.zyxzcPText = zyxzcPText;
    this.zyxzcWText = zyxzcWText;
    this.photoGridView = photoGridView;
  }
}
