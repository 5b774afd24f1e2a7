package com.zomato.photofilters.imageprocessors.d;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;
import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Stand-in for the photo filter library (com.zomato.photofilters), written from its callers: e_2
 * is the tone curve sub-filter. Each channel goes through the rgb curve, then its own; a curve
 * runs through its knots (linear between them) and null leaves the channel.
 */
public class e_2 implements SubFilter {

    private final float[] rgb;
    private final float[] red;
    private final float[] green;
    private final float[] blue;

    public e_2(d.c.a.b.b_2[] rgb, d.c.a.b.b_2[] red, d.c.a.b.b_2[] green, d.c.a.b.b_2[] blue) {
        this.rgb = knots(rgb);
        this.red = knots(red);
        this.green = knots(green);
        this.blue = knots(blue);
    }

    private static float[] knots(d.c.a.b.b_2[] points) {
        if (points == null) {
            return null;
        }
        float[] knots = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            knots[2 * i] = points[i].x;
            knots[2 * i + 1] = points[i].y;
        }
        return knots;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        NativeImageProcessor.toneCurves(pixels, rgb, red, green, blue);
    }
}
