/*
 * Shows the files in one assets folder as a five-column sticker grid and reports a picked sticker
 * to a listener as a path made of the folder, a slash and the file name. The folder has to be set
 * with setFolder before onCreateView, because view setup lists it straight away and passes the
 * same value to the adapter. The hosting context becomes the listener in onAttach and is cleared
 * in onDetach; setListener can replace it in between.
 */
package pl.weldevo.photoeditor.stickers;

import android.content.Context;
import android.content.res.AssetManager;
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
import java.util.Arrays;
import java.util.List;

import pl.weldevo.photoeditor.adapter.StickersAdapter;
import pl.weldevo.photoeditor.kittycor.R;

public class StickersFragment extends Fragment implements StickersAdapter.StickerSelectListener {

    RecyclerView recyclerView;

    Unbinder unbinder;

    private StickerListener listener;
    private String folder;

    public interface StickerListener {
        void onStickerSelected(String name);
    }

    public StickersFragment() {

    }

    /**
     * Returns the asset names under folder in the order AssetManager lists them. It returns a new
     * empty list when there is no activity, when the folder lists nothing or when listing throws,
     * so callers never get null.
     */
    private List<String> loadStickerNames() {

        if (getActivity() != null) {
            AssetManager assetManager = getActivity().getAssets();
            if (assetManager != null) {
                List<String> stickerNames = new ArrayList<>();
                String[] list = null;

                try {
                    list = assetManager.list(folder);

                    if (list != null && list.length > 0) {
                        List<String> names = Arrays.asList(list);
                        if (names.size() > 0) {
                            stickerNames.addAll(names);
                        } else {
                            return new ArrayList<>();
                        }
                        return stickerNames;
                    }
                } catch (Exception e) {
                    return new ArrayList<>();
                }


            }
        }
        return new ArrayList<>();
    }

    private void setupRecyclerView() {

        List<String> stickerNames = loadStickerNames();
        StickersAdapter stickerAdapter = new StickersAdapter(stickerNames, this, folder);
        // A span count of 5 puts five stickers on each row; for example, 12 names fill rows of 5,
        // 5 and 2.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 5);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(stickerAdapter);
    }

    public static StickersFragment newInstance() {

        return new StickersFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_stickers, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        setupRecyclerView();

        return rootView;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attach fails with a RuntimeException when the host does not implement StickerListener,
        // so a successful attach leaves listener set to the host.
        if (context instanceof StickerListener)
            listener = (StickerListener) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement StickersFragmentListener");
    }

    @Override
    public void onStickerSelected(String name) {
        // Turns the adapter's bare name into a path under folder; for example, folder "cats" and
        // name "a.png" give "cats/a.png".
        listener.onStickerSelected(folder + "/" + name);
    }

    public void setListener(StickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }
}
