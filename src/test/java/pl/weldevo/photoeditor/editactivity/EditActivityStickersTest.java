/*
 * Drives the editor's sticker lists and its MotionView through Robolectric on a plain green
 * 200x150 photo. pick opens a list by its button, checks the list against the matching assets
 * folder and adds one image as a sticker. play and send replay touch gestures as timed
 * MotionEvents, and near compares colours with a tolerance. The tests check that drags, two-finger
 * turns and taps move, turn and select the right sticker, and that renderResult draws stickers
 * where they stood.
 */
package pl.weldevo.photoeditor.editactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.editor.motion.Layer;
import app.core.editor.motion.MotionView;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.weldevo.photoeditor.kittycor.R;
import pl.weldevo.photoeditor.stickers.StickersFragment;

@RunWith(RobolectricTestRunner.class)
public class EditActivityStickersTest {
    EditActivity a;
    /**
     * Event clock in milliseconds, shared by play and send so that events carry increasing times.
     */
    long t;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Bitmap b = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GREEN);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        a = Robolectric.buildActivity(EditActivity.class,
                new Intent().putExtra("photo", f.getPath()).putExtra("from_camera", false)).setup().get();
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void near(int want, int got) {
        // Compares the four 8-bit channels of two ARGB colours one by one, each within 8; for
        // example 0xFF00FF00 and 0xFF05F800 differ by 0, 5, 7 and 0, so they pass.
        for (int s = 0; s < 32; s += 8) assertEquals(want >> s & 255, got >> s & 255, 8);
    }

    // Opens the button's list, checks it shows the folder's images, taps item i, closes the list
    Bitmap pick(int button, String folder, int i) throws Exception {
        a.findViewById(button).performClick();
        idle(0);
        RecyclerView rv = (RecyclerView) a.getSupportFragmentManager().findFragmentByTag("stickersFragment").getView();
        String[] names = a.getAssets().list(folder);
        assertEquals(names.length, rv.getAdapter().getItemCount());
        Bitmap want = BitmapFactory.decodeStream(a.getAssets().open(folder + "/" + names[i]));
        ImageView iv = (ImageView) rv.getChildAt(i);
        // Images load off the main thread, so this waits up to 50 rounds of a 20 ms sleep and 100
        // ms of looper time.
        for (int k = 0; k < 50 && iv.getDrawable() == null; k++) {
            Thread.sleep(20);
            idle(100);
        }
        // Only one inner pixel of each is compared: (48,48) of the asset against (125,125) of the
        // shown bitmap.
        near(want.getPixel(48, 48), ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(125, 125));
        iv.performClick();
        a.onBackPressed();
        idle(0);
        return want;
    }

    // Fingers down at the first frame (x0,y0[,x1,y1]), through each frame, up at the last
    void play(View v, float[]... fs) {
        t += 1000;
        float[] e = fs[fs.length - 1];
        send(v, MotionEvent.ACTION_DOWN, fs[0][0], fs[0][1]);
        // 0x100 puts pointer index 1 into the action's index bits, so a second finger goes down
        // here and lifts before the last up. A last frame of two numbers makes this a one-finger
        // gesture.
        if (e.length > 2) send(v, MotionEvent.ACTION_POINTER_DOWN | 0x100, fs[0]);
        for (float[] f : fs) send(v, MotionEvent.ACTION_MOVE, f);
        if (e.length > 2) send(v, MotionEvent.ACTION_POINTER_UP | 0x100, e);
        send(v, MotionEvent.ACTION_UP, e[0], e[1]);
    }

    void send(View v, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
            pc[i].pressure = 1;
        }
        // The down time is t before the increment and the event time is 20 ms later, so each event
        // moves the shared clock on by 20 ms.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void stickersAreAddedMovedTurnedAndSelected() throws Exception {
        int[] ids = {R.id.stickers, R.id.emotion, R.id.faceStickers};
        String[] dirs = {"sticker", "emoticon", "snap"};
        for (int i = 0; i < 3; i++) {
            // Button i adds the i-th image of its folder as entity i, so entities 0, 1 and 2 come
            // from the sticker, emoticon and snap folders.
            assertTrue(pick(ids[i], dirs[i], i).sameAs(a.motionView.getEntities().get(i).getBitmap()));
        }
        MotionView v = a.motionView;
        float w = v.getWidth(), h = v.getHeight(), x = w / 2, y = h / 2;
        Layer l = v.getEntities().get(2).getLayer(), l1 = v.getEntities().get(1).getLayer();
        // Layer positions are fractions of the view. A drag 100 px left and 60 px up from the
        // centre moves the last-added sticker to 0.5 - 100/w and 0.5 - 60/h, while entity 1 stays
        // at 0.5.
        play(v, new float[]{x, y}, new float[]{x - 100, y - 60});
        assertEquals(.5 - 100 / w, l.getX(), 1e-4);
        assertEquals(.5 - 60 / h, l.getY(), 1e-4);
        assertEquals(.5, l1.getX(), 0);
        float[][] fs = new float[7][];
        for (int k = 0; k < 7; k++) {
            // Frame k holds two fingers opposite each other about the centre, at radius 90 + 7k
            // and angle k*pi/30. The last frame, k = 6, gives 36 degrees and a spread of 132/90,
            // about 1.47.
            double r = 90 + 7 * k, c = r * Math.cos(k * Math.PI / 30), s = r * Math.sin(k * Math.PI / 30);
            fs[k] = new float[]{(float) (x - c), (float) (y - s), (float) (x + c), (float) (y + s)};
        }
        play(v, fs);
        assertEquals(36, l.getRotationInDegrees(), .1);
        assertTrue(l.getScale() > 1.1);
        assertEquals(0, l1.getRotationInDegrees(), 0);
        // A tap at the centre selects entity 1, which the following 30 px drag moves to 0.5 +
        // 30/w.
        play(v, new float[]{x, y});
        play(v, new float[]{x, y}, new float[]{x + 30, y});
        assertEquals(.5 + 30 / w, l1.getX(), 1e-4);
    }

    @Test
    public void savedPictureHoldsStickersWhereTheyStood() throws Exception {
        Bitmap heart = pick(R.id.stickers, "sticker", 1);
        MotionView v = a.motionView;
        float w = v.getWidth(), h = v.getHeight();
        // Moves the heart sticker from the centre to a quarter of the view's width and height.
        play(v, new float[]{w / 2, h / 2}, new float[]{w / 4, h / 4});
        Bitmap circle = pick(R.id.emotion, "emoticon", 0);
        Method m = EditActivity.class.getDeclaredMethod("renderResult");
        m.setAccessible(true);
        Bitmap s = (Bitmap) m.invoke(a);
        // On the 200x150 photo the quarter point is (50,37) and the centre, where the circle was
        // added, is (100,75). The corner (190,140) keeps the photo's green.
        near(heart.getPixel(48, 48), s.getPixel(50, 37));
        near(circle.getPixel(48, 48), s.getPixel(100, 75));
        near(Color.GREEN, s.getPixel(190, 140));
    }

    @Test
    public void missingFolderListsNothing() {
        StickersFragment f = StickersFragment.newInstance();
        // A folder name that the assets do not hold gives a list with no items.
        f.setFolder("none");
        a.getSupportFragmentManager().beginTransaction().add(R.id.frameFragment, f).commitNow();
        assertEquals(0, ((RecyclerView) f.getView()).getAdapter().getItemCount());
    }
}
