/*
 * Holds final, typed references to the views of one form layout, so callers can reach each widget
 * directly: yes/no RadioGroups with their two buttons, EditText inputs, label LinearLayout and
 * TextView views, a WordWrapView and the RelativeLayout root. The abstract class only stores what
 * its protected constructor receives. FamilyDetails02BindingImpl finds the views, casts them and
 * passes them in the fixed parameter order. Each field is assigned once in the constructor and
 * never reassigned, so it refers to the same view for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.WordWrapView;

public abstract class FamilyDetails02Binding extends ViewDataBinding {
  /**
   * Filled from slot 36 of the mapped view array, the view with id family_details_02_ll_bwjb. Each
   * of the six LinearLayout fields in this first group comes from a family_details_02_ll_ id with
   * the same stem: fzyzf 31, rhlx 20, rllx 57, wssl 34 and zfjg 22.
   */
  @NonNull
  public final LinearLayout bwjbLayout;

  @NonNull
  public final LinearLayout fzyzfLayout;

  @NonNull
  public final LinearLayout rhlxLayout;

  @NonNull
  public final LinearLayout rllxLayout;

  @NonNull
  public final LinearLayout wsslLayout;

  @NonNull
  public final LinearLayout zfjgLayout;

  /**
   * Slot 37, id family_details_02_tv_bwjb. In the id table, each of these five TextView fields
   * sits right after the LinearLayout with the same stem; for example, tv_fzyzf at 32 follows
   * ll_fzyzf at 31, and tv_rllx at 58 follows ll_rllx at 57.
   */
  @NonNull
  public final TextView bwjbText;

  @NonNull
  public final TextView fzyzfText;

  @NonNull
  public final TextView rllxText;

  @NonNull
  public final TextView wsslText;

  @NonNull
  public final TextView zfjgText;

  /**
   * Typed as a plain View (slot 33, id family_details_02_view_fzyzf), so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View fzyzfView;

  /**
   * Each RadioGroup field is declared next to two RadioButton fields with the same stem, one
   * ending in YesButton and one in NoButton.
   */
  @NonNull
  public final RadioButton dtrNoButton;

  /**
   * Yes buttons come from the ..._rby ids and No buttons from the ..._rbn ids. For dtr, the group
   * is slot 15, Yes is 16 and No is 17, and the Impl passes No before Yes to match this parameter
   * order.
   */
  @NonNull
  public final RadioButton dtrYesButton;

  @NonNull
  public final RadioGroup dtrGroup;

  /**
   * The seven EditText fields from here to tghlmjEdit come from the fd_sc_et_ ids at slots 2 to 8.
   * tghlmj is slot 5 in the table but is the last EditText parameter, so the Impl passes slots 2,
   * 3, 4, 6, 7, 8 and then 5.
   */
  @NonNull
  public final EditText gdmjEdit;

  @NonNull
  public final EditText jbntEdit;

  @NonNull
  public final EditText ldmjEdit;

  @NonNull
  public final EditText lgmjEdit;

  @NonNull
  public final EditText mcdmjEdit;

  @NonNull
  public final EditText smmjEdit;

  @NonNull
  public final EditText tghlmjEdit;

  @NonNull
  public final RadioButton hzsNoButton;

  @NonNull
  public final RadioButton hzsYesButton;

  @NonNull
  public final RadioGroup hzsGroup;

  @NonNull
  public final RadioButton ltNoButton;

  @NonNull
  public final RadioButton ltYesButton;

  @NonNull
  public final RadioGroup ltGroup;

  /**
   * Slot 18, id fd_sc_wwp. It is the only field typed with the project's own WordWrapView class.
   */
  @NonNull
  public final WordWrapView scWrapView;

  @NonNull
  public final RadioButton aqyysNoButton;

  @NonNull
  public final RadioButton aqyysYesButton;

  @NonNull
  public final RadioGroup aqyysGroup;

  @NonNull
  public final RadioButton dlydNoButton;

  @NonNull
  public final RadioButton dlydYesButton;

  @NonNull
  public final RadioGroup dlydGroup;

  /**
   * Slot 19, id fd_sh_et_jl. The next field, shZfmjEdit, comes from slot 24 (fd_sh_et_zfmj), so
   * the two sh EditText fields are not adjacent in the table.
   */
  @NonNull
  public final EditText shJlEdit;

  @NonNull
  public final EditText shZfmjEdit;

  @NonNull
  public final RadioButton gbdsNoButton;

  @NonNull
  public final RadioButton gbdsYesButton;

  @NonNull
  public final RadioGroup gbdsGroup;

  @NonNull
  public final RadioButton hfcsfmbNoButton;

  @NonNull
  public final RadioButton hfcsfmbYesButton;

  @NonNull
  public final RadioGroup hfcsfmbGroup;

  /**
   * These three LinearLayout fields come from the sh ids, unlike the six ...Layout fields above.
   * Both kinds are stored the same way.
   */
  @NonNull
  public final LinearLayout cslxLayout;

  @NonNull
  public final LinearLayout pwlxLayout;

  @NonNull
  public final LinearLayout wscsLayout;

  @NonNull
  public final RadioButton shydNoButton;

  @NonNull
  public final RadioButton shydYesButton;

  @NonNull
  public final RadioGroup shydGroup;

  /**
   * Slot 38, id fd_sh_shyd_tv_wf, which comes just before the shyd group (39) and its buttons (40,
   * 41).
   */
  @NonNull
  public final TextView shydWfText;

  /**
   * Slot 64 (fd_sh_tv_cslx), right after cslxLayout at 63. pwlxText follows the same pattern at
   * 66, after pwlxLayout at 65.
   */
  @NonNull
  public final TextView cslxText;

  @NonNull
  public final TextView pwlxText;

  /**
   * Slot 21, id fd_sh_tv_rhlx, which directly follows family_details_02_ll_rhlx at slot 20. The
   * text for the rhlx layout is held here rather than in a field named rhlxText.
   */
  @NonNull
  public final TextView shRhlxText;

  @NonNull
  public final RadioButton wlkdNoButton;

  @NonNull
  public final RadioButton wlkdYesButton;

  @NonNull
  public final RadioGroup wlkdGroup;

  @NonNull
  public final RadioButton wscsNoButton;

  @NonNull
  public final RadioButton wscsYesButton;

  @NonNull
  public final RadioGroup wscsGroup;

  @NonNull
  public final RadioButton wyzfNoButton;

  @NonNull
  public final RadioButton wyzfYesButton;

  @NonNull
  public final RadioGroup wyzfGroup;

  @NonNull
  public final RadioButton zlsNoButton;

  @NonNull
  public final RadioButton zlsYesButton;

  @NonNull
  public final RadioGroup zlsGroup;

  @NonNull
  public final RadioButton zyzfNoButton;

  @NonNull
  public final RadioButton zyzfYesButton;

  @NonNull
  public final RadioGroup zyzfGroup;

  /**
   * Slot 70, id production_of_life_ok, the last and highest entry in the Impl's id table.
   */
  @NonNull
  public final TextView productionOfLifeText;

  /**
   * Slot 0 of the mapped array, which mapBindings fills with the root view. This is the same view
   * that the constructor receives as _root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The parameter order here must match, one for one, the casts passed by
   * FamilyDetails02BindingImpl. Swapping two parameters of the same type compiles but attaches the
   * wrong view. For example, lgmjEdit and tghlmjEdit are both EditText.
   */
  protected FamilyDetails02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bwjbLayout, LinearLayout fzyzfLayout, LinearLayout rhlxLayout,
      LinearLayout rllxLayout, LinearLayout wsslLayout, LinearLayout zfjgLayout,
      ScrollView svProduction, TextView bwjbText, TextView fzyzfText, TextView rllxText,
      TextView wsslText, TextView zfjgText, View fzyzfView, RadioButton dtrNoButton,
      RadioButton dtrYesButton, RadioGroup dtrGroup, EditText gdmjEdit, EditText jbntEdit,
      EditText ldmjEdit, EditText lgmjEdit, EditText mcdmjEdit, EditText smmjEdit,
      EditText tghlmjEdit, RadioButton hzsNoButton, RadioButton hzsYesButton, RadioGroup hzsGroup,
      RadioButton ltNoButton, RadioButton ltYesButton, RadioGroup ltGroup, WordWrapView scWrapView,
      RadioButton aqyysNoButton, RadioButton aqyysYesButton, RadioGroup aqyysGroup,
      RadioButton dlydNoButton, RadioButton dlydYesButton, RadioGroup dlydGroup,
      EditText shJlEdit, EditText shZfmjEdit, RadioButton gbdsNoButton, RadioButton gbdsYesButton,
      RadioGroup gbdsGroup, RadioButton hfcsfmbNoButton, RadioButton hfcsfmbYesButton,
      RadioGroup hfcsfmbGroup, LinearLayout cslxLayout, LinearLayout pwlxLayout,
      LinearLayout wscsLayout, RadioButton shydNoButton, RadioButton shydYesButton,
      RadioGroup shydGroup, TextView shydWfText, TextView cslxText, TextView pwlxText,
      TextView shRhlxText, RadioButton wlkdNoButton, RadioButton wlkdYesButton,
      RadioGroup wlkdGroup, RadioButton wscsNoButton, RadioButton wscsYesButton,
      RadioGroup wscsGroup, RadioButton wyzfNoButton, RadioButton wyzfYesButton,
      RadioGroup wyzfGroup, RadioButton zlsNoButton, RadioButton zlsYesButton,
      RadioGroup zlsGroup, RadioButton zyzfNoButton, RadioButton zyzfYesButton,
      RadioGroup zyzfGroup, TextView productionOfLifeText, RelativeLayout rootLayout) {
    // _localFieldCount sizes the base class's table of observed fields. The Impl passes 0, so no
    // field of this binding is observed for changes.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned from the parameter with the same name. Only parameter order, not
    // field declaration order, decides which cast slot ends up in which field.
    this.bwjbLayout = bwjbLayout;
    this.fzyzfLayout = fzyzfLayout;
    this.rhlxLayout = rhlxLayout;
    this.rllxLayout = rllxLayout;
    this.wsslLayout = wsslLayout;
    this.zfjgLayout = zfjgLayout;
    this.bwjbText = bwjbText;
    this.fzyzfText = fzyzfText;
    this.rllxText = rllxText;
    this.wsslText = wsslText;
    this.zfjgText = zfjgText;
    this.fzyzfView = fzyzfView;
    this.dtrNoButton = dtrNoButton;
    this.dtrYesButton = dtrYesButton;
    this.dtrGroup = dtrGroup;
    this.gdmjEdit = gdmjEdit;
    this.jbntEdit = jbntEdit;
    this.ldmjEdit = ldmjEdit;
    this.lgmjEdit = lgmjEdit;
    this.mcdmjEdit = mcdmjEdit;
    this.smmjEdit = smmjEdit;
    this.tghlmjEdit = tghlmjEdit;
    this.hzsNoButton = hzsNoButton;
    this.hzsYesButton = hzsYesButton;
    this.hzsGroup = hzsGroup;
    this.ltNoButton = ltNoButton;
    this.ltYesButton = ltYesButton;
    this.ltGroup = ltGroup;
    this.scWrapView = scWrapView;
    this.aqyysNoButton = aqyysNoButton;
    this.aqyysYesButton = aqyysYesButton;
    this.aqyysGroup = aqyysGroup;
    this.dlydNoButton = dlydNoButton;
    this.dlydYesButton = dlydYesButton;
    this.dlydGroup = dlydGroup;
    this.shJlEdit = shJlEdit;
    this.shZfmjEdit = shZfmjEdit;
    this.gbdsNoButton = gbdsNoButton;
    this.gbdsYesButton = gbdsYesButton;
    this.gbdsGroup = gbdsGroup;
    this.hfcsfmbNoButton = hfcsfmbNoButton;
    this.hfcsfmbYesButton = hfcsfmbYesButton;
    this.hfcsfmbGroup = hfcsfmbGroup;
    this.cslxLayout = cslxLayout;
    this.pwlxLayout = pwlxLayout;
    this.wscsLayout = wscsLayout;
    this.shydNoButton = shydNoButton;
    this.shydYesButton = shydYesButton;
    this.shydGroup = shydGroup;
    this.shydWfText = shydWfText;
    this.cslxText = cslxText;
    this.pwlxText = pwlxText;
    this.shRhlxText = shRhlxText;
    this.wlkdNoButton = wlkdNoButton;
    this.wlkdYesButton = wlkdYesButton;
    this.wlkdGroup = wlkdGroup;
    this.wscsNoButton = wscsNoButton;
    this.wscsYesButton = wscsYesButton;
    this.wscsGroup = wscsGroup;
    this.wyzfNoButton = wyzfNoButton;
    this.wyzfYesButton = wyzfYesButton;
    this.wyzfGroup = wyzfGroup;
    this.zlsNoButton = zlsNoButton;
    this.zlsYesButton = zlsYesButton;
    this.zlsGroup = zlsGroup;
    this.zyzfNoButton = zyzfNoButton;
    this.zyzfYesButton = zyzfYesButton;
    this.zyzfGroup = zyzfGroup;
    this.productionOfLifeText = productionOfLifeText;
    this.rootLayout = rootLayout;
  }
}
