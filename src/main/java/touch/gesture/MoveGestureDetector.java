/*
 * Drag detector built on GestureDetectorBase. ACTION_DOWN stores a start copy, and the first move
 * asks onMoveBegin whether to track. From then on each move recomputes moveDelta as the shift of
 * the pointer average between prevEvent and the new event, and calls onMove while pressure holds.
 * A true result from onMove moves prevEvent forward, so deltas become step by step, while false
 * keeps measuring from the last kept event. Up or cancel calls onMoveEnd and resets.
 */
package touch.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class MoveGestureDetector extends GestureDetectorBase {

    public interface OnMoveGestureListener {
        boolean onMoveBegin(MoveGestureDetector detector);

        boolean onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    private final OnMoveGestureListener listener;
    private PointF totalMove = new PointF();
    private PointF currFocus;
    private PointF prevFocus;
    /**
     * Shared zero delta returned whenever the pointer count differs between the two events.
     */
    private static final PointF ZERO_POINT = new PointF();
    private PointF moveDelta = new PointF();

    /**
     * Mean of all pointer positions, so pointers at (100,200) and (300,400) give (200,300).
     */
    private PointF computeFocus(MotionEvent event) {
        float sumX = 0;
        float sumY = 0;

        int count = event.getPointerCount();

        for (int i = 0; i < count; i++) {
            sumX += event.getX(i);
            sumY += event.getY(i);
        }

        return new PointF(sumX/count, sumY/count);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        @Override
        public boolean onMoveBegin(MoveGestureDetector detector){
            return true;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
            // Do nothing, overridden implementation may be used
        }

        /**
         * Returning false keeps prevEvent, so later deltas stay measured from the same earlier
         * event.
         */
        public boolean onMove(MoveGestureDetector detector) {
            return false; // Do nothing, overridden implementation may be used
        }
    }

    @Override
    protected void processEvent(int actionCode, MotionEvent event) {
        switch(actionCode) {
            case MotionEvent.ACTION_MOVE:
                updateEventState(event);
                // Only report while the pressure stays above 67% of the previous one
                if (currPressure / prevPressure > 0.67F) {
                    // With prevPressure 0.6 and currPressure 0.3 the ratio is 0.5, so onMove is
                    // skipped and prevEvent stays.
                    final boolean updatePrevious = listener.onMove(this);
                    if (updatePrevious) {
                        prevEvent.recycle();
                        prevEvent = MotionEvent.obtain(event);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                listener.onMoveEnd(this);
                resetState();
                break;
        }
    }

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        super(context);
        this.listener = listener;
    }



    public PointF getMoveDelta() {
        return moveDelta;
    }


    @Override
    protected void processStartEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
                resetState();

                // prevEvent has to exist before updateEventState, which reads its pressure and
                // pointers.
                prevEvent = MotionEvent.obtain(event);
                updateEventState(event);
                break;

            case MotionEvent.ACTION_MOVE:
                // If the listener declines, each later move asks onMoveBegin again.
                inProgress = listener.onMoveBegin(this);
                break;
        }
    }

    @Override
    protected void updateEventState(MotionEvent event) {
        super.updateEventState(event);

        final MotionEvent prev = prevEvent;

        currFocus = computeFocus(event);
        prevFocus = computeFocus(prev);


        // Adding a finger at (300,100) to one at (100,100) would shift the average by 100 px with
        // no motion, so the delta is zeroed instead.
        boolean changedPointers = ( prev.getPointerCount() != event.getPointerCount() );
        moveDelta = changedPointers ? ZERO_POINT :
                new PointF( currFocus.x - prevFocus.x, currFocus.y - prevFocus.y);
        totalMove.x += moveDelta.x;
        totalMove.y += moveDelta.y;
    }
}
