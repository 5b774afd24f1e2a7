/*
 * Checks tap handling on a 300 x 300 MotionView with two overlapping stickers. The topmost sticker
 * under the point is selected, a tap on the selected one reports a tap, and a tap on empty space
 * clears the selection.
 */
package app.core.editor.motion;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotionViewTest {
    final MotionView v = new MotionView(RuntimeEnvironment.getApplication());
    long t;

    void tap(float x) {
        // Taps are a second apart so the detector never pairs two of them into a double tap.
        t += 1000;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 150, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 150, 0));
    }

    @Test
    public void tapSelectsTopmostAndTapsSelected() {
        List<Object> got = new ArrayList<>();
        v.layout(0, 0, 300, 300);
        v.setMotionViewCallback(new MotionView.MotionViewCallback() {
            @Override
            public void onEntitySelected(MotionEntity e) {
                got.add(e);
            }

            @Override
            public void onEntityTapped(MotionEntity e) {
                got.add("tap");
            }
        });
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // 120 px wide, lo from x 90 to 210 and hi from 150 to 270
        MotionEntity lo = new ImageEntity(new Layer(), b, 300, 300), hi = new ImageEntity(new Layer(), b, 300, 300);
        v.addEntity(lo);
        v.addEntity(hi);
        hi.getLayer().postTranslate(.2F, 0);
        // At x 180 both stickers overlap, and hi, on top and already selected, reports a tap. 120
        // is only on lo. 180 then picks hi again. 20 is on neither, giving null.
        tap(180);
        tap(120);
        tap(180);
        tap(20);
        assertEquals(Arrays.asList(lo, hi, "tap", lo, hi, null), got);
    }
}
