/*
 * Binds each ItemModel row into a data-bound layout and turns one text view into a name badge. Its
 * background cycles through five drawables by row position, and its text is the name's first
 * character.
 */
package app.ui.adapter;

import app.databinding.ItemBinding;
import app.model.ItemModel;
import app.ui.binding.BindingAdapter;
import app.ui.binding.BindingViewHolder;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.StringUtils;

public class PovertyListAdapter extends BindingAdapter<ItemModel, ItemBinding> {

  public PovertyListAdapter() {
    super(R.layout.poverty_list_item);
  }

  @Override
  protected void bindItem(BindingViewHolder holder, final ItemModel item, ItemBinding binding, int pos) {
  	binding.setModel(item);
    // Position modulo five picks the background, e.g. row 9 gives 4 and list_bg_05, so the pattern
    // repeats every five rows.
    switch (pos%5) {
    case 0:
      binding.infoText.setBackgroundResource(R.drawable.list_bg_01);
      break;
    case 1:
      binding.infoText.setBackgroundResource(R.drawable.list_bg_02);
      break;
    case 2:
      binding.infoText.setBackgroundResource(R.drawable.list_bg_03);
      break;
    case 3:
      binding.infoText.setBackgroundResource(R.drawable.list_bg_04);
      break;
    case 4:
      binding.infoText.setBackgroundResource(R.drawable.list_bg_05);
      break;
    }
    // Null or empty names clear the badge text.
    if(!StringUtils.isEmptyOrNull(item.getName())) {
    	binding.infoText.setText(item.getName().substring(0, 1));
    } else {
    	binding.infoText.setText("");
    }
  }
}
