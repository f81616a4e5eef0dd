/*
 * Shows ItemModel names as a single-choice list. The adapter keeps one selected position, and
 * getView gives that row the selected icon and every other row the unselected one. Inflated rows
 * are reused through a holder stored as the view's tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemModel;

import xa.telecom.revitalizationt.R;

public class MultipleItemAdapter extends BaseAdapter {

  private List<ItemModel>     items         = new ArrayList<ItemModel>();
  private Context             context;
  /**
   * -1 means no row is selected, since positions start at 0.
   */
  private int                 selectedPosition = -1;

  public MultipleItemAdapter(Context context, List<ItemModel> items) {
    this.context    = context;
    this.items      = items;
  }

  /**
   * Only stores the position; call notifyDataSetChanged afterwards for visible rows to redraw.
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
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.multiple_item, null);
      holder.title = (TextView) convertView.findViewById(R.id.multiply_item_tv);
      holder.icon    = (ImageView) convertView.findViewById(R.id.multiply_item_img);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    holder.title.setText(items.get(position).getName());
    // Every row is compared with the stored position, so at most one row shows the selected icon.
    if (selectedPosition == position) {
      holder.icon.setImageResource(R.drawable.gzry_xz);
    } else {
      holder.icon.setImageResource(R.drawable.gzry_wxz);
    }
    return convertView;
  }

  class ViewHolder {
    private TextView title;
    private ImageView icon;
  }
}
