/*
 * Abstract typed holder for a troubleshooting screen. It holds three included layouts exposed as
 * child bindings, a back image, a details layout, a progress bar, the root layout and fifteen text
 * views. A subclass fills every field once through the constructor, and each child binding is
 * registered as contained in this one right after it is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TroubleshootBaseBinding extends ViewDataBinding {
  /**
   * Each included layout has its own binding type, so its inner views are reached through that
   * child binding, not through fields of this class.
   */
  public final ReportBaseBinding fxpcLayout;

  public final AddTroubleshootFzxxBinding fzxxLayout;

  public final ImageView backImage;

  public final LinearLayout hudetailsLayout;

  public final PcrzBaseBinding pcrzLayout;

  public final ProgressBar progressBar;

  public final RelativeLayout rootLayout;

  public final TextView cardNumberText;

  public final TextView cjrsText;

  public final TextView fxpcText;

  public final TextView fzxxText;

  public final TextView hdbrsText;

  public final TextView jtldlrsText;

  public final TextView nameText;

  public final TextView pcrzText;

  public final TextView progressText;

  public final TextView sfxcfxText;

  public final TextView typeText;

  public final TextView wgrsText;

  public final TextView xcsjText;

  public final TextView ywjyrsText;

  public final TextView zxsrsText;

  /**
   * There are twenty-two parameters, and the fifteen TextView ones follow alphabetical field-name
   * order after the first seven. A swapped pair compiles but puts text into the wrong view.
   */
  protected TroubleshootBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReportBaseBinding fxpcLayout, AddTroubleshootFzxxBinding fzxxLayout, ImageView backImage,
      LinearLayout hudetailsLayout, PcrzBaseBinding pcrzLayout, ProgressBar progressBar,
      RelativeLayout rootLayout, TextView cardNumberText, TextView cjrsText, TextView fxpcText,
      TextView fzxxText, TextView hdbrsText, TextView jtldlrsText, TextView nameText,
      TextView pcrzText, TextView progressText, TextView sfxcfxText, TextView typeText,
      TextView wgrsText, TextView xcsjText, TextView ywjyrsText, TextView zxsrsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fxpcLayout = fxpcLayout;
    // setContainedBinding is called for the three child bindings only, each right after its field
    // is set.
    this.setContainedBinding(this.fxpcLayout);
    this.fzxxLayout = fzxxLayout;
    this.setContainedBinding(this.fzxxLayout);
    this.backImage = backImage;
    this.hudetailsLayout = hudetailsLayout;
    this.pcrzLayout = pcrzLayout;
    this.setContainedBinding(this.pcrzLayout);
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.cardNumberText = cardNumberText;
    this.cjrsText = cjrsText;
    this.fxpcText = fxpcText;
    this.fzxxText = fzxxText;
    this.hdbrsText = hdbrsText;
    this.jtldlrsText = jtldlrsText;
    this.nameText = nameText;
    this.pcrzText = pcrzText;
    this.progressText = progressText;
    this.sfxcfxText = sfxcfxText;
    this.typeText = typeText;
    this.wgrsText = wgrsText;
    this.xcsjText = xcsjText;
    this.ywjyrsText = ywjyrsText;
    this.zxsrsText = zxsrsText;
  }
}
