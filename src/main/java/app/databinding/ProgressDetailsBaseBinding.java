/*
 * Holds final references to the views of a progress-details layout: three MyGridView grids,
 * LinearLayouts, two fields typed as plain View, and TextViews. The constructor forwards setup to
 * ViewDataBinding, then copies each view into the same-named field, so a subclass must pass views
 * in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import xa.telecom.revitalizationt.view.MyGridView;

/**
 * Base of ProgressDetailsBinding (layout activity_progress_details).
 */
public abstract class ProgressDetailsBaseBinding extends ViewDataBinding {
  /**
   * gvRiskType, gvPhoto and gvDisasterType use the app's MyGridView class rather than a platform
   * grid.
   */
  @NonNull
  public final MyGridView gvRiskType;
  @NonNull
  public final MyGridView gvPhoto;
  @NonNull
  public final LinearLayout llKnsbAudio;
  /**
   * ivKnsbAnim is typed as plain View, so a caller needs a cast before any call specific to the
   * real view class; ivQksmAnim is the same.
   */
  @NonNull
  public final View ivKnsbAnim;
  @NonNull
  public final TextView tvKnsbDuration;
  @NonNull
  public final LinearLayout llNaturalDisaster;
  @NonNull
  public final LinearLayout llQksmAudio;
  @NonNull
  public final View ivQksmAnim;
  @NonNull
  public final TextView tvQksmDuration;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final TextView btnRefill;
  @NonNull
  public final TextView tvPoorCardId;
  @NonNull
  public final TextView tvKnsq;
  @NonNull
  public final TextView tvPoorName;
  @NonNull
  public final TextView tvOrderId;
  @NonNull
  public final TextView tvQksm;
  @NonNull
  public final TextView tvOrderStatus;
  @NonNull
  public final TextView tvCreateTime;
  @NonNull
  public final MyGridView gvDisasterType;

  /**
   * The parameter list mixes MyGridView, LinearLayout, View and TextView; same-typed neighbours
   * such as tvPoorName and tvOrderId are matched only by position.
   */
  protected ProgressDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyGridView gvRiskType,
      MyGridView gvPhoto,
      LinearLayout llKnsbAudio,
      View ivKnsbAnim,
      TextView tvKnsbDuration,
      LinearLayout llNaturalDisaster,
      LinearLayout llQksmAudio,
      View ivQksmAnim,
      TextView tvQksmDuration,
      TextView tvAddress,
      TextView btnRefill,
      TextView tvPoorCardId,
      TextView tvKnsq,
      TextView tvPoorName,
      TextView tvOrderId,
      TextView tvQksm,
      TextView tvOrderStatus,
      TextView tvCreateTime,
      MyGridView gvDisasterType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvRiskType = gvRiskType;
    this.gvPhoto = gvPhoto;
    this.llKnsbAudio = llKnsbAudio;
    this.ivKnsbAnim = ivKnsbAnim;
    this.tvKnsbDuration = tvKnsbDuration;
    this.llNaturalDisaster = llNaturalDisaster;
    this.llQksmAudio = llQksmAudio;
    this.ivQksmAnim = ivQksmAnim;
    this.tvQksmDuration = tvQksmDuration;
    this.tvAddress = tvAddress;
    this.btnRefill = btnRefill;
    this.tvPoorCardId = tvPoorCardId;
    this.tvKnsq = tvKnsq;
    this.tvPoorName = tvPoorName;
    this.tvOrderId = tvOrderId;
    this.tvQksm = tvQksm;
    this.tvOrderStatus = tvOrderStatus;
    this.tvCreateTime = tvCreateTime;
    this.gvDisasterType = gvDisasterType;
  }
}
