/*
 * Holds the step-header views of a family details screen: five ImageViews and five TextViews
 * arrive through the constructor and each is kept in a final field. The first icon and the first
 * text are also kept under a second name. Nothing is bound here; callers read the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of FamilyDetailsBindingImpl (layout family_details_top), the step header included by the
 * family details screens. memberInfoIcon and memberInfoText hold the same views as cyxxIcon and
 * cyxxText.
 */
public abstract class FamilyDetailsTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cyxxIcon;
  /**
   * Has no constructor parameter of its own; it is set from the cyxxIcon argument, so both fields
   * reach one view.
   */
  @NonNull
  public final ImageView memberInfoIcon;
  @NonNull
  public final ImageView nhxqIcon;
  @NonNull
  public final ImageView qtzfIcon;
  @NonNull
  public final ImageView sctjIcon;
  @NonNull
  public final ImageView szinfoIcon;
  @NonNull
  public final TextView cyxxText;
  @NonNull
  public final TextView memberInfoText;
  @NonNull
  public final TextView nhxqText;
  @NonNull
  public final TextView qtzfText;
  @NonNull
  public final TextView sctjText;
  @NonNull
  public final TextView szinfoText;

  /**
   * The five icons come first, then the five texts; each group shares a type, so a swapped
   * argument compiles and wires the wrong view.
   */
  protected FamilyDetailsTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cyxxIcon,
      ImageView nhxqIcon,
      ImageView qtzfIcon,
      ImageView sctjIcon,
      ImageView szinfoIcon,
      TextView cyxxText,
      TextView nhxqText,
      TextView qtzfText,
      TextView sctjText,
      TextView szinfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cyxxIcon = cyxxIcon;
    this.memberInfoIcon = cyxxIcon;
    this.nhxqIcon = nhxqIcon;
    this.qtzfIcon = qtzfIcon;
    this.sctjIcon = sctjIcon;
    this.szinfoIcon = szinfoIcon;
    this.cyxxText = cyxxText;
    this.memberInfoText = cyxxText;
    this.nhxqText = nhxqText;
    this.qtzfText = qtzfText;
    this.sctjText = sctjText;
    this.szinfoText = szinfoText;
  }
}
