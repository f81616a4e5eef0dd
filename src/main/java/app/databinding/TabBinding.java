package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of VfShtjBinding (layout village_feeling_sctj).
 */
public abstract class TabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tabLayout;
  @NonNull
  public final TextView gdmj;
  @NonNull
  public final TextView hmhmj;
  @NonNull
  public final TextView villageHpdText;
  @NonNull
  public final TextView jbntmj;
  @NonNull
  public final TextView villageLdmjText;
  @NonNull
  public final TextView villageLgmjText;
  @NonNull
  public final TextView villageLsgnqText;
  @NonNull
  public final TextView mcdmj;
  @NonNull
  public final TextView villagePydText;
  @NonNull
  public final TextView sccls;
  @NonNull
  public final TextView villageSjdText;
  @NonNull
  public final TextView villageSlfglText;
  @NonNull
  public final TextView smhmj;
  @NonNull
  public final TextView smmj;
  @NonNull
  public final TextView tghcmj;
  @NonNull
  public final TextView tghlmj;
  @NonNull
  public final TextView xzqytdmj;
  @NonNull
  public final TextView yxggmj;

  protected TabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tabLayout,
      TextView gdmj,
      TextView hmhmj,
      TextView villageHpdText,
      TextView jbntmj,
      TextView villageLdmjText,
      TextView villageLgmjText,
      TextView villageLsgnqText,
      TextView mcdmj,
      TextView villagePydText,
      TextView sccls,
      TextView villageSjdText,
      TextView villageSlfglText,
      TextView smhmj,
      TextView smmj,
      TextView tghcmj,
      TextView tghlmj,
      TextView xzqytdmj,
      TextView yxggmj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.gdmj = gdmj;
    this.hmhmj = hmhmj;
    this.villageHpdText = villageHpdText;
    this.jbntmj = jbntmj;
    this.villageLdmjText = villageLdmjText;
    this.villageLgmjText = villageLgmjText;
    this.villageLsgnqText = villageLsgnqText;
    this.mcdmj = mcdmj;
    this.villagePydText = villagePydText;
    this.sccls = sccls;
    this.villageSjdText = villageSjdText;
    this.villageSlfglText = villageSlfglText;
    this.smhmj = smhmj;
    this.smmj = smmj;
    this.tghcmj = tghcmj;
    this.tghlmj = tghlmj;
    this.xzqytdmj = xzqytdmj;
    this.yxggmj = yxggmj;
  }
}
