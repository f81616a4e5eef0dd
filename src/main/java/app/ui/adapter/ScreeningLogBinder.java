package app.ui.adapter;

import app.databinding.ItemBaseBinding;
import app.model.ItemModel;
import app.ui.binding.BindingAdapter;
import app.ui.binding.BindingViewHolder;

import xa.telecom.revitalizationt.R;

/**
 * 已排查日志
 */
public class ScreeningLogBinder extends BindingAdapter<ItemModel, ItemBaseBinding> {

    public ScreeningLogBinder() {
        super(R.layout.screening_log_item);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ItemModel item, ItemBaseBinding binding, int pos) {
        // The row's texts all come from the layout's bindings on the item.
        binding.setItem(item);
    }
}
