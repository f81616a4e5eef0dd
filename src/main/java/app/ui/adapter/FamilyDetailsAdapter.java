/*
 * Binds member rows into a data-bound layout. The link text is chosen by the gender type fixed at
 * construction, and a progress bar is set from the item's progress string.
 */
package app.ui.adapter;

import app.databinding.ProgressItemBaseBinding;
import app.model.ItemModel;
import app.ui.binding.BindingAdapter;
import app.ui.binding.BindingViewHolder;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.StringUtils;

public class FamilyDetailsAdapter extends BindingAdapter<ItemModel, ProgressItemBaseBinding> {
    private String genderType;

    public FamilyDetailsAdapter(String genderType){
        super(R.layout.family_details01_item);
        this.genderType = genderType;
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ItemModel item, ProgressItemBaseBinding binding, int pos) {
        binding.setDetailItem(item);
        // Only type "1" gets the first label; null or any other value gets the second.
        if("1".equals(genderType)){
            binding.tvMore.setText("完善成员信息");
        }else{
            binding.tvMore.setText("查看成员信息");
        }
        if(!StringUtils.isEmptyOrNull(item.getProgress())) {
            // Fractional values are rounded down, e.g. "67.8" gives 67; a non-numeric string makes
            // Double.valueOf throw NumberFormatException.
            int progress = (int) Math.floor(Double.valueOf(item.getProgress()));
            binding.progressBar.setProgress(progress);
        } else {
            binding.progressBar.setProgress(0);
        }
    }
}
