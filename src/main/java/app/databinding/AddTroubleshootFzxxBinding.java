/*
 * Holds a panel's views as public final fields filled once by the protected constructor: a root
 * LinearLayout, an InnerListview and ten TextViews. The constructor takes twelve views but fills
 * fifteen fields, copying the root into two more fields and the list into one more.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import xa.telecom.revitalizationt.view.InnerListview;

/**
 * Base of FzxxBinding (layout add_troubleshoot_fzxx). The parents read the root and the list
 * under the names their callers use, so each of those views is held by more than one field.
 */
public abstract class AddTroubleshootFzxxBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout fzxxContent;
  @NonNull
  public final LinearLayout panelLayout;
  @NonNull
  public final InnerListview childrenList;
  @NonNull
  public final InnerListview quarterList;
  @NonNull
  public final TextView incomeCcText;
  @NonNull
  public final TextView incomeGzText;
  @NonNull
  public final TextView incomeJyText;
  @NonNull
  public final TextView csrText;
  @NonNull
  public final TextView rjcsrText;
  @NonNull
  public final TextView rjsrText;
  @NonNull
  public final TextView nsrText;
  @NonNull
  public final TextView spendJyText;
  @NonNull
  public final TextView yearText;
  @NonNull
  public final TextView incomeZyText;

  /**
   * Arguments are matched by position, so swapping two TextView arguments still compiles but
   * stores each view under the other's name.
   */
  protected AddTroubleshootFzxxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      InnerListview childrenList,
      TextView incomeCcText,
      TextView incomeGzText,
      TextView incomeJyText,
      TextView csrText,
      TextView rjcsrText,
      TextView rjsrText,
      TextView nsrText,
      TextView spendJyText,
      TextView yearText,
      TextView incomeZyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // fzxxContent and panelLayout point at the very same LinearLayout as rootLayout, so a change
    // made through one, such as visibility or children, shows through all three.
    this.fzxxContent = rootLayout;
    this.panelLayout = rootLayout;
    this.childrenList = childrenList;
    // quarterList and childrenList are one InnerListview, so setting an adapter through either one
    // replaces it for both.
    this.quarterList = childrenList;
    this.incomeCcText = incomeCcText;
    this.incomeGzText = incomeGzText;
    this.incomeJyText = incomeJyText;
    this.csrText = csrText;
    this.rjcsrText = rjcsrText;
    this.rjsrText = rjsrText;
    this.nsrText = nsrText;
    this.spendJyText = spendJyText;
    this.yearText = yearText;
    this.incomeZyText = incomeZyText;
  }
}
