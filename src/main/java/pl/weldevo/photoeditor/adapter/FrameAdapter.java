/*
 * Shows a list of FrameToBitmap items as bitmaps in a RecyclerView and hands the tapped item to a
 * FrameSelectListener. Rows are inflated from list_frame_item. ButterKnife finds their ImageView,
 * which carries the id thumbnail. Each bind asks the item for its bitmap once and uses that one
 * value for both the size log and the image view. Unlike the filter list, a tap passes the whole
 * item on and does not ask the adapter to rebind its rows.
 */
package pl.weldevo.photoeditor.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import pl.weldevo.photoeditor.kittycor.R;
import pl.weldevo.photoeditor.models.FrameToBitmap;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.MyViewHolder> {

    private List<FrameToBitmap> frames;
    private FrameSelectListener listener;

    public FrameAdapter(List<FrameToBitmap> frames, FrameSelectListener listener) {
        this.frames = frames;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        FrameToBitmap frame = frames.get(position);
        // getFrame() must give a non-null bitmap here, since its width and height are read for the
        // log before it is shown.
        Bitmap bitmapFrame = frame.getFrame();
        Log.d("FrameAdapter", "onBindViewHolder: getWidth " + bitmapFrame.getWidth() + " getHeight " + bitmapFrame.getHeight());
        holder.frame.setImageBitmap(bitmapFrame);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_frame_item, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView frame;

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
                FrameToBitmap frame = frames.get(position);
                listener.onFrameSelected(frame);
            }
        }
    }

    public interface FrameSelectListener {
        void onFrameSelected(FrameToBitmap frame);
    }
}
