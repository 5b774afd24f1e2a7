package com.zomato.photofilters.imageprocessors.d;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Stand-in for the photo filter library (com.zomato.photofilters), written from its callers: d_2
 * is the saturation sub-filter; -100 gives grey, 0 leaves the colours and more strengthens them.
 */
public class d_2 implements SubFilter {

    private final float saturation;

    public d_2(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        NativeImageProcessor.saturation(pixels, saturation);
    }
}
