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
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView dnsyText;
  @NonNull
  public final TextView fhText;
  @NonNull
  public final TextView gbzntmjText;
  @NonNull
  public final TextView tvGdzcPf;
  @NonNull
  public final TextView tvGdzcWy;
  @NonNull
  public final TextView hdText;
  @NonNull
  public final TextView tvHg;
  @NonNull
  public final TextView hlText;
  @NonNull
  public final TextView tvHp;
  @NonNull
  public final TextView tvHs;
  @NonNull
  public final TextView tvHt;
  @NonNull
  public final TextView tvHtan;
  @NonNull
  public final TextView jsydmjText;
  @NonNull
  public final TextView tvJyxzcPf;
  @NonNull
  public final TextView tvJyxzcWy;
  @NonNull
  public final TextView lyzcText;
  @NonNull
  public final TextView tvSk;
  @NonNull
  public final TextView symjText;
  @NonNull
  public final TextView tdzcText;
  @NonNull
  public final TextView zccylxText;
  @NonNull
  public final TextView tvZj;
  @NonNull
  public final TextView tvZyxzcPf;
  @NonNull
  public final TextView tvZyxzcWy;
  @NonNull
  public final MyGridView zsxmGrid;

  protected CcyFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      TextView dnsyText,
      TextView fhText,
      TextView gbzntmjText,
      TextView tvGdzcPf,
      TextView tvGdzcWy,
      TextView hdText,
      TextView tvHg,
      TextView hlText,
      TextView tvHp,
      TextView tvHs,
      TextView tvHt,
      TextView tvHtan,
      TextView jsydmjText,
      TextView tvJyxzcPf,
      TextView tvJyxzcWy,
      TextView lyzcText,
      TextView tvSk,
      TextView symjText,
      TextView tdzcText,
      TextView zccylxText,
      TextView tvZj,
      TextView tvZyxzcPf,
      TextView tvZyxzcWy,
      MyGridView zsxmGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dnsyText = dnsyText;
    this.fhText = fhText;
    this.gbzntmjText = gbzntmjText;
    this.tvGdzcPf = tvGdzcPf;
    this.tvGdzcWy = tvGdzcWy;
    this.hdText = hdText;
    this.tvHg = tvHg;
    this.hlText = hlText;
    this.tvHp = tvHp;
    this.tvHs = tvHs;
    this.tvHt = tvHt;
    this.tvHtan = tvHtan;
    this.jsydmjText = jsydmjText;
    this.tvJyxzcPf = tvJyxzcPf;
    this.tvJyxzcWy = tvJyxzcWy;
    this.lyzcText = lyzcText;
    this.tvSk = tvSk;
    this.symjText = symjText;
    this.tdzcText = tdzcText;
    this.zccylxText = zccylxText;
    this.tvZj = tvZj;
    this.tvZyxzcPf = tvZyxzcPf;
    this.tvZyxzcWy = tvZyxzcWy;
    this.zsxmGrid = zsxmGrid;
  }
}
