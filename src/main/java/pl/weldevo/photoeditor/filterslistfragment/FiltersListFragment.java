/*
 * Shows a four-column grid of filter previews and passes a tapped filter on to a listener.
 * onCreateView binds the view, builds an empty list and an adapter that shares that list, then
 * calls loadFilters. loadFilters starts a background thread that scales an asset to an 80x80
 * thumbnail, queues an unfiltered item plus one item per preset in FilterBatch, and applies them.
 * On the UI thread the results then replace the list contents and the adapter is told to redraw.
 * Taps come back through the adapter's FilterSelectListener callback and go to whatever listener
 * setListener stored, which onDetach clears.
 */
package pl.weldevo.photoeditor.filterslistfragment;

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

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

import app.filter.BitmapUtils;
import app.filter.FilterBatch;
import app.filter.FilterPresets;
import app.filter.StorageConfig;

import app.thumbnail.FilterItem;

import pl.weldevo.photoeditor.adapter.FiltersAdapter;
import pl.weldevo.photoeditor.editactivity.EditActivity;
import pl.weldevo.photoeditor.kittycor.R;

public class FiltersListFragment
        extends Fragment
        implements FiltersAdapter.FilterSelectListener
{
    /**
     * Assigned by view binding in onCreateView and set back to null when unbind runs.
     */
    RecyclerView recyclerView;

    Unbinder unbinder;
    /**
     * Set only through setListener, so it is null until then and again after onDetach; taps are
     * dropped while it is null.
     */
    FilterSelectedListener listener;

    /**
     * The adapter holds this same list instance, so changes made here appear once the adapter is
     * notified.
     */
    List<FilterItem> filters;
    FiltersAdapter adapter;

    private Bitmap createThumbnail()
    {
        // Thumbnail is loaded at 80x80
        return BitmapUtils.loadAssetBitmapScaled(getActivity(),
                StorageConfig.FILE_NAME, 80, 80);
    }


    private void setupRecyclerView() {

        // A new list and adapter are made each time the view is created; the adapter keeps a
        // reference to this list, so loadFilters must change it in place rather than replace it.
        filters = new ArrayList<>();
        adapter = new FiltersAdapter(filters, this);
        GridLayoutManager gridLayoutManager = new  GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    public static FiltersListFragment newInstance() { return new FiltersListFragment(); }

    /**
     * Recycles every preview bitmap before super.onDestroyView() and unbinding. Entries share one source
     * bitmap, so none of them may be drawn after this.
     */
    @Override
    public void onDestroyView()
    {
        // If the background load has not finished yet, the list is still empty and nothing is
        // recycled here.
        for(int i=0;i<filters.size();i++){
            filters.get(i).image.recycle();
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
        View view = inflater.inflate(R.layout.fragment_filters_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The list and its adapter must exist before loadFilters' background thread fills them.
        setupRecyclerView();
        loadFilters();
        return view;
    }

    @Override
    public void onFilterSelected(Filter filter) {
        // Skips the forward when no listener has been set or the fragment has been detached.
        if (listener != null) listener.onFilterSelected(filter);
    }

    public interface FilterSelectedListener
    {
        void onFilterSelected(Filter filter);
    }


    public void setListener(FilterSelectedListener l)
    {
        listener = l;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void loadFilters() {
        // Runs off the main thread. The list and the adapter are updated afterwards on the UI
        // thread.
        Runnable runnable = () -> {
            // If the asset cannot be loaded, the thread ends here and the grid stays empty.
            Bitmap bitmap = createThumbnail();
            if(bitmap == null) {
                return;
            }
            // This first queued item gets no filter, so it stands for the unfiltered thumbnail.
            FilterItem original = new FilterItem();
            original.image = bitmap;
            // FilterBatch is shared static state; clearing it first drops items left from an
            // earlier run, so only this run's items are applied.
            FilterBatch.clearBatch();
            FilterBatch.addPendingItem(original);
            List<Filter> presets = FilterPresets.createAllPresets(getActivity());
            for(Filter filter : presets){
                FilterItem item = new FilterItem();
                // Every queued item points at the same thumbnail bitmap; filtering happens later,
                // in applyPendingFilters.
                item.image = bitmap;
                item.filter = filter;
                FilterBatch.addPendingItem(item);
            }
            // With P presets, P + 1 items are queued here; the thumbnail's own size, 80x80 when
            // the asset scales as requested, is passed along.
            List<FilterItem> items = FilterBatch.applyPendingFilters(getActivity(), bitmap.getHeight(), bitmap.getWidth());
            // If the fragment is already detached, getActivity returns null and the results are
            // thrown away; the cast requires the host to be an EditActivity.
            EditActivity activity = (EditActivity) getActivity();
            if(activity != null) {
                activity.runOnUiThread(() -> {
                    // Clearing and refilling happen on the UI thread, so the adapter never sees
                    // the list change from the worker thread.
                    this.filters.clear();
                    this.filters.addAll(items);
                    if(adapter != null)
                        adapter.notifyDataSetChanged();
                });
            }
        };
        new Thread(runnable).start();
    }

}
