package com.zomato.photofilters.imageprocessors;

/**
 * Stand-in for the photo filter library (com.zomato.photofilters), written from its callers: one
 * step of a Filter, run on the bitmap's ARGB pixels in place.
 */
public interface SubFilter {

    /**
     * The library's takes and returns a Bitmap.
     */
    void process(int[] pixels, int width, int height);
}
