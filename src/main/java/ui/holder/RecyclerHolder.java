/*
 * Item view holder that serves two kinds of parent. The ViewGroup constructor casts the parent to
 * AdapterView and takes the position from setPosition, while the RecyclerView constructor keeps
 * the ItemHolder and asks it for the position on each query. Child views are found by id through
 * findView and cached in views, and the set helpers return this so calls chain. Click, long-click,
 * checked and touch events go to whichever listener fields are set, with the parent and current
 * position; onLongClick, onCheckedChanged and onTouch run only once the holder is attached to a
 * view as a listener, which this class never does itself.
 */
package ui.holder;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHolder implements View.OnLongClickListener,CompoundButton.OnCheckedChangeListener,
        View.OnTouchListener {

    /**
     * item的布局
     */
    protected View itemView;

    /**
     * item的位置信息
     */
    protected int position;

    /**
     * 控件集合，[控件Id, 控件]
     */
    protected final androidx.collection.SparseArrayCompat<View> views = new androidx.collection.SparseArrayCompat<>();

    /**
     * 适配器
     */
    protected AdapterView adapterView;

    /**
     * 点击监听
     */
    protected ItemClickListener clickListener;

    /**
     * 选中监听
     */
    protected ItemCheckedListener checkedListener;

    /**
     * 长按监听
     */
    protected ItemLongClickListener longClickListener;

    /**
     * 触摸监听
     */
    protected ItemTouchListener touchListener;

    /**
     * RecyclerViewAdapter相关属性
     */
    protected ItemHolder holder;
    /**
     * Set only by the RecyclerView constructor; a non-null value selects RecyclerView mode in the
     * event methods.
     */
    protected RecyclerView recyclerView;

    /*
     * 适配器控件初始化
     */
    @SuppressWarnings("All")
    public RecyclerHolder(ViewGroup parent, View itemView) {
        this.itemView = itemView;
        // Any parent that is not an AdapterView makes this cast throw ClassCastException.
        adapterView = (AdapterView) parent;

        Context context = itemView.getContext();
    }

    /**
     * RecyclerViewAdapter控件初始化
     */
    public RecyclerHolder(RecyclerView parent, ItemHolder holder) {
        this.recyclerView = parent;
        this.holder = holder;
        // In this mode the position field stays unused, since getPosition asks the holder.
        this.itemView = holder.itemView;

        Context context = itemView.getContext();
    }

    /**
     * 获取ImageView
     */
    public ImageView getImageView(int id) {
        return (ImageView) findView(id);
    }

    /**
     * 获取position
     */
    public int getPosition() {
        // RecyclerView mode reads the holder's current position on each call, so it follows moves;
        // AdapterView mode returns the last setPosition value, e.g. 0 until setPosition(3) makes
        // it 3.
        return holder != null ? holder.getItemPosition() : position;
    }

    /**
     * 获取TextView
     */
    public TextView getTextView(int id) {
        return (TextView) findView(id);
    }

    /**
     * 通过控件的Id获取对于的控件，如果没有则加入views
     *
     * @return View
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // A cached null reads the same as a miss, so an id absent from the layout is searched
        // again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is assigned.
        return (T) view;
    }

    /**
     * 方便设置图片资源
     */
    public RecyclerHolder setImageResource(int viewId, int resId) {
        // Throws NullPointerException if the id is not in the item layout; setText and
        // setVisibility behave the same way.
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 设置控件点击事件
     */
    public void setChildClickListener(int viewId) {
        View v = findView(viewId);
        // An id missing from the layout is ignored and no handler is attached.
        if(v != null){
            v.setOnClickListener(new ItemClickHandler() {
                @Override
                public void onViewClick(View v) {
                    // The listener field is read when the click happens, so a listener set after
                    // this call still receives it.
                    if (clickListener != null) {
                        // RecyclerView wins over AdapterView; with neither the click is dropped.
                        ViewGroup viewGroup = recyclerView != null ? recyclerView : adapterView;
                        if(viewGroup == null){
                            return;
                        }
                        clickListener.onItemChildClick(viewGroup, v, getPosition());
                    }
                }
            });
        }
    }

    public void setCheckedListener(ItemCheckedListener l) {
        checkedListener = l;
    }

    public void setClickListener(ItemClickListener l) {
        clickListener = l;
    }

    public void setLongClickListener(ItemLongClickListener l) {
        longClickListener = l;
    }

    public void setTouchListener(ItemTouchListener l) {
        touchListener = l;
    }

    /**
     * 设置下标
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 方便设置文本内容
     */
    public RecyclerHolder setText(int viewId, CharSequence text) {
        TextView view = getTextView(viewId);

        // Null text is shown as an empty string.
        if (text == null) {
            text = "";
        }

        view.setText(text);
        return this;
    }

    /**
     * 设置控件显示类型
     */
    public RecyclerHolder setVisibility(int viewId, int visibility) {
        View view = findView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkedListener != null) {
            // 如果数据适配器在更新或刷新中，就不回调接口
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // A wrapping adapter is unwrapped so the updating flag comes from the adapter that
                // holds the items; that adapter must be an ItemAdapter or the cast throws.
                if (adapter instanceof WrapperAdapter) {
                    adapter = ((WrapperAdapter) adapter).getInnerAdapter();
                }
                if (((ItemAdapter) adapter).isUpdating()) {
                    return;
                }
                checkedListener.onItemCheckedChanged(recyclerView, buttonView, getPosition(), isChecked);
            } else {
                if (adapterView == null) return;

                // Requires the AdapterView's adapter to implement AdapterState.
                if(((AdapterState)adapterView.getAdapter()).isRefreshing()){
                    return;
                }

                checkedListener.onItemCheckedChanged(adapterView, buttonView, getPosition(), isChecked);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            // Returning false leaves the long press unconsumed when there is no listener or no
            // parent; otherwise the listener's answer decides.
            ViewGroup p = null;
            if(recyclerView != null){
                p = recyclerView;
            } else if(adapterView != null){
               p = adapterView;
            } else {
                return false;
            }
            return longClickListener.onItemLongClick(p, v, getPosition());
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touch is forwarded only in RecyclerView mode, where holder is the ItemHolder passed to
        // the listener; in AdapterView mode holder is null.
        if (touchListener != null && recyclerView != null) {
            return touchListener.onItemTouch(holder, v, event);
        }
        return false;
    }

    /**
     * 获取整个Item的布局对象
     */
    public View getItemView() {
        return itemView;
    }
}
