package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A row layout with three EditTexts, fixed at construction.
 */
public abstract class FormInputBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowLayout;

    @NonNull
  public final EditText inputOne;

    @NonNull
  public final EditText inputTwo;

    @NonNull
  public final EditText inputThree;

    /**
     * inputOne to inputThree are all EditText, so callers must keep the argument order. A swap
     * compiles silently.
     */
    protected FormInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout rowLayout
      , EditText inputOne
      , EditText inputTwo
      , EditText inputThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
    }

}
