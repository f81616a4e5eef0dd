/*
 * Generic base for list adapters. It inflates one layout per row, wraps each inflated view in a
 * ViewHolder stored as its tag, and hands the holder, item and position to a subclass's bindView.
 * The holder caches child lookups by id, so repeated binds of a reused row skip findViewById.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ItemAdapter<T> extends BaseAdapter {
  private Context   context;
  /**
   * Must be non-null, since getCount calls size on it directly.
   */
  private List<T>   items;
  private int       layoutId;
  
  public ItemAdapter(Context context, List<T> items, int layoutId) {
    this.context  = context;
    this.items    = items;
    this.layoutId = layoutId;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public T getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (null == convertView) {
      convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    bindView(holder, getItem(position), position);
    return convertView;
  }
  
  /**
   * Called on every getView for new and reused rows alike, so implementations must set every view
   * they touch.
   */
  public abstract void bindView(ViewHolder holder, T t, int position);
  
  public static class ViewHolder {
    private View itemView;
    private SparseArray<View> views;
    
    public ViewHolder(View itemView) {
      this.itemView = itemView;
      this.views = new SparseArray<View>();
    }
    
    /**
     * Returns the cached child for an id or looks it up once; a missing child is not cached, so it
     * is searched for again on each call.
     */
    public View findView(int id) {
      View view = views.get(id);
      if (null == view) {
        view = itemView.findViewById(id);
        if (null != view) {
          views.put(id, view);
        }
      }
      return view;
    }
  }
}
