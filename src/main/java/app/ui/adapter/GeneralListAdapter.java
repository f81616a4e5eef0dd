/*
 * Binds ItemModel rows into a data-bound general list layout. It then sets a name badge with a
 * background cycled by position, a yes or no status from the flag, and a progress bar with
 * matching percent text.
 */
package app.ui.adapter;

import app.databinding.GeneralListItemBinding;
import app.model.ItemModel;
import app.ui.binding.BindingAdapter;
import app.ui.binding.BindingViewHolder;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.StringUtils;

/**
 * 通用列表
 */
public class GeneralListAdapter extends BindingAdapter<ItemModel, GeneralListItemBinding> {

    public GeneralListAdapter(){
        super(R.layout.general_list_item);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ItemModel item, GeneralListItemBinding binding, int pos) {
        binding.setItem(item);
        // Row position modulo five picks the badge background, e.g. row 12 gives 2 and list_bg_03.
        switch (pos%5) {
            case 0:
                binding.nameBadge.setBackgroundResource(R.drawable.list_bg_01);
                break;
            case 1:
                binding.nameBadge.setBackgroundResource(R.drawable.list_bg_02);
                break;
            case 2:
                binding.nameBadge.setBackgroundResource(R.drawable.list_bg_03);
                break;
            case 3:
                binding.nameBadge.setBackgroundResource(R.drawable.list_bg_04);
                break;
            case 4:
                binding.nameBadge.setBackgroundResource(R.drawable.list_bg_05);
                break;
        }
        // The badge shows the name's first character, e.g. "Zhao" gives "Z"; null or empty names
        // clear it so a reused row shows nothing stale.
        if(!StringUtils.isEmptyOrNull(item.getName())) {
            binding.nameBadge.setText(item.getName().substring(0, 1));
        } else {
            binding.nameBadge.setText("");
        }
        // Only flag "1" shows the yes text; null or any other value shows no.
        if("1".equals(item.getFlag())){
            binding.statusText.setText("是");
        }else{
            binding.statusText.setText("否");
        }
        String percent = item.getPercent();
        if(!StringUtils.isEmptyOrNull(percent)){
            // Integer.valueOf takes whole numbers only: "45" sets progress 45 and text "45%",
            // while "45.5" throws NumberFormatException.
            int progress = Integer.valueOf(percent);
            binding.progressBar.setProgress(progress);
            binding.percentText.setText(percent+"%");
        } else {
            binding.progressBar.setProgress(0);
            binding.percentText.setText("0%");
        }
    }
}
