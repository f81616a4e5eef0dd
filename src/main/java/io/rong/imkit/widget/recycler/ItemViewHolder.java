/*
 * RecyclerView holder that wraps a row's root view and caches child lookups by id in a
 * SparseArray. Each setter finds a child through that cache, changes one property and returns the
 * holder, so calls can be chained. Static factories build a holder from an existing view or by
 * inflating a layout.
 */
package io.rong.imkit.widget.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private Context context;
    /**
     * Cache of child views by id, filled lazily by findView.
     */
    private SparseArray<View> viewCache;

    public ItemViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.rootView = itemView;
        this.viewCache = new SparseArray<>();
    }

    /**
     * Same as the constructor; the adapter uses it for header, footer and empty views.
     */
    public static ItemViewHolder fromView(Context context, View itemView) {
        return new ItemViewHolder(context, itemView);
    }

    public static ItemViewHolder inflate(Context context, ViewGroup parent, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // attaches the view itself.
        View inflate = inflater.inflate(layoutId, parent, false);

        return fromView(context, inflate);
    }

    public Context getContext() {
        return context;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The result is cast unchecked to the caller's type, so asking for the wrong view type fails
     * with a ClassCastException at the call site.
     */
    public <T extends View> T findView(int id) {
        View view = viewCache.get(id);
        // An id not found under the root is stored as null, and since null reads back as a miss,
        // it is searched again on every call.
        if (view == null) {
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return (T) view;
    }

    public ItemViewHolder setBackgroundRes(int id, int drawableRes) {
        // As in every setter here, an id with no matching view gives a null view and a
        // NullPointerException.
        View view = findView(id);
        view.setBackgroundResource(drawableRes);
        return this;
    }

    /**
     * Hides with INVISIBLE, so the view keeps its space; setVisible uses GONE instead.
     */
    public ItemViewHolder setVisibleOrInvisible(int id, boolean visible) {
        View view = findView(id);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public ItemViewHolder setImageUrl(int id, int resId) {
        ImageView imageView = findView(id);
        // resId goes to Glide's int overload, so it is loaded as a resource id, not a URL, and then
        // a bitmap transform is applied.
        Glide.with(context).load(resId).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        return this;
    }

    public ItemViewHolder setImageDrawable(int id, Drawable drawable) {
        ImageView imageView = findView(id);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public ItemViewHolder setImageRes(int id, int resId) {
        ImageView imageView = findView(id);
        imageView.setImageResource(resId);
        return this;
    }

    public ItemViewHolder setOnClick(int id, View.OnClickListener clickListener) {
        View view = findView(id);
        view.setOnClickListener(clickListener);
        return this;
    }

    public ItemViewHolder setOnLongClick(int id, View.OnLongClickListener longClickListener) {
        View view = findView(id);
        view.setOnLongClickListener(longClickListener);
        return this;
    }

    /**
     * The first padding value goes into setPadding's left slot, not a relative start.
     */
    public ItemViewHolder setPaddingAll(
            int id, int start, int top, int right, int bottom) {
        View view = findView(id);
        view.setPadding(start, top, right, bottom);
        return this;
    }

    public ItemViewHolder setSelected(int id, boolean selected) {
        View view = findView(id);
        view.setSelected(selected);
        return this;
    }

    public ItemViewHolder setSpannableText(int id, Spannable spannable) {
        TextView textView = (TextView) findView(id);
        textView.setText(spannable);
        return this;
    }

    /**
     * The buffer type decides whether the TextView keeps the text as plain, spannable or editable.
     */
    public ItemViewHolder setTextWithType(int id, CharSequence text, TextView.BufferType type) {
        TextView textView = (TextView) findView(id);
        textView.setText(text, type);
        return this;
    }

    public ItemViewHolder setText(int id, String text) {
        TextView textView = (TextView) findView(id);
        textView.setText(text);
        return this;
    }

    public ItemViewHolder setVisible(int id, boolean visible) {
        View view = findView(id);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
