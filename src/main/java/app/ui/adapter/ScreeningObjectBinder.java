package app.ui.adapter;

import app.databinding.TextItemBaseBinding;
import app.model.ItemModel;
import app.ui.binding.BindingAdapter;
import app.ui.binding.BindingViewHolder;

import xa.telecom.revitalizationt.R;

/**
 * 待排查对象
 */
public class ScreeningObjectBinder extends BindingAdapter<ItemModel, TextItemBaseBinding> {

    public ScreeningObjectBinder() {
        super(R.layout.screening_object_item);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ItemModel item, TextItemBaseBinding binding, int pos) {
        // The row's texts all come from the layout's bindings on the item.
        binding.setDetailItem(item);
    }
}
