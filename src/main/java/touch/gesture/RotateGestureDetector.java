/*
 * Two-finger rotation detector. A second finger going down starts tracking unless either of the
 * first two pointers sits in the screen edge band. While blocked, moves re-test the edge until
 * both pointers are clear. onRotateBegin then decides whether the gesture runs, after which moves
 * call onRotate, and a pointer going up or a cancel ends it.
 */
package touch.gesture;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector extends TwoFingerGestureDetector {

    public interface OnRotateGestureListener {

        boolean onRotateBegin(RotateGestureDetector detector);

        boolean onRotate(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }

    private final OnRotateGestureListener listener;
    /**
     * True while the gesture's start lies in the edge band, and it also suppresses onRotateEnd.
     */
    private boolean edgeBlocked;

    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        @Override
        public boolean onRotateBegin(RotateGestureDetector detector){
            return true;
        }

        @Override
        public void onRotateEnd(RotateGestureDetector detector) {
            // Do nothing, overridden implementation may be used
        }

        public boolean onRotate(RotateGestureDetector detector) {
            return false; // Do nothing, overridden implementation may be used
        }
    }

    @Override
     protected void resetState() {
        super.resetState();
        edgeBlocked = false;
    }

    @Override
    protected void processEvent(int actionCode, MotionEvent event) {
        switch(actionCode) {
            case MotionEvent.ACTION_MOVE:
                updateEventState(event);

                // Only report while the pressure stays above 67% of the previous one
                if (currPressure / prevPressure > 0.67F) {
                    final boolean updatePrevious = listener.onRotate(this);
                    // Advancing prevEvent makes the next angle relative to this event instead of
                    // the start.
                    if (updatePrevious) {
                        prevEvent.recycle();
                        prevEvent = MotionEvent.obtain(event);
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Any finger lifting ends the rotation, and the state is updated first from the
                // event that still holds the lifted pointer.
                updateEventState(event);
                if (!edgeBlocked) {
                    listener.onRotateEnd(this);
                }
                resetState();
                break;

            case MotionEvent.ACTION_CANCEL:
                if (!edgeBlocked) {
                    listener.onRotateEnd(this);
                }
                resetState();
                break;
        }

    }

    public float getRotationDegrees() {
        // Angle from the previous to the current vector: previous (1,0) and current (0,1) give 0
        // minus 90, which is -90 degrees. Results are not wrapped and lie within (-360, 360).
        double direction = Math.atan2(prevVectorY, prevVectorX) - Math.atan2(currVectorY, currVectorX);
        return (float) ((direction * 180 / Math.PI));
    }

    @Override
    protected void processStartEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_DOWN:
                resetState();

                prevEvent = MotionEvent.obtain(event);
                updateEventState(event);

                edgeBlocked = isTouchingEdge(event);
                if (edgeBlocked) return;

                break;

            case MotionEvent.ACTION_MOVE:
                // A move with no pending edge block is ignored, so a declined begin is offered
                // again only on the next finger down.
                if(!edgeBlocked) return;

                edgeBlocked = isTouchingEdge(event);
                if (edgeBlocked) return;
                break;

            default:
                return;
        }

        inProgress = listener.onRotateBegin(this);
    }


    public RotateGestureDetector(Context context, OnRotateGestureListener listener){
        super(context);
        this.listener = listener;
    }
}
