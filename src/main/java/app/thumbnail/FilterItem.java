package app.thumbnail;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * One entry of the filter list: its thumbnail and the filter that made it.
 */
public class FilterItem {
    public Bitmap image;
    /**
     * Defaults to an empty Filter; image stays null until it is set.
     */
    public Filter filter = new Filter();
}
