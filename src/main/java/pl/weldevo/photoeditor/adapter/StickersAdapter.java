/*
 * Shows sticker images, named by file name within an asset folder, in a RecyclerView and reports
 * the tapped name to a StickerSelectListener. Each bind loads the file from the app's assets
 * through Picasso, scaled to 250 by 250 pixels, into the row's ImageView. Rows are inflated from
 * list_object_item with a minimum height of a quarter of the list's measured height. A tap passes
 * only the file name, without the folder.
 */
package pl.weldevo.photoeditor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import pl.weldevo.photoeditor.kittycor.R;

public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.MyViewHolder> {

    private List<String> stickers;
    private String assetFolder;
    private StickerSelectListener listener;

    public StickersAdapter(List<String> stickers, StickerSelectListener listener, String assetFolder) {
        this.stickers = stickers;
        this.listener = listener;
        this.assetFolder = assetFolder;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        String sticker = stickers.get(position);
        RequestCreator request = Picasso.get().load("file:///android_asset/" + assetFolder + "/" + sticker);

        request.resize(250, 250);

        request.into(holder.sticker);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_object_item, viewGroup, false);
        // If the parent has not been measured yet, its measured height is 0 and the row gets no
        // minimum. A parent 800 pixels high gives a minimum of 200.
        itemView.setMinimumHeight(viewGroup.getMeasuredHeight()/4);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView sticker;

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
                String sticker = stickers.get(position);
                listener.onStickerSelected(sticker);
            }
        }
    }

    public interface StickerSelectListener {
        void onStickerSelected(String sticker);
    }
}
