package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a container with four text views; subclasses pass them after the field count as
 * container, then card, name, region and status.
 */
public abstract class SummaryBinding extends ViewDataBinding {

  //infoLayout
  @NonNull
  public final LinearLayout infoLayout;

  //cardText
  @NonNull
  public final TextView cardText;

  //nameText
  @NonNull
  public final TextView nameText;

  //regionText
  @NonNull
  public final TextView regionText;

  //statusText
  @NonNull
  public final TextView statusText;

  protected SummaryBinding(Object component, View root, int localFieldCount,
      LinearLayout infoLayout
      , TextView cardText
      , TextView nameText
      , TextView regionText
      , TextView statusText
      ) {
    super(component, root, localFieldCount);
      this.infoLayout = infoLayout;
      this.cardText = cardText;
      this.nameText = nameText;
      this.regionText = regionText;
      this.statusText = statusText;
  }
}
