package com.zomato.photofilters.imageprocessors;

/**
 * Stand-in for the photo filter library (com.zomato.photofilters), written from its callers: the
 * JNI entry points of the native library NativeImageProcessor (C source in
 * stubs/native/NativeImageProcessor.c), which EditActivity loads. Each method changes the given
 * ARGB pixels in place, keeps alpha and clamps each colour channel to 0..255.
 */
public final class NativeImageProcessor {

    private NativeImageProcessor() {
    }

    public static native void brightness(int[] pixels, int value);

    public static native void colorOverlay(int[] pixels, int depth, float red, float green, float blue);

    public static native void contrast(int[] pixels, float factor);

    public static native void saturation(int[] pixels, float level);

    /**
     * Each curve is x0, y0, x1, y1, ... with x rising; null leaves its channels.
     */
    public static native void toneCurves(int[] pixels, float[] rgb, float[] red, float[] green, float[] blue);

    public static native void vignette(int[] pixels, int width, int height, int alpha);
}
