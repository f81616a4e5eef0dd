/*
 * Abstract typed holder for a details screen, with a grid, several text views, a root layout and
 * five included layouts that are each exposed as their own binding. A subclass maps views into the
 * constructor's parameters, and the base registers each included binding as contained in this one.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FamilyDetailsBaseBinding extends ViewDataBinding {
  public final TextView finishText;

  public final GridView familyGrid;

  public final LoginFormBinding lyLayout;

  public final FmDtsYzyBinding yzyLayout;

  public final FamilyDetailsYyBinding yyLayout;

  public final FormInputBaseBinding zzyLayout;

  public final TextView finishButton;

  public final TextView linyeText;

  public final TextView yangzhiyeText;

  public final TextView yuyeText;

  public final TextView zhongzhiyeText;

  public final RelativeLayout rootLayout;

  public final FamilyDetailsTopBinding includedTopLayout;

  /**
   * Parameter order is the contract with subclasses. Several parameters share a type, so a swapped
   * pair compiles but exposes the wrong view.
   */
  protected FamilyDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView finishText, GridView familyGrid, LoginFormBinding lyLayout,
      FmDtsYzyBinding yzyLayout, FamilyDetailsYyBinding yyLayout, FormInputBaseBinding zzyLayout,
      TextView finishButton, TextView linyeText, TextView yangzhiyeText, TextView yuyeText,
      TextView zhongzhiyeText, RelativeLayout rootLayout,
      FamilyDetailsTopBinding includedTopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishText = finishText;
    this.familyGrid = familyGrid;
    this.lyLayout = lyLayout;
    // Each included binding is registered right after it is stored. This links all five children,
    // lyLayout, yzyLayout, yyLayout, zzyLayout and includedTopLayout, to this parent.
    this.setContainedBinding(this.lyLayout);
    this.yzyLayout = yzyLayout;
    this.setContainedBinding(this.yzyLayout);
    this.yyLayout = yyLayout;
    this.setContainedBinding(this.yyLayout);
    this.zzyLayout = zzyLayout;
    this.setContainedBinding(this.zzyLayout);
    this.finishButton = finishButton;
    this.linyeText = linyeText;
    this.yangzhiyeText = yangzhiyeText;
    this.yuyeText = yuyeText;
    this.zhongzhiyeText = zhongzhiyeText;
    this.rootLayout = rootLayout;
    this.includedTopLayout = includedTopLayout;
    this.setContainedBinding(this.includedTopLayout);
  }
}
