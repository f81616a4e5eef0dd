/*
 * Binds each ItemModel into a data-bound row and styles two views by hand. The title becomes a
 * badge: the name's first character over one of five backgrounds picked by row position. The
 * content text is colored by the level string. The content view's original colors are captured on
 * the first bind and restored for rows whose level matches none of the fixed cases, so recycled
 * rows do not keep an earlier row's color.
 */
package app.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;

import app.databinding.EnterHistoryBaseBinding;
import app.model.ItemModel;
import app.ui.binding.BindingAdapter;
import app.ui.binding.BindingViewHolder;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.StringUtils;

public class EnterOperateAdapter extends BindingAdapter<ItemModel, EnterHistoryBaseBinding> {
    /**
     * Captured before this adapter sets any color on the content view; it restores the look for
     * unknown levels.
     */
    private ColorStateList defaultLevelColors;

    public EnterOperateAdapter(){
        super(R.layout.enter_operate_item);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ItemModel item, EnterHistoryBaseBinding binding, int pos) {
        if (defaultLevelColors == null) {
            defaultLevelColors = binding.mTvContent.getTextColors();
        }
        binding.setItem(item);
        // Row position modulo five picks the background, e.g. row 13 gives 3 and list_bg_04, so
        // the pattern repeats every five rows.
        switch (pos%5) {
            case 0:
                binding.mTvTitle.setBackgroundResource(R.drawable.list_bg_01);
                break;
            case 1:
                binding.mTvTitle.setBackgroundResource(R.drawable.list_bg_02);
                break;
            case 2:
                binding.mTvTitle.setBackgroundResource(R.drawable.list_bg_03);
                break;
            case 3:
                binding.mTvTitle.setBackgroundResource(R.drawable.list_bg_04);
                break;
            case 4:
                binding.mTvTitle.setBackgroundResource(R.drawable.list_bg_05);
                break;
        }
        // Badge text is the name's first character, e.g. "Li" gives "L"; null or empty names clear
        // it so a recycled row keeps no old letter.
        if(!StringUtils.isEmptyOrNull(item.getName())) {
            binding.mTvTitle.setText(item.getName().substring(0, 1));
        } else {
            binding.mTvTitle.setText("");
        }
        // Levels "1" to "4" each map to one fixed color; null or any other level falls back to the
        // captured defaults.
        String level = item.getLevel();
        if ("4".equals(level)) {
            binding.mTvContent.setTextColor(Color.parseColor("#3B99FB"));
        } else if("2".equals(level)) {
            binding.mTvContent.setTextColor(Color.parseColor("#F96c6c"));
        } else if("3".equals(level)) {
            binding.mTvContent.setTextColor(Color.parseColor("#FC8D00"));
        } else if("1".equals(level)) {
            binding.mTvContent.setTextColor(Color.parseColor("#D53D3C"));
        } else {
            binding.mTvContent.setTextColor(defaultLevelColors);
        }
    }
}
