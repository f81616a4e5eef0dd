/*
 * Abstract holder for a row layout of three text views inside a LinearLayout. It has an ItemModel
 * field that concrete subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.ItemModel;

public abstract class TextRowBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowLayout;

    @NonNull
  public final TextView valueOne;

    @NonNull
  public final TextView valueTwo;

    @NonNull
  public final TextView valueThree;

  /**
   * Stays null until a subclass's setViewModel stores a model; nothing in this class reads it.
   */
  protected ItemModel viewModel;

    protected TextRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout rowLayout
      , TextView valueOne
      , TextView valueTwo
      , TextView valueThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }

    /**
     * Declared abstract, so each subclass decides how the model reaches valueOne to valueThree and
     * when a rebind is requested.
     */
    public abstract void setViewModel(@Nullable ItemModel viewModel);

}
