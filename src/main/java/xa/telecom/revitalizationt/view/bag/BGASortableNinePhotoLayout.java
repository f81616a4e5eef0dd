package xa.telecom.revitalizationt.view.bag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of picked photos that the report forms show.
 * Three square cells a row: the photos (loaded with Glide from their paths), each with a delete mark while
 * editable, and after them an add cell while editable, the plus is enabled and fewer than the maximum are shown.
 * Clicks go to the Delegate; while editable and sortable a long press drags a photo to another place.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    /** What the layout reports to its screen. */
    public interface Delegate {
        void onAddPhotoClick(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onPhotoClick(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onDeletePhotoClick(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onPhotosExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private static final int SPAN_COUNT = 3;

    private ArrayList<String> photos = new ArrayList<>();
    private int maxItemCount = 9;
    private boolean editable = true;
    private boolean sortable = true;
    private boolean plusEnable = true;
    private Delegate delegate;
    private final PhotoAdapter adapter = new PhotoAdapter();

    public BGASortableNinePhotoLayout(Context context) {
        super(context);
        init();
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                return editable && sortable;
            }

            @Override
            public int getDragDirs(RecyclerView recyclerView, ViewHolder viewHolder) {
                return viewHolder.getAdapterPosition() < photos.size() ? super.getDragDirs(recyclerView, viewHolder) : 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder from, ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                if (toPosition >= photos.size()) {
                    return false;
                }
                photos.add(toPosition, photos.remove(fromPosition));
                adapter.notifyItemMoved(fromPosition, toPosition);
                if (delegate != null) {
                    delegate.onPhotosExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, photos);
                }
                return true;
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        adapter.notifyDataSetChanged();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    /** The number of photos shown. */
    public int getItemCount() {
        return photos.size();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        adapter.notifyDataSetChanged();
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        adapter.notifyDataSetChanged();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** The shown photos' paths, in their order. */
    public ArrayList<String> getData() {
        return photos;
    }

    /** Shows these photos instead; null shows none. */
    public void setData(ArrayList<String> photos) {
        this.photos = photos == null ? new ArrayList<String>() : new ArrayList<>(photos);
        adapter.notifyDataSetChanged();
    }

    /** Adds photos after the shown ones. */
    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            this.photos.addAll(photos);
            adapter.notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        photos.remove(position);
        adapter.notifyDataSetChanged();
    }

    private boolean isPlusShown() {
        return editable && plusEnable && photos.size() < maxItemCount;
    }

    /** A cell as high as it is wide. */
    private static class SquareLayout extends FrameLayout {

        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static class CellHolder extends ViewHolder {
        final ImageView photo;
        final ImageView delete;

        CellHolder(SquareLayout cell, ImageView photo, ImageView delete) {
            super(cell);
            this.photo = photo;
            this.delete = delete;
        }
    }

    private class PhotoAdapter extends Adapter<CellHolder> {

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int gap = (int) (4 * context.getResources().getDisplayMetrics().density);
            SquareLayout cell = new SquareLayout(context);
            cell.setPadding(gap, gap, gap, gap);
            cell.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            ImageView photo = new ImageView(context);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(photo, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView delete = new ImageView(context);
            delete.setImageResource(android.R.drawable.ic_delete);
            cell.addView(delete, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return new CellHolder(cell, photo, delete);
        }

        @Override
        public void onBindViewHolder(final CellHolder holder, int position) {
            if (position < photos.size()) {
                holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(holder.photo.getContext()).load(photos.get(position)).into(holder.photo);
                holder.delete.setVisibility(editable ? VISIBLE : GONE);
            } else {
                Glide.with(holder.photo.getContext()).clear(holder.photo);
                holder.photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.photo.setImageResource(android.R.drawable.ic_input_add);
                holder.delete.setVisibility(GONE);
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (delegate == null || position == NO_POSITION) {
                        return;
                    }
                    if (position < photos.size()) {
                        delegate.onPhotoClick(BGASortableNinePhotoLayout.this, v, position, photos.get(position), photos);
                    } else {
                        delegate.onAddPhotoClick(BGASortableNinePhotoLayout.this, v, position, photos);
                    }
                }
            });
            holder.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (delegate != null && position != NO_POSITION && position < photos.size()) {
                        delegate.onDeletePhotoClick(BGASortableNinePhotoLayout.this, v, position, photos.get(position), photos);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size() + (isPlusShown() ? 1 : 0);
        }
    }
}
