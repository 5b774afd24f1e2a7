/*
 * Shows a list of FilterItem previews as bitmaps in a RecyclerView and reports the chosen filter
 * to a FilterSelectListener. Rows are inflated from list_filters_item, ButterKnife finds their
 * thumbnail view, and each bind puts the item's image into it. A tap on a row looks the item up by
 * its current adapter position and passes its filter to the listener. It then asks RecyclerView to
 * rebind all rows. The adapter keeps the caller's list object itself, so it reads whatever that
 * list holds at bind or tap time.
 */
package pl.weldevo.photoeditor.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.thumbnail.FilterItem;

import java.util.List;

import pl.weldevo.photoeditor.kittycor.R;

public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.MyViewHolder> {

    private List<FilterItem> filters;
    private FilterSelectListener listener;

    public FiltersAdapter(List<FilterItem> filters, FilterSelectListener listener) {
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        FilterItem filter = filters.get(position);
        // Logs the bitmap size on each bind. filter.image must not be null, or this line throws
        // before the image is set.
        Log.d("FiltersAdapter", "onBindViewHolder: getWidth " + filter.image.getWidth() + " getHeight " + filter.image.getHeight());
        holder.thumbnail.setImageBitmap(filter.image);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_filters_item, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Taps are ignored while getAdapterPosition() gives a negative value, so the list is never read at -1.
            if (position > -1) {
                FilterItem filter = filters.get(position);
                listener.onFilterSelected(filter.filter);
                notifyDataSetChanged();
            }
        }
    }

    public interface FilterSelectListener {
        void onFilterSelected(com.zomato.photofilters.imageprocessors.Filter filter);
    }
}
