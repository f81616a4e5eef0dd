/*
 * Keeps the one TextView of its layout as a public final field, assigned once by the protected
 * constructor right after the superclass has stored the binding component, root view and local
 * field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of EnterScreenFinishBinding (layout activity_enter_a_screen_finish).
 */
public abstract class AbstractEnterScreenFinishBinding extends ViewDataBinding {
  @NonNull
  public final TextView mDetailsText;

  protected AbstractEnterScreenFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mDetailsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mDetailsText = mDetailsText;
  }
}
