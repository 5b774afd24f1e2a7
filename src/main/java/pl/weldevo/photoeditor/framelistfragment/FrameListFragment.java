/*
 * Shows a five-column grid of frame images and passes a chosen frame to a listener. onCreateView
 * binds the view, decodes each resource in EditorResources.FRAMES on the calling thread into a
 * FrameToBitmap, then creates the adapter over that filled list. The host context must implement
 * FrameSelectedListener or onAttach throws; setListener can replace that listener later, and
 * onDetach clears it.
 */
package pl.weldevo.photoeditor.framelistfragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import app.config.EditorResources;
import app.filter.BitmapUtils;

import pl.weldevo.photoeditor.adapter.FrameAdapter;
import pl.weldevo.photoeditor.kittycor.R;
import pl.weldevo.photoeditor.models.FrameToBitmap;

public class FrameListFragment
        extends Fragment
        implements FrameAdapter.FrameSelectListener {

    RecyclerView recyclerView;

    Unbinder unbinder;
    private FrameSelectedListener listener;

    private List<FrameToBitmap> frames;
    private FrameAdapter adapter;

    /**
     * Decodes synchronously, so the whole list is ready before the view is returned; items follow
     * the order of EditorResources.FRAMES. Only the emptyframe resource gets true as its third
     * constructor argument; every other frame gets false.
     */
    private void loadFrames() {
        for (int frameId : EditorResources.FRAMES) {
            Bitmap bitmap = BitmapUtils.decodeScaledResource(frameId, getActivity());
            FrameToBitmap frameToBitmap;
            if(frameId == R.drawable.emptyframe){
                frameToBitmap = new FrameToBitmap(bitmap, frameId, true);
            }else{
                frameToBitmap = new FrameToBitmap(bitmap, frameId, false);
            }
            frames.add(frameToBitmap);
        }
    }

    private void setupRecyclerView() {
        // Must run after loadFrames, because the adapter starts with the full list and nothing
        // notifies it of later changes.
        adapter = new FrameAdapter(frames, this);
        GridLayoutManager gridLayoutManager = new  GridLayoutManager(getActivity(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    public static FrameListFragment newInstance() { return new FrameListFragment(); }

    /**
     * Recycles every frame bitmap before super.onDestroyView() and unbinding, so none of them may be drawn
     * afterwards.
     */
    @Override
    public void onDestroyView()
    {
        for(int i=0;i<frames.size();i++){
            frames.get(i).getFrame().recycle();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_frame_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        frames = new ArrayList<>();
        loadFrames();
        setupRecyclerView();
        return view;
    }

    public interface FrameSelectedListener
    {
        void onFrameSelected(FrameToBitmap frame);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the interface fails here with a
        // RuntimeException, before any view is created.
        if (context instanceof FrameSelectedListener) {
            listener = (FrameSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FrameListFragmentListener");
        }
    }


    public void setListener(FrameSelectedListener l)
    {
        this.listener = l;
    }

    @Override
    public void onFrameSelected(FrameToBitmap frame) {
        // Passes adapter taps straight to the listener, which onAttach has checked is set.
        listener.onFrameSelected(frame);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
