/*
 * Abstract base for a binding with one TextView and an ItemModel variable; subclasses implement
 * setModel and can keep the value in the protected model field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.ItemModel;

public abstract class ItemBinding extends ViewDataBinding {

  //info
  @NonNull
  public final TextView infoText;

  protected ItemBinding(Object component, View root, int localFieldCount,
      TextView infoText) {
    super(component, root, localFieldCount);
      this.infoText = infoText;
  }

  public abstract void setModel(@Nullable ItemModel model);

  protected ItemModel model;
}
