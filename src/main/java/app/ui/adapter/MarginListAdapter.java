/*
 * Binds ItemModel rows into a data-bound layout. It turns one text into a name badge cycled
 * through five backgrounds by position, and labels and colors another text by household state. It
 * also shows or hides a row section according to the filter type fixed at construction.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.View;

import app.databinding.TextRowBaseBinding;
import app.model.ItemModel;
import app.ui.binding.BindingAdapter;
import app.ui.binding.BindingViewHolder;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.StringUtils;

public class MarginListAdapter extends BindingAdapter<ItemModel, TextRowBaseBinding> {
	private String filterType;
  public MarginListAdapter(String filterType){
  	super(R.layout.margin_list_item);
  	this.filterType = filterType;
  }

  @Override
  protected void bindItem(BindingViewHolder holder, ItemModel item, TextRowBaseBinding binding, int pos) {
  	binding.setViewModel(item);
    // Position modulo five picks the badge background, e.g. row 6 gives 1 and list_bg_02.
    switch (pos%5) {
    case 0:
      binding.valueTwo.setBackgroundResource(R.drawable.list_bg_01);
      break;
    case 1:
      binding.valueTwo.setBackgroundResource(R.drawable.list_bg_02);
      break;
    case 2:
      binding.valueTwo.setBackgroundResource(R.drawable.list_bg_03);
      break;
    case 3:
      binding.valueTwo.setBackgroundResource(R.drawable.list_bg_04);
      break;
    case 4:
      binding.valueTwo.setBackgroundResource(R.drawable.list_bg_05);
      break;
    }
    if(!StringUtils.isEmptyOrNull(item.getName())) {
    	binding.valueTwo.setText(item.getName().substring(0, 1));
    } else {
    	binding.valueTwo.setText("");
    }
    // Only state "0" gets the alert label and color; null or any other value shows the normal
    // label and color.
    if("0".equals(item.getHouseholdState())){
      binding.valueThree.setText("整户死亡");
      binding.valueThree.setTextColor(Color.parseColor("#D53D3C"));
    }else {
      binding.valueThree.setText("正常");
      binding.valueThree.setTextColor(Color.parseColor("#17AC38"));
    }
    // The filter type is fixed per adapter, so every row shows or hides this layout alike; it is
    // still set on each bind so reused rows match.
    if("1".equals(filterType)){
      binding.rowLayout.setVisibility(View.VISIBLE);
    }else{
      binding.rowLayout.setVisibility(View.GONE);
    }
  }
}
