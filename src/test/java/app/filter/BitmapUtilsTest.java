/*
 * Checks BitmapUtils sample sizes for bounds, assets and frame resources at two densities. Also
 * checks that rotateToMatch turns a frame to match a photo's orientation.
 */
package app.filter;

import static android.graphics.Color.BLUE;
import static android.graphics.Color.RED;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.weldevo.photoeditor.kittycor.R;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void sampleSizes() {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Bounds left at 0 give 1. A 4000 x 3000 image asked at 500 x 500 gives 4, and asked at
        // its own size gives 1.
        assertEquals(1, BitmapUtils.calculateSampleSize(o, 500, 500));
        o.outWidth = 4000;
        o.outHeight = 3000;
        assertEquals(4, BitmapUtils.calculateSampleSize(o, 500, 500));
        assertEquals(1, BitmapUtils.calculateSampleSize(o, 4000, 3000));
        // the 96 x 96 asset sampled by 4 for a 20 x 20 request
        Activity a = Robolectric.setupActivity(Activity.class);
        assertEquals(24, BitmapUtils.loadAssetBitmapScaled(a, "face.jpg", 20, 20).getWidth());
        // frames are sampled twice as far as the screen needs: frame1 is 64 x 64, 256 x 256 at xxxhdpi
        assertEquals(32, BitmapUtils.decodeScaledResource(R.drawable.frame1, a).getWidth());
        // A new activity is set up so its resources take the xxxhdpi density; 256 / 2 = 128.
        RuntimeEnvironment.setQualifiers("xxxhdpi");
        a = Robolectric.setupActivity(Activity.class);
        assertEquals(128, BitmapUtils.decodeScaledResource(R.drawable.frame1, a).getHeight());
    }

    @Test
    public void rotateToMatch() {
        // A 2 x 4 portrait bitmap, red across its top row and blue elsewhere.
        Bitmap b = Bitmap.createBitmap(2, 4, Bitmap.Config.ARGB_8888);
        b.eraseColor(BLUE);
        b.setPixel(0, 0, RED);
        b.setPixel(1, 0, RED);
        // a landscape photo turns the frame a quarter clockwise: its top goes right
        Bitmap r = BitmapUtils.rotateToMatch(b, Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888));
        // Rotated and stretched to the 8 x 4 target, the red top lands on the right edge at x 7
        // and the blue on the left.
        assertEquals(4, r.getHeight());
        assertEquals(RED, r.getPixel(7, 2));
        assertEquals(BLUE, r.getPixel(0, 2));
        r = BitmapUtils.rotateToMatch(b, Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888));
        // A portrait target keeps the frame upright, with red at the top and blue at the bottom.
        assertEquals(RED, r.getPixel(2, 0));
        assertEquals(BLUE, r.getPixel(2, 7));
    }
}
