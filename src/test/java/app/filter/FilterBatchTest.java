/*
 * Checks the static pending batch in FilterBatch. A list returned by applyPendingFilters keeps its
 * one item after later clearBatch calls. Items cleared before an apply never reach its result.
 */
package app.filter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.thumbnail.FilterItem;

@RunWith(RobolectricTestRunner.class)
public class FilterBatchTest {

    @Test
    public void clearBatchKeepsEarlierLists() {
        FilterItem i = new FilterItem();
        i.image = Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888);
        // Starts from an empty batch, since the batch is static and outlives other tests.
        FilterBatch.clearBatch();
        FilterBatch.addPendingItem(i);
        List<FilterItem> l = FilterBatch.applyPendingFilters(null, 3, 2);
        assertEquals(2, i.image.getWidth());
        FilterBatch.clearBatch();
        FilterBatch.addPendingItem(new FilterItem());
        FilterBatch.clearBatch();
        assertEquals(0, FilterBatch.applyPendingFilters(null, 3, 2).size());
        assertEquals(1, l.size());
    }
}
