/*
 * Shared base for touch gesture detectors. onTouchEvent sends events to processStartEvent until a
 * subclass sets inProgress, and to processEvent after that. Subclasses set prevEvent before
 * calling updateEventState, which keeps a copy of the current event and both pressures. They call
 * resetState to recycle the copies and end the gesture.
 */
package touch.gesture;

import android.content.Context;
import android.view.MotionEvent;

public abstract class GestureDetectorBase {
    protected final Context context;
    protected boolean inProgress;

    // Pointer tracker details
    protected MotionEvent prevEvent;
    protected MotionEvent currEvent;
    protected float currPressure;
    protected float prevPressure;

    public GestureDetectorBase(Context context) {
        this.context = context;
    }

    /**
     * Both events are copies from MotionEvent.obtain and are owned here, so they are recycled
     * before being dropped.
     */
    protected void resetState() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        if (currEvent != null) {
            currEvent.recycle();
            currEvent = null;
        }
        inProgress = false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Masking drops the pointer index bits, so a second finger's down event compares equal to
        // ACTION_POINTER_DOWN.
        final int actionCode = action & MotionEvent.ACTION_MASK;

        if (!inProgress) {
            processStartEvent(actionCode,event);
        }
        else {
           processEvent(actionCode, event);
        }
        return true;
    }

    protected abstract void processEvent(int actionCode, MotionEvent event);

    /**
     * prevEvent must already be set before this runs, because its pressure is read below.
     */
    protected void updateEventState(MotionEvent event) {
        final MotionEvent prev = prevEvent;

        if (currEvent != null) {
            currEvent.recycle();
            currEvent = null;
        }
        // Kept as a copy because the passed event may be reused after dispatch.
        currEvent = MotionEvent.obtain(event);

        // Pressure
        int currIndex = event.getActionIndex();
        int prevIndex = prev.getActionIndex();
        currPressure = event.getPressure(currIndex);
        prevPressure = prev.getPressure(prevIndex);
    }

    protected abstract void processStartEvent(int actionCode, MotionEvent event) ;
}
