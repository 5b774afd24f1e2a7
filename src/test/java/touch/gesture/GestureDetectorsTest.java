/*
 * Feeds hand-built MotionEvents to a move detector and a rotate detector and compares what their
 * listeners record, in order, in the shared got list: a move as its delta "x,y", a rotation start
 * as "b", a rotation as "r" plus rounded degrees. JUnit makes a new instance per test, so both
 * detectors and the list start fresh.
 */
package touch.gesture;

import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureDetectorsTest {
    /**
     * Pointer-down for index 1: the index sits above ACTION_POINTER_INDEX_SHIFT (8), giving 5 |
     * 256 = 261.
     */
    static final int PD = ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT;
    final List<String> got = new ArrayList<>();
    final Context c = RuntimeEnvironment.getApplication();
    final MoveGestureDetector m = new MoveGestureDetector(c, new MoveGestureDetector.SimpleOnMoveGestureListener() {
        @Override
        public boolean onMove(MoveGestureDetector d) {
            got.add(d.getMoveDelta().x + "," + d.getMoveDelta().y);
            return true;
        }
    });
    final RotateGestureDetector r = new RotateGestureDetector(c, new RotateGestureDetector.SimpleOnRotateGestureListener() {
        @Override
        public boolean onRotateBegin(RotateGestureDetector d) {
            got.add("b");
            return true;
        }

        @Override
        public boolean onRotate(RotateGestureDetector d) {
            got.add("r" + Math.round(d.getRotationDegrees()));
            return true;
        }
    });

    // One event of pointers at x0,y0,x1,y1... all pressed with p
    static MotionEvent ev(int action, float p, float... xy) {
        // Pairs give n pointers with ids 0..n-1; an odd trailing coordinate is dropped.
        int n = xy.length / 2;
        PointerProperties[] pp = new PointerProperties[n];
        PointerCoords[] pc = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new PointerProperties();
            pp[i].id = i;
            pc[i] = new PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
            pc[i].pressure = p;
        }
        return MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void moveAndTurnAreReported() {
        m.onTouchEvent(ev(ACTION_DOWN, 1, 100, 100));
        // This first MOVE is expected unreported, so the first delta is measured from here:
        // 104-100, 97-100 gives 4,-3.
        m.onTouchEvent(ev(ACTION_MOVE, 1, 100, 100));
        m.onTouchEvent(ev(ACTION_MOVE, 1, 104, 97));
        m.onTouchEvent(ev(ACTION_MOVE, 1, 105, 97));
        // The line between the fingers turns from the +x axis to the +y axis, expected as a start
        // then -90.
        r.onTouchEvent(ev(PD, 1, 100, 100, 200, 100));
        r.onTouchEvent(ev(ACTION_MOVE, 1, 100, 100, 100, 200));
        assertEquals(Arrays.asList("4.0,-3.0", "1.0,0.0", "b", "r-90"), got);
    }

    @Test
    public void weakPressureIsNotReported() {
        m.onTouchEvent(ev(ACTION_DOWN, 1, 100, 100));
        m.onTouchEvent(ev(ACTION_MOVE, 1, 100, 100));
        m.onTouchEvent(ev(ACTION_MOVE, .6F, 104, 100));
        m.onTouchEvent(ev(ACTION_MOVE, .7F, 106, 100));
        m.onTouchEvent(ev(ACTION_MOVE, .5F, 107, 100));
        r.onTouchEvent(ev(PD, 1, 100, 100, 200, 100));
        r.onTouchEvent(ev(ACTION_MOVE, .6F, 100, 100, 100, 200));
        r.onTouchEvent(ev(ACTION_MOVE, .7F, 100, 100, 100, 200));
        // The 0.6 step is expected unreported: deltas are 6 (100 to 106), then 1 (106 to 107);
        // only one r-90 is expected for the two weak turns.
        assertEquals(Arrays.asList("6.0,0.0", "1.0,0.0", "b", "r-90"), got);
    }

    @Test
    public void moveIsZeroWhenFingersChange() {
        m.onTouchEvent(ev(ACTION_DOWN, 1, 100, 100));
        m.onTouchEvent(ev(ACTION_MOVE, 1, 100, 100));
        m.onTouchEvent(ev(ACTION_MOVE, 1, 100, 100, 200, 100));
        m.onTouchEvent(ev(ACTION_MOVE, 1, 102, 100, 202, 100));
        m.onTouchEvent(ev(ACTION_MOVE, 1, 102, 100));
        // A change of finger count is expected to report 0,0, not a jump; two fingers each moving
        // 2 px give 2,0.
        assertEquals(Arrays.asList("0.0,0.0", "2.0,0.0", "0.0,0.0"), got);
    }

    @Test
    public void turnStartsOnlyAwayFromEdges() {
        int h = c.getResources().getDisplayMetrics().heightPixels;
        r.onTouchEvent(ev(PD, 1, 2, 100, 200, 100));
        // The first finger started 2 px from the left edge and the second now sits 2 px above the
        // bottom, so no start is expected yet.
        r.onTouchEvent(ev(ACTION_MOVE, 1, 50, 100, 200, h - 2));
        assertEquals(0, got.size());
        r.onTouchEvent(ev(ACTION_MOVE, 1, 50, 100, 200, 100));
        // With both fingers inside, only the start is expected, with no rotation entry.
        assertEquals(Arrays.asList("b"), got);
    }
}
