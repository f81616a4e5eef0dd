/*
 * Keeps references to the text views of a member screen and to its RelativeLayout, and binds no
 * data, since it declares no variables or setters. A generated subclass resolves the views and
 * passes them in field order to the constructor. The constructor hands the binding component, root
 * and local field count to ViewDataBinding, then stores each view. Callers fill the text views
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of MemberMarginBinding (layout activity_margin_member).
 */
public abstract class MarginMemberBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAge;
  @NonNull
  public final TextView tvBcylbx;
  @NonNull
  public final TextView tvJbylbx;
  @NonNull
  public final TextView tvJkfp;
  @NonNull
  public final TextView tvJkzk;
  @NonNull
  public final TextView tvLdjn;
  @NonNull
  public final TextView tvLxdh;
  @NonNull
  public final TextView tvMz;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvSex;
  @NonNull
  public final TextView tvTkgy;
  @NonNull
  public final TextView tvType;
  @NonNull
  public final TextView tvWgsj;
  @NonNull
  public final TextView tvWgzk;
  @NonNull
  public final TextView tvWhcd;
  @NonNull
  public final TextView tvYhzgx;
  @NonNull
  public final TextView tvYlbx;
  @NonNull
  public final TextView tvYljz;
  @NonNull
  public final TextView tvZdshbz;
  @NonNull
  public final TextView tvZjhm;
  @NonNull
  public final TextView tvZjlx;
  @NonNull
  public final TextView tvZxsqk;
  @NonNull
  public final TextView tvZzmm;
  /**
   * This is the last view argument and is separate from getRoot(); nothing shown here ties the two
   * together.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Every view argument before rootLayout is a TextView, so swapping any two compiles silently and
   * puts text into the wrong field. Keep the parameter order, the field order and the subclass's
   * call in step.
   */
  protected MarginMemberBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAge,
      TextView tvBcylbx,
      TextView tvJbylbx,
      TextView tvJkfp,
      TextView tvJkzk,
      TextView tvLdjn,
      TextView tvLxdh,
      TextView tvMz,
      TextView tvName,
      TextView tvSex,
      TextView tvTkgy,
      TextView tvType,
      TextView tvWgsj,
      TextView tvWgzk,
      TextView tvWhcd,
      TextView tvYhzgx,
      TextView tvYlbx,
      TextView tvYljz,
      TextView tvZdshbz,
      TextView tvZjhm,
      TextView tvZjlx,
      TextView tvZxsqk,
      TextView tvZzmm,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAge = tvAge;
    this.tvBcylbx = tvBcylbx;
    this.tvJbylbx = tvJbylbx;
    this.tvJkfp = tvJkfp;
    this.tvJkzk = tvJkzk;
    this.tvLdjn = tvLdjn;
    this.tvLxdh = tvLxdh;
    this.tvMz = tvMz;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvTkgy = tvTkgy;
    this.tvType = tvType;
    this.tvWgsj = tvWgsj;
    this.tvWgzk = tvWgzk;
    this.tvWhcd = tvWhcd;
    this.tvYhzgx = tvYhzgx;
    this.tvYlbx = tvYlbx;
    this.tvYljz = tvYljz;
    this.tvZdshbz = tvZdshbz;
    this.tvZjhm = tvZjhm;
    this.tvZjlx = tvZjlx;
    this.tvZxsqk = tvZxsqk;
    this.tvZzmm = tvZzmm;
    this.rootLayout = rootLayout;
  }
}
