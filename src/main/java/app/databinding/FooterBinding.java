/*
 * Holds the village basic-info panel's views for a data binding subclass: a LinearLayout, ten
 * TextViews and a WebView are passed in, and each is kept in a final field. Nothing here sets
 * their content.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of VillageFeelingJcxxBinding (layout village_feeling_jcxx), the village basic-info panel.
 */
public abstract class FooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout panelLayout;
  @NonNull
  public final TextView peopleInChargeText;
  @NonNull
  public final TextView chargePhoneText;
  @NonNull
  public final TextView czrnameText;
  @NonNull
  public final TextView czrphoneText;
  @NonNull
  public final TextView clngText;
  @NonNull
  public final TextView clatText;
  @NonNull
  public final TextView topographyTypeText;
  @NonNull
  public final TextView natureVillageText;
  /**
   * A separate view from natureVillageText above; it is passed as its own argument right after it.
   */
  @NonNull
  public final TextView villageNatureText;
  @NonNull
  public final TextView villageInformationText;
  @NonNull
  public final WebView infoWebView;

  /**
   * Arguments run LinearLayout, then the ten TextViews in field order, then the WebView; the ten
   * share a type, so a swapped pair compiles and fills the wrong label.
   */
  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout panelLayout,
      TextView peopleInChargeText,
      TextView chargePhoneText,
      TextView czrnameText,
      TextView czrphoneText,
      TextView clngText,
      TextView clatText,
      TextView topographyTypeText,
      TextView natureVillageText,
      TextView villageNatureText,
      TextView villageInformationText,
      WebView infoWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelLayout = panelLayout;
    this.peopleInChargeText = peopleInChargeText;
    this.chargePhoneText = chargePhoneText;
    this.czrnameText = czrnameText;
    this.czrphoneText = czrphoneText;
    this.clngText = clngText;
    this.clatText = clatText;
    this.topographyTypeText = topographyTypeText;
    this.natureVillageText = natureVillageText;
    this.villageNatureText = villageNatureText;
    this.villageInformationText = villageInformationText;
    // @NonNull is only an annotation; nothing here checks the arguments, so whatever the subclass
    // passes is stored as is.
    this.infoWebView = infoWebView;
  }
}
