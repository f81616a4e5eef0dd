package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemModel;

import xa.telecom.revitalizationt.R;

/**
 * Single-select grid of type chips, one per dictionary item. The selected cell is tracked by
 * position, not on the model, and drawn in the same colours as the industry-type chips elsewhere.
 */
public class TypeListAdapter extends BaseAdapter {

  private List<ItemModel>     items         = new ArrayList<ItemModel>();
  private Context             context;
  /**
   * -1 marks that no cell is selected, since no position is negative.
   */
  private int                 selectedPosition = -1;

  public TypeListAdapter(Context context, List<ItemModel> items) {
    this.context    = context;
    this.items      = items;
  }

  /**
   * This does not redraw. Call notifyDataSetChanged afterwards for the cells to update.
   */
  public void setSelectedPosition(int position) {
    selectedPosition = position;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    TextView title;
    if (convertView == null) {
      title = new TextView(context);
      title.setTextSize(13);
      title.setGravity(Gravity.CENTER);
      title.setPadding(0, 12, 0, 12);
      convertView = title;
    } else {
      title = (TextView) convertView;
    }

    title.setText(items.get(position).getName());
    // Only the cell at selectedPosition is highlighted, and every other cell is reset.
    if (selectedPosition == position) {
      title.setBackgroundResource(R.drawable.ffeded_bg13);
      title.setTextColor(Color.parseColor("#EA433A"));
    } else {
      title.setBackgroundResource(R.drawable.gray_bg_13);
      title.setTextColor(Color.parseColor("#666666"));
    }
    return convertView;
  }
}
