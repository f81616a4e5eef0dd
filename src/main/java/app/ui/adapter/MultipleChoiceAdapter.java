/*
 * Shows ItemModel titles as a multiple-choice list in which each row has a selected or unselected
 * icon. toggleSelection flips an item's flag in the caller's list and redraws. getView reads the
 * flag on every call to pick the icon, and reuses inflated rows through a holder stored as the
 * view's tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.model.ItemModel;

import xa.telecom.revitalizationt.R;

public class MultipleChoiceAdapter extends BaseAdapter {
  private List<ItemModel> items;
  private LayoutInflater inflater;

  public MultipleChoiceAdapter(Context context, List<ItemModel> items) {
    this.items = items;
    inflater = LayoutInflater.from(context);
  }
  
  /**
   * Items out of range throw from List.get; a null list cannot be toggled even though getCount
   * treats it as empty.
   */
  public void toggleSelection(int position) {
    ItemModel item = items.get(position);
    item.setSelected(!item.isSelected());
    notifyDataSetChanged();
  }
  
  @Override
  public int getCount() {
    return null == items ? 0 : items.size();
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
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = inflater.inflate(R.layout.fxpc_multiple_list, parent, false);
      holder.title = (TextView) convertView.findViewById(R.id.fxpc_multiple_tv);
      holder.icon = (ImageView) convertView.findViewById(R.id.fxpc_multiple_img);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // The icon is chosen from the flag on each call, so a reused row always matches its current
    // item.
    if(items.get(position).isSelected()) {
      holder.icon.setImageResource(R.drawable.dh_xz);
    }else {
      holder.icon.setImageResource(R.drawable.rb_wxz);
    }
    
    holder.title.setText(items.get(position).getTitle());
    return convertView;
  }

  static class ViewHolder {
    private TextView title;
    private ImageView icon;
  }
}
