package app.filter;

import android.content.Context;
import android.graphics.Bitmap;

import d.c.a.c.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Static state shared by all callers. Items stay pending until clearBatch, and each apply call
 * adds them to processedItems again.
 */
public class FilterBatch {

    private static List<a_2> pendingItems = new ArrayList<>(10);
    private static List<a_2> processedItems = new ArrayList<>(10);

    // Scales each pending item's bitmap, applies its filter and collects the results.
    public static List<a_2> applyPendingFilters(Context context, int width, int height) {
        for (a_2 item : pendingItems) {
            item.a = Bitmap.createScaledBitmap(item.a, height, width, false);
            item.a = item.b.a(item.a);
            processedItems.add(item);
        }

        return processedItems;
    }

    /**
     * Swaps in new lists instead of clearing, so lists returned earlier keep their contents.
     */
    public static void clearBatch() {
        pendingItems = new ArrayList<>();
        processedItems = new ArrayList<>();
    }

    public static void addPendingItem(a_2 filterItem) {
        pendingItems.add(filterItem);
    }
}
