package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a container with four text views; subclasses pass them after the field count as
 * container, then first to fourth.
 */
public abstract class SummaryBinding extends ViewDataBinding {

  //container
  @NonNull
  public final LinearLayout container;

  //firstText
  @NonNull
  public final TextView firstText;

  //secondText
  @NonNull
  public final TextView secondText;

  //thirdText
  @NonNull
  public final TextView thirdText;

  //fourthText
  @NonNull
  public final TextView fourthText;

  protected SummaryBinding(Object component, View root, int localFieldCount,
      LinearLayout container
      , TextView firstText
      , TextView secondText
      , TextView thirdText
      , TextView fourthText
      ) {
    super(component, root, localFieldCount);
      this.container = container;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
  }
}
