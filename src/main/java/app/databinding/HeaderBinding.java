/*
 * Holds one LinearLayout and ninety-seven TextViews for a data binding subclass. The constructor
 * receives them after the three base arguments, in the same order the fields are declared, and
 * stores each in its own final field once; nothing is bound, formatted or observed here. The
 * subclass supplies the views it mapped from its layout, and other code reaches each label through
 * these fields to set its text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of VillageFeelingFzzkBindingImpl (layout village_feeling_fzzk).
 */
public abstract class HeaderBinding extends ViewDataBinding {
  /**
   * The only field that is not a TextView, and the first view argument, so a mix-up here fails on
   * type, while every TextView slot after it accepts any TextView.
   */
  @NonNull
  public final LinearLayout panelLayout;
  /**
   * Distinct from bzCzylbxText further down; the two names differ only in their ending, and each
   * takes its own argument.
   */
  @NonNull
  public final TextView bzCzylText;
  @NonNull
  public final TextView hzCjhsText;
  @NonNull
  public final TextView srAllincomeText;
  @NonNull
  public final TextView cyCjrdkText;
  @NonNull
  public final TextView srAllinputText;
  @NonNull
  public final TextView cyHzzzhsText;
  /**
   * The xe fields are not all together: xeQtText and xeYqwhkhsText are declared further down, and
   * their constructor arguments follow that same scattered order.
   */
  @NonNull
  public final TextView xeDndkhsText;
  @NonNull
  public final TextView xeDndkjeText;
  @NonNull
  public final TextView ylDncjrsText;
  @NonNull
  public final TextView bzYlfgfwText;
  @NonNull
  public final TextView cyFnxedbText;
  @NonNull
  public final TextView xeDqdkjeText;
  @NonNull
  public final TextView xeDqhsjeText;
  @NonNull
  public final TextView xeFfzeText;
  @NonNull
  public final TextView xeHsText;
  @NonNull
  public final TextView xeNmdkjeText;
  @NonNull
  public final TextView xeFwysText;
  @NonNull
  public final TextView xeJgText;
  @NonNull
  public final TextView xeYzText;
  @NonNull
  public final TextView xeZylgText;
  @NonNull
  public final TextView wsWscsgsText;
  /**
   * The hz fields run from here to hzXhslText in one block, except hzCjhsText, which is the second
   * TextView argument near the top.
   */
  @NonNull
  public final TextView hzDnffjkText;
  @NonNull
  public final TextView hzDnhkText;
  @NonNull
  public final TextView hzDnjkhsText;
  @NonNull
  public final TextView hzDnjkrsText;
  @NonNull
  public final TextView hzZjgmText;
  @NonNull
  public final TextView hzJkhsText;
  @NonNull
  public final TextView hzLjffjkText;
  @NonNull
  public final TextView hzLjhkText;
  @NonNull
  public final TextView hzLjjkrsText;
  @NonNull
  public final TextView hzXhslText;
  /**
   * bzCxylText and bzCxyldbText are two separate views; the second name only adds letters to the
   * first.
   */
  @NonNull
  public final TextView bzCxylText;
  @NonNull
  public final TextView bzCxyldbText;
  @NonNull
  public final TextView cyJtncText;
  @NonNull
  public final TextView lyNjlhsText;
  @NonNull
  public final TextView lyJyhsText;
  @NonNull
  public final TextView lyJypjsrText;
  @NonNull
  public final TextView wsLjdfgsText;
  @NonNull
  public final TextView cyLtqyText;
  /**
   * Declared apart from srAllincomeText and srAllinputText near the top; position in the
   * constructor, not the prefix, decides which argument it receives.
   */
  @NonNull
  public final TextView srPerrateText;
  @NonNull
  public final TextView cyQnxedkText;
  @NonNull
  public final TextView srPureincomeText;
  @NonNull
  public final TextView srDitrincomeText;
  @NonNull
  public final TextView cyNyzjtrText;
  @NonNull
  public final TextView xxSjswhsText;
  @NonNull
  public final TextView cyNyyqText;
  @NonNull
  public final TextView xeQtText;
  @NonNull
  public final TextView bqSthsText;
  @NonNull
  public final TextView bqStrsText;
  @NonNull
  public final TextView xxGxkdText;
  @NonNull
  public final TextView lyXclyText;
  @NonNull
  public final TextView dluKybcText;
  @NonNull
  public final TextView wsZdsText;
  @NonNull
  public final TextView cySqgcText;
  @NonNull
  public final TextView bqBzhsText;
  @NonNull
  public final TextView bqBzrsText;
  /**
   * Three dli fields name different views: this one, dliZrcdldText next, and dliDldText further
   * down.
   */
  @NonNull
  public final TextView dliDldhsText;
  @NonNull
  public final TextView dliZrcdldText;
  @NonNull
  public final TextView whTgbdshsText;
  @NonNull
  public final TextView whTgbdszrcsText;
  @NonNull
  public final TextView dluGlzrcText;
  @NonNull
  public final TextView xxKdcxxText;
  @NonNull
  public final TextView xxZrckdText;
  @NonNull
  public final TextView xxTkdhsText;
  @NonNull
  public final TextView dliZrcshydText;
  /**
   * The zf fields are spread over four places, ending with zfZyzfhsText, which is also the final
   * constructor argument.
   */
  @NonNull
  public final TextView zfWfhsText;
  /**
   * Distinct from wsWssgsText just below; passing one view for both would make two fields share it
   * and leave another view unreached.
   */
  @NonNull
  public final TextView whTssgsText;
  @NonNull
  public final TextView wsWssgsText;
  @NonNull
  public final TextView ysWysrsText;
  @NonNull
  public final TextView ysWyshsText;
  @NonNull
  public final TextView dluZrwtlgsText;
  @NonNull
  public final TextView dliShydhsText;
  @NonNull
  public final TextView zfWyzfhsText;
  /**
   * The ly fields fall into three runs: lyNjlhsText to lyJypjsrText, lyXclyText alone, and this
   * run of three.
   */
  @NonNull
  public final TextView lyCysrText;
  @NonNull
  public final TextView lyJdrsText;
  @NonNull
  public final TextView lyZsrText;
  @NonNull
  public final TextView wsXcysText;
  @NonNull
  public final TextView dluXzwtllcText;
  @NonNull
  public final TextView dliDldText;
  @NonNull
  public final TextView dliShydText;
  @NonNull
  public final TextView wsWssmjText;
  @NonNull
  public final TextView xxXxyText;
  @NonNull
  public final TextView bqYdfphsText;
  @NonNull
  public final TextView bqYdfpsrText;
  @NonNull
  public final TextView dluYhlText;
  @NonNull
  public final TextView ylWsgzldlrsText;
  @NonNull
  public final TextView ylWsdxldlrsText;
  @NonNull
  public final TextView bzYljzText;
  @NonNull
  public final TextView bqYlshsText;
  @NonNull
  public final TextView xeYqwhkhsText;
  @NonNull
  public final TextView zfWfgzhsText;
  @NonNull
  public final TextView ysYshsText;
  @NonNull
  public final TextView bzCzylbxText;
  @NonNull
  public final TextView dluZrcwtllcText;
  @NonNull
  public final TextView cyHzzzText;
  @NonNull
  public final TextView wsZyysText;
  @NonNull
  public final TextView zfZyzfhsText;

  /**
   * The parameter list has three base arguments, the panel and ninety-seven TextViews, 101 in all;
   * with the implicit this, a call uses 102 of the 255 parameter slots the JVM allows per method.
   * Every added view needs a field, a parameter at the matching position, an assignment, and an
   * argument in the subclass call.
   */
  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout panelLayout,
      TextView bzCzylText,
      TextView hzCjhsText,
      TextView srAllincomeText,
      TextView cyCjrdkText,
      TextView srAllinputText,
      TextView cyHzzzhsText,
      TextView xeDndkhsText,
      TextView xeDndkjeText,
      TextView ylDncjrsText,
      TextView bzYlfgfwText,
      TextView cyFnxedbText,
      TextView xeDqdkjeText,
      TextView xeDqhsjeText,
      TextView xeFfzeText,
      TextView xeHsText,
      TextView xeNmdkjeText,
      TextView xeFwysText,
      TextView xeJgText,
      TextView xeYzText,
      TextView xeZylgText,
      TextView wsWscsgsText,
      TextView hzDnffjkText,
      TextView hzDnhkText,
      TextView hzDnjkhsText,
      TextView hzDnjkrsText,
      TextView hzZjgmText,
      TextView hzJkhsText,
      TextView hzLjffjkText,
      TextView hzLjhkText,
      TextView hzLjjkrsText,
      TextView hzXhslText,
      TextView bzCxylText,
      TextView bzCxyldbText,
      TextView cyJtncText,
      TextView lyNjlhsText,
      TextView lyJyhsText,
      TextView lyJypjsrText,
      TextView wsLjdfgsText,
      TextView cyLtqyText,
      TextView srPerrateText,
      TextView cyQnxedkText,
      TextView srPureincomeText,
      TextView srDitrincomeText,
      TextView cyNyzjtrText,
      TextView xxSjswhsText,
      TextView cyNyyqText,
      TextView xeQtText,
      TextView bqSthsText,
      TextView bqStrsText,
      TextView xxGxkdText,
      TextView lyXclyText,
      TextView dluKybcText,
      TextView wsZdsText,
      TextView cySqgcText,
      TextView bqBzhsText,
      TextView bqBzrsText,
      TextView dliDldhsText,
      TextView dliZrcdldText,
      TextView whTgbdshsText,
      TextView whTgbdszrcsText,
      TextView dluGlzrcText,
      TextView xxKdcxxText,
      TextView xxZrckdText,
      TextView xxTkdhsText,
      TextView dliZrcshydText,
      TextView zfWfhsText,
      TextView whTssgsText,
      TextView wsWssgsText,
      TextView ysWysrsText,
      TextView ysWyshsText,
      TextView dluZrwtlgsText,
      TextView dliShydhsText,
      TextView zfWyzfhsText,
      TextView lyCysrText,
      TextView lyJdrsText,
      TextView lyZsrText,
      TextView wsXcysText,
      TextView dluXzwtllcText,
      TextView dliDldText,
      TextView dliShydText,
      TextView wsWssmjText,
      TextView xxXxyText,
      TextView bqYdfphsText,
      TextView bqYdfpsrText,
      TextView dluYhlText,
      TextView ylWsgzldlrsText,
      TextView ylWsdxldlrsText,
      TextView bzYljzText,
      TextView bqYlshsText,
      TextView xeYqwhkhsText,
      TextView zfWfgzhsText,
      TextView ysYshsText,
      TextView bzCzylbxText,
      TextView dluZrcwtllcText,
      TextView cyHzzzText,
      TextView wsZyysText,
      TextView zfZyzfhsText) {
    // Java requires this call first; the base constructor gets the local field count, which sizes
    // its table of observed fields, before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Reordering these assignments changes nothing; reordering the parameters changes which view
    // each field receives.
    this.panelLayout = panelLayout;
    this.bzCzylText = bzCzylText;
    this.hzCjhsText = hzCjhsText;
    this.srAllincomeText = srAllincomeText;
    this.cyCjrdkText = cyCjrdkText;
    this.srAllinputText = srAllinputText;
    this.cyHzzzhsText = cyHzzzhsText;
    this.xeDndkhsText = xeDndkhsText;
    this.xeDndkjeText = xeDndkjeText;
    this.ylDncjrsText = ylDncjrsText;
    this.bzYlfgfwText = bzYlfgfwText;
    this.cyFnxedbText = cyFnxedbText;
    this.xeDqdkjeText = xeDqdkjeText;
    this.xeDqhsjeText = xeDqhsjeText;
    this.xeFfzeText = xeFfzeText;
    this.xeHsText = xeHsText;
    this.xeNmdkjeText = xeNmdkjeText;
    this.xeFwysText = xeFwysText;
    this.xeJgText = xeJgText;
    this.xeYzText = xeYzText;
    this.xeZylgText = xeZylgText;
    this.wsWscsgsText = wsWscsgsText;
    this.hzDnffjkText = hzDnffjkText;
    this.hzDnhkText = hzDnhkText;
    this.hzDnjkhsText = hzDnjkhsText;
    this.hzDnjkrsText = hzDnjkrsText;
    this.hzZjgmText = hzZjgmText;
    this.hzJkhsText = hzJkhsText;
    this.hzLjffjkText = hzLjffjkText;
    this.hzLjhkText = hzLjhkText;
    this.hzLjjkrsText = hzLjjkrsText;
    this.hzXhslText = hzXhslText;
    this.bzCxylText = bzCxylText;
    this.bzCxyldbText = bzCxyldbText;
    this.cyJtncText = cyJtncText;
    this.lyNjlhsText = lyNjlhsText;
    this.lyJyhsText = lyJyhsText;
    this.lyJypjsrText = lyJypjsrText;
    this.wsLjdfgsText = wsLjdfgsText;
    this.cyLtqyText = cyLtqyText;
    this.srPerrateText = srPerrateText;
    this.cyQnxedkText = cyQnxedkText;
    this.srPureincomeText = srPureincomeText;
    this.srDitrincomeText = srDitrincomeText;
    this.cyNyzjtrText = cyNyzjtrText;
    this.xxSjswhsText = xxSjswhsText;
    this.cyNyyqText = cyNyyqText;
    this.xeQtText = xeQtText;
    this.bqSthsText = bqSthsText;
    this.bqStrsText = bqStrsText;
    this.xxGxkdText = xxGxkdText;
    this.lyXclyText = lyXclyText;
    this.dluKybcText = dluKybcText;
    this.wsZdsText = wsZdsText;
    this.cySqgcText = cySqgcText;
    this.bqBzhsText = bqBzhsText;
    this.bqBzrsText = bqBzrsText;
    this.dliDldhsText = dliDldhsText;
    this.dliZrcdldText = dliZrcdldText;
    this.whTgbdshsText = whTgbdshsText;
    this.whTgbdszrcsText = whTgbdszrcsText;
    this.dluGlzrcText = dluGlzrcText;
    this.xxKdcxxText = xxKdcxxText;
    this.xxZrckdText = xxZrckdText;
    this.xxTkdhsText = xxTkdhsText;
    this.dliZrcshydText = dliZrcshydText;
    this.zfWfhsText = zfWfhsText;
    this.whTssgsText = whTssgsText;
    this.wsWssgsText = wsWssgsText;
    // These two names differ by one letter; each field must take its own argument, or two fields
    // would point at one view and another view would go unreached.
    this.ysWysrsText = ysWysrsText;
    this.ysWyshsText = ysWyshsText;
    this.dluZrwtlgsText = dluZrwtlgsText;
    this.dliShydhsText = dliShydhsText;
    this.zfWyzfhsText = zfWyzfhsText;
    this.lyCysrText = lyCysrText;
    this.lyJdrsText = lyJdrsText;
    this.lyZsrText = lyZsrText;
    this.wsXcysText = wsXcysText;
    this.dluXzwtllcText = dluXzwtllcText;
    this.dliDldText = dliDldText;
    this.dliShydText = dliShydText;
    this.wsWssmjText = wsWssmjText;
    this.xxXxyText = xxXxyText;
    this.bqYdfphsText = bqYdfphsText;
    this.bqYdfpsrText = bqYdfpsrText;
    this.dluYhlText = dluYhlText;
    this.ylWsgzldlrsText = ylWsgzldlrsText;
    this.ylWsdxldlrsText = ylWsdxldlrsText;
    this.bzYljzText = bzYljzText;
    this.bqYlshsText = bqYlshsText;
    this.xeYqwhkhsText = xeYqwhkhsText;
    this.zfWfgzhsText = zfWfgzhsText;
    this.ysYshsText = ysYshsText;
    this.bzCzylbxText = bzCzylbxText;
    this.dluZrcwtllcText = dluZrcwtllcText;
    this.cyHzzzText = cyHzzzText;
    this.wsZyysText = wsZyysText;
    // The last view argument; a view added to the panel goes after this one in both the parameters
    // and the subclass call, so the existing arguments keep their positions.
    this.zfZyzfhsText = zfZyzfhsText;
  }
}
