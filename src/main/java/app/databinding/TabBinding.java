/*
 * Holds final references to one LinearLayout and eighteen TextViews of a panel layout, copied into
 * same-named fields by the constructor after the ViewDataBinding setup.
 */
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
  /**
   * panelLayout is the only container field; every field after it is a TextView.
   */
  @NonNull
  public final LinearLayout panelLayout;
  @NonNull
  public final TextView villageGdText;
  @NonNull
  public final TextView villageHmhText;
  @NonNull
  public final TextView villageHpdText;
  @NonNull
  public final TextView villageJbntText;
  @NonNull
  public final TextView villageLdmjText;
  @NonNull
  public final TextView villageLgmjText;
  @NonNull
  public final TextView villageLsgnqText;
  @NonNull
  public final TextView villageMcdText;
  @NonNull
  public final TextView villagePydText;
  /**
   * animalText is the one TextView without the village prefix; it still sits between
   * villagePydText and villageSjdText, and a subclass must pass its view in that tenth TextView
   * position.
   */
  @NonNull
  public final TextView animalText;
  @NonNull
  public final TextView villageSjdText;
  @NonNull
  public final TextView villageSlfglText;
  @NonNull
  public final TextView villageSmhText;
  @NonNull
  public final TextView villageSyText;
  @NonNull
  public final TextView villageTghcText;
  @NonNull
  public final TextView villageTghlText;
  @NonNull
  public final TextView villageTdmjText;
  @NonNull
  public final TextView villageYxggText;

  /**
   * Eighteen same-typed TextView parameters follow panelLayout, so their order is checked only by
   * position; two swapped arguments compile and fill each other's fields.
   */
  protected TabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout panelLayout,
      TextView villageGdText,
      TextView villageHmhText,
      TextView villageHpdText,
      TextView villageJbntText,
      TextView villageLdmjText,
      TextView villageLgmjText,
      TextView villageLsgnqText,
      TextView villageMcdText,
      TextView villagePydText,
      TextView animalText,
      TextView villageSjdText,
      TextView villageSlfglText,
      TextView villageSmhText,
      TextView villageSyText,
      TextView villageTghcText,
      TextView villageTghlText,
      TextView villageTdmjText,
      TextView villageYxggText) {
    // The @NonNull annotations are not enforced at runtime, so each assignment stores whatever the
    // subclass passes, null included.
    super(_bindingComponent, _root, _localFieldCount);
    this.panelLayout = panelLayout;
    this.villageGdText = villageGdText;
    this.villageHmhText = villageHmhText;
    this.villageHpdText = villageHpdText;
    this.villageJbntText = villageJbntText;
    this.villageLdmjText = villageLdmjText;
    this.villageLgmjText = villageLgmjText;
    this.villageLsgnqText = villageLsgnqText;
    this.villageMcdText = villageMcdText;
    this.villagePydText = villagePydText;
    this.animalText = animalText;
    this.villageSjdText = villageSjdText;
    this.villageSlfglText = villageSlfglText;
    this.villageSmhText = villageSmhText;
    this.villageSyText = villageSyText;
    this.villageTghcText = villageTghcText;
    this.villageTghlText = villageTghlText;
    this.villageTdmjText = villageTdmjText;
    this.villageYxggText = villageYxggText;
  }
}
