/*
 * Holds final references to the views of a panel layout: one LinearLayout and thirty-five
 * TextViews. A subclass passes the views to the constructor in parameter order. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then copies each
 * view into the field of the same name. The fields are public and final, so callers read them
 * directly and cannot reassign them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of RkxxBinding (layout village_feeling_rkxx).
 */
public abstract class SideMenuBinding extends ViewDataBinding {
  /**
   * panelLayout is the only LinearLayout; all thirty-five fields after it are TextViews.
   */
  @NonNull
  public final LinearLayout panelLayout;
  /**
   * Many fields come in pairs with a hu prefix and a person prefix and the same suffix, such as
   * huDbText and personDbText; they are often adjacent and of the same type, so a swap between
   * them compiles without complaint.
   */
  @NonNull
  public final TextView huJchByText;
  @NonNull
  public final TextView personCjText;
  @NonNull
  public final TextView huDbText;
  @NonNull
  public final TextView personDbText;
  @NonNull
  public final TextView huDdText;
  @NonNull
  public final TextView startrichPeopleText;
  @NonNull
  public final TextView collageOfficialText;
  @NonNull
  public final TextView huFyText;
  @NonNull
  public final TextView huJchText;
  @NonNull
  public final TextView huKyText;
  @NonNull
  public final TextView personLdlText;
  @NonNull
  public final TextView alwaysLiveText;
  @NonNull
  public final TextView personNxText;
  @NonNull
  public final TextView personSsmzText;
  @NonNull
  public final TextView huTkgyText;
  @NonNull
  public final TextView personTkgyText;
  @NonNull
  public final TextView huJchTpText;
  @NonNull
  public final TextView notstartFamilyText;
  @NonNull
  public final TextView notworkFamilyText;
  @NonNull
  public final TextView personXletText;
  @NonNull
  public final TextView personXqzxText;
  @NonNull
  public final TextView huYtpDbText;
  @NonNull
  public final TextView personYtpDbText;
  @NonNull
  public final TextView personYtpZgdyText;
  @NonNull
  public final TextView huYtpText;
  @NonNull
  public final TextView exitFamilystartText;
  @NonNull
  public final TextView personYtpLdlText;
  @NonNull
  public final TextView personYtpText;
  @NonNull
  public final TextView huYtpTkgyText;
  @NonNull
  public final TextView personYtpTkgyText;
  @NonNull
  public final TextView huJchYzText;
  @NonNull
  public final TextView personZgdyText;
  @NonNull
  public final TextView huAllText;
  @NonNull
  public final TextView personAllText;
  /**
   * personZwwgText is the last parameter; a new view must go into the field list, the parameter
   * list and every subclass call at the same position.
   */
  @NonNull
  public final TextView personZwwgText;

  /**
   * With thirty-six parameters, thirty-five of them TextView, the compiler checks only the first
   * one's type against its position; any two TextView arguments swapped by a caller land in each
   * other's fields.
   */
  protected SideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout panelLayout,
      TextView huJchByText,
      TextView personCjText,
      TextView huDbText,
      TextView personDbText,
      TextView huDdText,
      TextView startrichPeopleText,
      TextView collageOfficialText,
      TextView huFyText,
      TextView huJchText,
      TextView huKyText,
      TextView personLdlText,
      TextView alwaysLiveText,
      TextView personNxText,
      TextView personSsmzText,
      TextView huTkgyText,
      TextView personTkgyText,
      TextView huJchTpText,
      TextView notstartFamilyText,
      TextView notworkFamilyText,
      TextView personXletText,
      TextView personXqzxText,
      TextView huYtpDbText,
      TextView personYtpDbText,
      TextView personYtpZgdyText,
      TextView huYtpText,
      TextView exitFamilystartText,
      TextView personYtpLdlText,
      TextView personYtpText,
      TextView huYtpTkgyText,
      TextView personYtpTkgyText,
      TextView huJchYzText,
      TextView personZgdyText,
      TextView huAllText,
      TextView personAllText,
      TextView personZwwgText) {
    // super must come first in a Java constructor; the base class records the binding component,
    // root and local field count before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // There are no null checks: @NonNull is a lint hint, so a missing view is stored as null and
    // fails only when a caller uses the field.
    this.panelLayout = panelLayout;
    this.huJchByText = huJchByText;
    this.personCjText = personCjText;
    this.huDbText = huDbText;
    this.personDbText = personDbText;
    this.huDdText = huDdText;
    this.startrichPeopleText = startrichPeopleText;
    this.collageOfficialText = collageOfficialText;
    this.huFyText = huFyText;
    this.huJchText = huJchText;
    this.huKyText = huKyText;
    this.personLdlText = personLdlText;
    this.alwaysLiveText = alwaysLiveText;
    this.personNxText = personNxText;
    this.personSsmzText = personSsmzText;
    this.huTkgyText = huTkgyText;
    this.personTkgyText = personTkgyText;
    this.huJchTpText = huJchTpText;
    this.notstartFamilyText = notstartFamilyText;
    this.notworkFamilyText = notworkFamilyText;
    this.personXletText = personXletText;
    this.personXqzxText = personXqzxText;
    this.huYtpDbText = huYtpDbText;
    this.personYtpDbText = personYtpDbText;
    this.personYtpZgdyText = personYtpZgdyText;
    this.huYtpText = huYtpText;
    this.exitFamilystartText = exitFamilystartText;
    this.personYtpLdlText = personYtpLdlText;
    this.personYtpText = personYtpText;
    this.huYtpTkgyText = huYtpTkgyText;
    this.personYtpTkgyText = personYtpTkgyText;
    this.huJchYzText = huJchYzText;
    this.personZgdyText = personZgdyText;
    this.huAllText = huAllText;
    this.personAllText = personAllText;
    this.personZwwgText = personZwwgText;
  }
}
