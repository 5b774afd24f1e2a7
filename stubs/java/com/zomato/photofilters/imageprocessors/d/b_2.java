package com.zomato.photofilters.imageprocessors.d;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Stand-in for the photo filter library (com.zomato.photofilters), written from its callers: b_2
 * is the colour overlay sub-filter, moving each channel toward its factor (0..1) of 255 by depth
 * out of 255.
 */
public class b_2 implements SubFilter {

    private final int depth;
    private final float red;
    private final float green;
    private final float blue;

    public b_2(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        NativeImageProcessor.colorOverlay(pixels, depth, red, green, blue);
    }
}
