/*
 * Base for two-pointer detectors. After the base state update it stores the vector from pointer 0
 * to pointer 1 for both the previous and the current event, and it tests whether a touch starts in
 * the screen's edge band.
 */
package touch.gesture;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class TwoFingerGestureDetector extends GestureDetectorBase {
    private final float edgeSlop;
    private float maxX;
    private float maxY;

    protected float prevVectorX;
    protected float prevVectorY;
    protected float currVectorX;
    protected float currVectorY;


    public TwoFingerGestureDetector(Context context) {
        super(context);
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    /**
     * Adds the raw-minus-local offset of the first pointer: getRawX 500 and getX 450 give 50, so
     * pointer 1 at x 200 maps to 250. An index past the pointer count yields 0.
     */
    protected static float getSafeX(MotionEvent event, int index) {
        float offsetX = event.getRawX() - event.getX();
        if (index < event.getPointerCount()){
            return event.getX(index) + offsetX;
        }
        return 0;
    }

    protected static float getSafeY(MotionEvent event, int index) {
        float offsetY = event.getRawY() - event.getY();
        if (index < event.getPointerCount()){
            return event.getY(index) + offsetY;
        }
        return 0;
    }

    @Override
    protected void updateEventState(MotionEvent event) {
        super.updateEventState(event);

        final MotionEvent prev = prevEvent;

        // Both events need at least two pointers, since index 1 is read unchecked.
        final float px0 = prev.getX(0);
        final float py0 = prev.getY(0);
        final float px1 = prev.getX(1);
        final float py1 = prev.getY(1);
        // Pointers at (100,100) and (200,100) give the vector (100,0).
        final float pvx = px1 - px0;
        final float pvy = py1 - py0;
        prevVectorX = pvx;
        prevVectorY = pvy;

        final float cx0 = event.getX(0);
        final float cy0 = event.getY(0);
        final float cx1 = event.getX(1);
        final float cy1 = event.getY(1);
        final float cvx = cx1 - cx0 ;
        final float cvy = cy1 - cy0 ;
        currVectorX = cvx;
        currVectorY = cvy;

    }

    // True when either of the first two pointers lies within the edge slop of the screen
    protected boolean isTouchingEdge(MotionEvent event) {
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();

        // Recomputed on each call from the current display size, so width 1080 and slop 24 give
        // 1056.
        maxX = metrics.widthPixels - edgeSlop;
        maxY = metrics.heightPixels - edgeSlop;

        float maxX = this.maxX;
        float maxY = this.maxY;

        float x0 = event.getRawX();
        float y0 = event.getRawY();

        float x1 = getSafeX(event, 1);
        float y1 = getSafeY(event, 1);

        boolean result0 = x0 < edgeSlop ||
                x0 > maxX ||
                y0 < edgeSlop ||
                y0 > maxY;

        boolean result1 = x1 < edgeSlop ||
                x1 > maxX ||
                y1 < edgeSlop ||
                y1 > maxY;

        // The three returns amount to result0 || result1.
        if (result0 && result1) return true;
        if (result0 ) return true;
        return  result1;
    }
}
