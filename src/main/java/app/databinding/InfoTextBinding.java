/*
 * Exposes the one TextView of an item layout and a protected ItemModel field. Subclasses must
 * implement setInfo, which is annotated to accept a null ItemModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.ItemModel;

public abstract class InfoTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  /**
   * This class never assigns the field, so it starts as null.
   */
  protected ItemModel mDetailInfo;

  protected InfoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  public abstract void setInfo(@Nullable ItemModel info);
}
