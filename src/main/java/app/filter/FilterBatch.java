/*
 * Queues FilterItem objects in a static list, then resizes and filters each in place and collects
 * them in a second static list shared by all callers. Only clearBatch empties the lists, so a
 * second applyPendingFilters without it filters the same items again and adds them twice.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;

import app.thumbnail.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class FilterBatch {

    private static List<FilterItem> pendingItems = new ArrayList<>(10);
    private static List<FilterItem> processedItems = new ArrayList<>(10);

    // Scales each pending item's bitmap, applies its filter and collects the results.
    public static List<FilterItem> applyPendingFilters(Context context, int width, int height) {
        for (FilterItem item : pendingItems) {
            item.image = Bitmap.createScaledBitmap(item.image, height, width, false);
            item.image = item.filter.processFilter(item.image);
            processedItems.add(item);
        }

        return processedItems;
    }

    public static void clearBatch() {
        pendingItems = new ArrayList<>();
        processedItems = new ArrayList<>();
    }

    public static void addPendingItem(FilterItem filterItem) {
        pendingItems.add(filterItem);
    }
}
