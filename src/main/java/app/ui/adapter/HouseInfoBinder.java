package app.ui.adapter;

import android.view.View;

import app.databinding.HouseItemBinding;
import app.model.ItemModel;
import app.ui.binding.BindingAdapter;
import app.ui.binding.BindingViewHolder;

import xa.telecom.revitalizationt.R;

/**
 * 其他住房
 */
public class HouseInfoBinder extends BindingAdapter<ItemModel, HouseItemBinding> {

    public HouseInfoBinder() {
        super(R.layout.gd_qtzf_item);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ItemModel item, HouseItemBinding binding, int pos) {
        // The layout binds nothing from the item, so every text is set here. Numbering starts at
        // 2, as on the edit screen: the first other house is "住房信息2".
        binding.tvTitle.setText("住房信息" + (pos + 2));
        binding.tvZfjg.setText(item.getName());
        binding.tvZfmj.setText(item.getPoorZfmj());
        binding.tvFzyzfxzfly.setText(item.getSourceFzyzfName());
        binding.tvWssl.setText(item.getPoorWssl());
        binding.tvZfdj.setText(item.getPoorZfdjName());
        // Only "1" reads as 是; null or any other value reads as 否.
        binding.tvWf.setText("1".equals(item.getWhetherWf()) ? "是" : "否");
        // A self-owned house has no source, so its source row and divider are hidden.
        if ("1".equals(item.getWhetherYzyzf())) {
            binding.tvZyzf.setText("是");
            binding.llFzyzf.setVisibility(View.GONE);
            binding.viewFzyzf.setVisibility(View.GONE);
        } else {
            binding.tvZyzf.setText("否");
            binding.llFzyzf.setVisibility(View.VISIBLE);
            binding.viewFzyzf.setVisibility(View.VISIBLE);
        }
    }
}
