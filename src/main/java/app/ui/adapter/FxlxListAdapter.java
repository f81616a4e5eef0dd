/*
 * Shows a list of Category.Detail entries as toggleable tiles. toggleItem flips an entry's checked
 * flag in the list and asks the view to redraw. getView then derives each tile's background, check
 * icon visibility, label and type icon from its entry. Rows are reused through a holder stored as
 * the view's tag, so child lookups happen once per inflated row.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.model.Category.Detail;

import xa.telecom.revitalizationt.R;

public class FxlxListAdapter extends BaseAdapter {
  private List<Detail>      items;
  private LayoutInflater    inflater;
  private Context           context;
  
  /**
   * The raw list is stored as List<Detail>, so its elements must be Detail or reads will throw
   * ClassCastException. The list is kept by reference, so toggles change the caller's objects.
   */
  public FxlxListAdapter(Context context, List items) {
    this.context = context;
    this.items = items;
    inflater = LayoutInflater.from(context);
  }
  
  public void toggleItem(int position) {
    Detail detail = items.get(position);
    detail.setChecked(!detail.isChecked());
    notifyDataSetChanged();
  }
  
  @Override
  public int getCount() {
    // A null list shows no rows instead of failing.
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
      convertView = inflater.inflate(R.layout.fxlx_multiple_list, parent, false);
      holder.label      = (TextView) convertView.findViewById(R.id.fxlx_multiple_list_tv);
      holder.statusIcon = (ImageView) convertView.findViewById(R.id.fxlx_multiple_list_img_stauts);
      holder.typeIcon   = (ImageView) convertView.findViewById(R.id.fxlx_multiple_list_img_icon);
      holder.container  = (RelativeLayout) convertView.findViewById(R.id.fxlx_multiple_list_rl);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    
    // 设置元素的状态
    if (items.get(position).isChecked()) {
      // Both branches set the background and the icon visibility, so a recycled row never keeps
      // the previous entry's checked look.
      holder.container.setBackgroundResource(R.drawable.theme_line_bg_05);
      holder.statusIcon.setVisibility(View.VISIBLE);
    } else {
      holder.statusIcon.setVisibility(View.GONE);
      holder.container.setBackgroundResource(R.drawable.gray_line_bg_05_ddd);
    }
    
    holder.label.setText(items.get(position).getLabel());
    
    // 设置元素类型的icon
    int resId = context.getResources().getIdentifier("fxlx"+items.get(position).getNote(), "drawable", context.getPackageName());
    // The drawable name is "fxlx" plus the note, e.g. note "3" looks up fxlx3 in this package;
    // getIdentifier returns 0 when no such drawable exists.
    holder.typeIcon.setImageResource(resId);
    
    return convertView;
  }

  static class ViewHolder {
    private TextView         label;
    private ImageView        statusIcon;
    private ImageView        typeIcon;
    private RelativeLayout   container;
  }
}
