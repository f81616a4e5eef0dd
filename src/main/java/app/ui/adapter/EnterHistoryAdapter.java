/*
 * Binds each ItemModel row into a data-bound item layout, then styles two views by hand. One is a
 * badge showing the name's first character over one of five backgrounds chosen by row position.
 * The other is a text whose color depends on the level string. The default text colors are
 * remembered from the first bound row, so rows without a known level can be reset after recycling.
 */
package app.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;

import app.databinding.PersonInfoBinding;
import app.model.ItemModel;
import app.ui.binding.BindingAdapter;
import app.ui.binding.BindingViewHolder;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.StringUtils;

public class EnterHistoryAdapter extends BindingAdapter<ItemModel, PersonInfoBinding> {
  /**
   * Text colors read from the level view before this adapter changed any color; they are reused to
   * undo a level color on a recycled row.
   */
  private ColorStateList defaultLevelColors;

  public EnterHistoryAdapter() {
    super(R.layout.enter_history_item);
  }

  @Override
  protected void bindItem(BindingViewHolder holder, final ItemModel item, PersonInfoBinding binding, int pos) {
    if (defaultLevelColors == null) {
      defaultLevelColors = binding.mValueText2.getTextColors();
    }
    binding.setPerson(item);
    // Backgrounds cycle every five rows, e.g. position 7 gives 7 % 5 = 2 and the third background.
    switch (pos%5) {
    case 0:
      binding.mValueText1.setBackgroundResource(R.drawable.list_bg_01);
      break;
    case 1:
      binding.mValueText1.setBackgroundResource(R.drawable.list_bg_02);
      break;
    case 2:
      binding.mValueText1.setBackgroundResource(R.drawable.list_bg_03);
      break;
    case 3:
      binding.mValueText1.setBackgroundResource(R.drawable.list_bg_04);
      break;
    case 4:
      binding.mValueText1.setBackgroundResource(R.drawable.list_bg_05);
      break;
    }
    // The badge shows only the first character of the name. Null or empty names clear the badge.
    if(!StringUtils.isEmptyOrNull(item.getName())) {
    	binding.mValueText1.setText(item.getName().substring(0, 1));
    } else {
      binding.mValueText1.setText("");
    }
    // Levels "1" to "4" each get a fixed color; null or any other value restores the remembered
    // defaults.
    String level = item.getLevel();
    if ("4".equals(level)) {
      binding.mValueText2.setTextColor(Color.parseColor("#3B99FB"));
    } else if("2".equals(level)) {
      binding.mValueText2.setTextColor(Color.parseColor("#F96c6c"));
    } else if("3".equals(level)) {
      binding.mValueText2.setTextColor(Color.parseColor("#FC8D00"));
    } else if("1".equals(level)) {
      binding.mValueText2.setTextColor(Color.parseColor("#D53D3C"));
    } else {
      binding.mValueText2.setTextColor(defaultLevelColors);
    }
  }
}
