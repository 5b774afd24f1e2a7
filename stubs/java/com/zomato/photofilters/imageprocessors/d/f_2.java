package com.zomato.photofilters.imageprocessors.d;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Stand-in for the photo filter library (com.zomato.photofilters), written from its callers: f_2
 * is the vignette sub-filter, darkening toward the corners, where alpha (0..255) is its strength.
 * The context is not needed.
 */
public class f_2 implements SubFilter {

    private final int alpha;

    /**
     * The context is ignored here, unlike the library's vignette filter, which loads its vignette
     * image through it.
     */
    public f_2(Context context, int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        NativeImageProcessor.vignette(pixels, width, height, alpha);
    }
}
