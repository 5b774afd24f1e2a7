package com.zomato.photofilters.imageprocessors.d;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Stand-in for the photo filter library (com.zomato.photofilters), written from its callers: c_2
 * is the contrast sub-filter, scaling each channel's distance from middle grey by its factor
 * (1 leaves the colours).
 */
public class c_2 implements SubFilter {

    private final float contrast;

    public c_2(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        NativeImageProcessor.contrast(pixels, contrast);
    }
}
