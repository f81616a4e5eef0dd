/*
 * Binds each ItemModel into the progress list item layout by handing it to the generated binding,
 * with no view set by hand here.
 */
package app.ui.adapter;

import app.databinding.PersonNameItemBinding;
import app.model.ItemModel;
import app.ui.binding.BindingAdapter;
import app.ui.binding.BindingViewHolder;

import xa.telecom.revitalizationt.R;

/**
 * 进度列表
 */
public class ProgressListAdapter extends BindingAdapter<ItemModel, PersonNameItemBinding> {

  public ProgressListAdapter(){
  	super(R.layout.progress_list_item);
  }

  @Override
  protected void bindItem(BindingViewHolder holder, final ItemModel item, PersonNameItemBinding binding, int pos) {
  	binding.setPerson(item);
  }
}
