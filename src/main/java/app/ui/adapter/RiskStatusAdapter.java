/*
 * Binds each ItemModel into a data-bound row and overwrites the content text from the risk type.
 */
package app.ui.adapter;

import app.databinding.InfoTextBinding;
import app.model.ItemModel;
import app.ui.binding.BindingAdapter;
import app.ui.binding.BindingViewHolder;

import xa.telecom.revitalizationt.R;

/**
 * 风险状态
 */
public class RiskStatusAdapter extends BindingAdapter<ItemModel, InfoTextBinding> {

    public RiskStatusAdapter(){
        super(R.layout.gd_jcpf_item);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ItemModel item, InfoTextBinding binding, int pos) {
        binding.setInfo(item);
        // Only type "1" shows the risk label; null or any other value shows the resisting-risk
        // label.
        if ("1".equals(item.getRiskType())) {
            binding.contentText.setText("风险");
        } else{
            binding.contentText.setText("抵御风险");
        }
    }
}
