package com.zomato.photofilters.imageprocessors.d;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Stand-in for the photo filter library (com.zomato.photofilters), written from its callers: a_2
 * is the brightness sub-filter, adding its value to each colour channel.
 */
public class a_2 implements SubFilter {

    private final int brightness;

    public a_2(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        NativeImageProcessor.brightness(pixels, brightness);
    }
}
