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

/**
 * References to the views of the family details 02 layout. Every field is final, set once in the
 * constructor, and marked non-null.
 */
public abstract class FamilyDetails02Binding extends ViewDataBinding {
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
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View fzyzfView;

  /**
   * Each RadioGroup field is declared next to two RadioButton fields with the same stem, one
   * ending in Rby and one in Rbn.
   */
  @NonNull
  public final RadioButton fdScDtrRbn;

  @NonNull
  public final RadioButton fdScDtrRby;

  @NonNull
  public final RadioGroup fdScDtrRg;

  @NonNull
  public final EditText fdScEtGdmj;

  @NonNull
  public final EditText fdScEtJbnt;

  @NonNull
  public final EditText fdScEtLdmj;

  @NonNull
  public final EditText fdScEtLgmj;

  @NonNull
  public final EditText fdScEtMcdmj;

  @NonNull
  public final EditText fdScEtSmmj;

  @NonNull
  public final EditText fdScEtTghlmj;

  @NonNull
  public final RadioButton fdScHzsRbn;

  @NonNull
  public final RadioButton fdScHzsRby;

  @NonNull
  public final RadioGroup fdScHzsRg;

  @NonNull
  public final RadioButton fdScLtRbn;

  @NonNull
  public final RadioButton fdScLtRby;

  @NonNull
  public final RadioGroup fdScLtRg;

  /**
   * Custom view type from the app's view package. Its behaviour is defined there, not in this
   * binding.
   */
  @NonNull
  public final WordWrapView fdScWwp;

  @NonNull
  public final RadioButton fdShAqyysRbn;

  @NonNull
  public final RadioButton fdShAqyysRby;

  @NonNull
  public final RadioGroup fdShAqyysRg;

  @NonNull
  public final RadioButton fdShDlydRbn;

  @NonNull
  public final RadioButton fdShDlydRby;

  @NonNull
  public final RadioGroup fdShDlydRg;

  @NonNull
  public final EditText fdShEtJl;

  @NonNull
  public final EditText fdShEtZfmj;

  @NonNull
  public final RadioButton fdShGbdsRbn;

  @NonNull
  public final RadioButton fdShGbdsRby;

  @NonNull
  public final RadioGroup fdShGbdsRg;

  @NonNull
  public final RadioButton fdShHfcsfmbRbn;

  @NonNull
  public final RadioButton fdShHfcsfmbRby;

  @NonNull
  public final RadioGroup fdShHfcsfmbRg;

  /**
   * These three LinearLayout fields use the Ll infix, unlike the six ...Layout fields above. Both
   * kinds are stored the same way.
   */
  @NonNull
  public final LinearLayout fdShLlCslx;

  @NonNull
  public final LinearLayout fdShLlPwlx;

  @NonNull
  public final LinearLayout fdShLlWscs;

  @NonNull
  public final RadioButton fdShShydRbn;

  @NonNull
  public final RadioButton fdShShydRby;

  @NonNull
  public final RadioGroup fdShShydRg;

  @NonNull
  public final TextView fdShShydTvWf;

  @NonNull
  public final TextView fdShTvCslx;

  @NonNull
  public final TextView fdShTvPwlx;

  @NonNull
  public final TextView fdShTvRhlx;

  @NonNull
  public final RadioButton fdShWlkdRbn;

  @NonNull
  public final RadioButton fdShWlkdRby;

  @NonNull
  public final RadioGroup fdShWlkdRg;

  @NonNull
  public final RadioButton fdShWscsRbn;

  @NonNull
  public final RadioButton fdShWscsRby;

  @NonNull
  public final RadioGroup fdShWscsRg;

  @NonNull
  public final RadioButton fdShWyzfRbn;

  @NonNull
  public final RadioButton fdShWyzfRby;

  @NonNull
  public final RadioGroup fdShWyzfRg;

  @NonNull
  public final RadioButton fdShZlsRbn;

  @NonNull
  public final RadioButton fdShZlsRby;

  @NonNull
  public final RadioGroup fdShZlsRg;

  @NonNull
  public final RadioButton fdShZyzfRbn;

  @NonNull
  public final RadioButton fdShZyzfRby;

  @NonNull
  public final RadioGroup fdShZyzfRg;

  @NonNull
  public final TextView productionOfLifeText;

  /**
   * Top-level view of the layout. FamilyDetails02BindingImpl clears its tag after construction.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The parameter order here must match, one for one, the casts passed by
   * FamilyDetails02BindingImpl. Swapping two parameters of the same type compiles but attaches the
   * wrong view. For example, fdScEtLgmj and fdScEtTghlmj are both EditText.
   */
  protected FamilyDetails02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bwjbLayout, LinearLayout fzyzfLayout, LinearLayout rhlxLayout,
      LinearLayout rllxLayout, LinearLayout wsslLayout, LinearLayout zfjgLayout,
      ScrollView svProduction, TextView bwjbText, TextView fzyzfText, TextView rllxText,
      TextView wsslText, TextView zfjgText, View fzyzfView, RadioButton fdScDtrRbn,
      RadioButton fdScDtrRby, RadioGroup fdScDtrRg, EditText fdScEtGdmj, EditText fdScEtJbnt,
      EditText fdScEtLdmj, EditText fdScEtLgmj, EditText fdScEtMcdmj, EditText fdScEtSmmj,
      EditText fdScEtTghlmj, RadioButton fdScHzsRbn, RadioButton fdScHzsRby, RadioGroup fdScHzsRg,
      RadioButton fdScLtRbn, RadioButton fdScLtRby, RadioGroup fdScLtRg, WordWrapView fdScWwp,
      RadioButton fdShAqyysRbn, RadioButton fdShAqyysRby, RadioGroup fdShAqyysRg,
      RadioButton fdShDlydRbn, RadioButton fdShDlydRby, RadioGroup fdShDlydRg,
      EditText fdShEtJl, EditText fdShEtZfmj, RadioButton fdShGbdsRbn, RadioButton fdShGbdsRby,
      RadioGroup fdShGbdsRg, RadioButton fdShHfcsfmbRbn, RadioButton fdShHfcsfmbRby,
      RadioGroup fdShHfcsfmbRg, LinearLayout fdShLlCslx, LinearLayout fdShLlPwlx,
      LinearLayout fdShLlWscs, RadioButton fdShShydRbn, RadioButton fdShShydRby,
      RadioGroup fdShShydRg, TextView fdShShydTvWf, TextView fdShTvCslx, TextView fdShTvPwlx,
      TextView fdShTvRhlx, RadioButton fdShWlkdRbn, RadioButton fdShWlkdRby,
      RadioGroup fdShWlkdRg, RadioButton fdShWscsRbn, RadioButton fdShWscsRby,
      RadioGroup fdShWscsRg, RadioButton fdShWyzfRbn, RadioButton fdShWyzfRby,
      RadioGroup fdShWyzfRg, RadioButton fdShZlsRbn, RadioButton fdShZlsRby,
      RadioGroup fdShZlsRg, RadioButton fdShZyzfRbn, RadioButton fdShZyzfRby,
      RadioGroup fdShZyzfRg, TextView productionOfLifeText, RelativeLayout rootLayout) {
    // The base class must be initialised first. _localFieldCount is the number of observable local
    // fields, which is 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field keeps its argument unchanged, so a null passed in stays null despite the @NonNull
    // mark.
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
    this.fdScDtrRbn = fdScDtrRbn;
    this.fdScDtrRby = fdScDtrRby;
    this.fdScDtrRg = fdScDtrRg;
    this.fdScEtGdmj = fdScEtGdmj;
    this.fdScEtJbnt = fdScEtJbnt;
    this.fdScEtLdmj = fdScEtLdmj;
    this.fdScEtLgmj = fdScEtLgmj;
    this.fdScEtMcdmj = fdScEtMcdmj;
    this.fdScEtSmmj = fdScEtSmmj;
    this.fdScEtTghlmj = fdScEtTghlmj;
    this.fdScHzsRbn = fdScHzsRbn;
    this.fdScHzsRby = fdScHzsRby;
    this.fdScHzsRg = fdScHzsRg;
    this.fdScLtRbn = fdScLtRbn;
    this.fdScLtRby = fdScLtRby;
    this.fdScLtRg = fdScLtRg;
    this.fdScWwp = fdScWwp;
    this.fdShAqyysRbn = fdShAqyysRbn;
    this.fdShAqyysRby = fdShAqyysRby;
    this.fdShAqyysRg = fdShAqyysRg;
    this.fdShDlydRbn = fdShDlydRbn;
    this.fdShDlydRby = fdShDlydRby;
    this.fdShDlydRg = fdShDlydRg;
    this.fdShEtJl = fdShEtJl;
    this.fdShEtZfmj = fdShEtZfmj;
    this.fdShGbdsRbn = fdShGbdsRbn;
    this.fdShGbdsRby = fdShGbdsRby;
    this.fdShGbdsRg = fdShGbdsRg;
    this.fdShHfcsfmbRbn = fdShHfcsfmbRbn;
    this.fdShHfcsfmbRby = fdShHfcsfmbRby;
    this.fdShHfcsfmbRg = fdShHfcsfmbRg;
    this.fdShLlCslx = fdShLlCslx;
    this.fdShLlPwlx = fdShLlPwlx;
    this.fdShLlWscs = fdShLlWscs;
    this.fdShShydRbn = fdShShydRbn;
    this.fdShShydRby = fdShShydRby;
    this.fdShShydRg = fdShShydRg;
    this.fdShShydTvWf = fdShShydTvWf;
    this.fdShTvCslx = fdShTvCslx;
    this.fdShTvPwlx = fdShTvPwlx;
    this.fdShTvRhlx = fdShTvRhlx;
    this.fdShWlkdRbn = fdShWlkdRbn;
    this.fdShWlkdRby = fdShWlkdRby;
    this.fdShWlkdRg = fdShWlkdRg;
    this.fdShWscsRbn = fdShWscsRbn;
    this.fdShWscsRby = fdShWscsRby;
    this.fdShWscsRg = fdShWscsRg;
    this.fdShWyzfRbn = fdShWyzfRbn;
    this.fdShWyzfRby = fdShWyzfRby;
    this.fdShWyzfRg = fdShWyzfRg;
    this.fdShZlsRbn = fdShZlsRbn;
    this.fdShZlsRby = fdShZlsRby;
    this.fdShZlsRg = fdShZlsRg;
    this.fdShZyzfRbn = fdShZyzfRbn;
    this.fdShZyzfRby = fdShZyzfRby;
    this.fdShZyzfRg = fdShZyzfRg;
    this.productionOfLifeText = productionOfLifeText;
    this.rootLayout = rootLayout;
  }
}
