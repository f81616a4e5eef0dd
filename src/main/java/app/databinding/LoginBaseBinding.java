/*
 * Abstract base that holds the views of the login layout as public final fields: inputs, images,
 * layouts and texts. A subclass such as LoginBinding resolves each view from its slot and passes
 * them to the one constructor in a fixed order, which then assigns them to the fields with no
 * further work.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends ViewDataBinding {

  //loginButton
  @NonNull
  public final TextView loginButton;

  //codeInput
  @NonNull
  public final EditText codeInput;

  //nhCodeInput
  @NonNull
  public final EditText nhCodeInput;

  //nhPhoneInput
  @NonNull
  public final EditText nhPhoneInput;

  //phoneInput
  @NonNull
  public final EditText phoneInput;

  //passwordInput
  @NonNull
  public final EditText passwordInput;

  //closeImage
  @NonNull
  public final ImageView closeImage;

  //codeImage
  @NonNull
  public final ImageView codeImage;

  //gzryImage
  @NonNull
  public final ImageView gzryImage;

  //nhImage
  @NonNull
  public final ImageView nhImage;

  //nhCloseImage
  @NonNull
  public final ImageView nhCloseImage;

  //gzryLayout
  @NonNull
  public final LinearLayout gzryLayout;

  //nhLayout
  @NonNull
  public final LinearLayout nhLayout;

  //gzryEntry
  @NonNull
  public final LinearLayout gzryEntry;

  //nhEntry
  @NonNull
  public final LinearLayout nhEntry;

  //rootLayout
  @NonNull
  public final RelativeLayout rootLayout;

  //gzryText
  @NonNull
  public final TextView gzryText;

  //nhText
  @NonNull
  public final TextView nhText;

  //nhCodeText
  @NonNull
  public final TextView nhCodeText;

  //ysxyText
  @NonNull
  public final TextView ysxyText;

  //ysxyImage
  @NonNull
  public final ImageView ysxyImage;

  //ysxyLayout
  @NonNull
  public final LinearLayout ysxyLayout;

  /**
   * Parameters are positional, 24 views after localFieldCount; their order must stay in step with
   * the casts in LoginBinding, because swapping two EditText arguments still compiles but wires
   * the wrong view, e.g. phoneInput would get the login_et_code field.
   */
  protected LoginBaseBinding(Object component, View root, int localFieldCount,
      TextView loginButton
      , EditText codeInput
      , EditText nhCodeInput
      , EditText nhPhoneInput
      , EditText phoneInput
      , EditText passwordInput
      , ImageView closeImage
      , ImageView codeImage
      , ImageView gzryImage
      , ImageView nhImage
      , ImageView nhCloseImage
      , LinearLayout gzryLayout
      , LinearLayout nhLayout
      , LinearLayout customversion_layout_nh_villagelayout
      , LinearLayout gzryEntry
      , LinearLayout nhEntry
      , RelativeLayout rootLayout
      , TextView gzryText
      , TextView nhText
      , TextView nhCodeText
      , TextView customversion_village_TextView
      , TextView ysxyText
      , ImageView ysxyImage
      , LinearLayout ysxyLayout
      ) {
    // localFieldCount goes to ViewDataBinding, which uses it for the number of observed fields;
    // LoginBinding passes 0.
    super(component, root, localFieldCount);
      // Each assignment copies the parameter of the same name; the fields are final, so this
      // constructor is the only place they are set.
      this.loginButton = loginButton;
      this.codeInput = codeInput;
      this.nhCodeInput = nhCodeInput;
      this.nhPhoneInput = nhPhoneInput;
      this.phoneInput = phoneInput;
      this.passwordInput = passwordInput;
      this.closeImage = closeImage;
      this.codeImage = codeImage;
      this.gzryImage = gzryImage;
      this.nhImage = nhImage;
      this.nhCloseImage = nhCloseImage;
      this.gzryLayout = gzryLayout;
      this.nhLayout = nhLayout;
      this.gzryEntry = gzryEntry;
      this.nhEntry = nhEntry;
      this.rootLayout = rootLayout;
      this.gzryText = gzryText;
      this.nhText = nhText;
      this.nhCodeText = nhCodeText;
      this.ysxyText = ysxyText;
      this.ysxyImage = ysxyImage;
      this.ysxyLayout = ysxyLayout;
  }
}
