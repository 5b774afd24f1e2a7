package app.core.editor.motion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import touch.gesture.MoveGestureDetector;
import touch.gesture.RotateGestureDetector;

/**
 * The sticker layer laid over the photo. Entities are drawn in list order, so the last one is on
 * top. A tap selects, and one finger drags, two fingers turn and pinch the selected entity.
 */
public class MotionView extends View {

    public interface MotionViewCallback {
        // Also called with null when a tap on empty space clears the selection
        void onEntitySelected(MotionEntity entity);

        // A tap on the entity that is already selected
        void onEntityTapped(MotionEntity entity);
    }

    /**
     * Drawn from index 0 up, so the last entity is on top; onTap searches from the end.
     */
    private final List<MotionEntity> entities = new ArrayList<>();
    /**
     * Null when nothing is selected. The gestures act only on this entity.
     */
    private MotionEntity selectedEntity;
    private MotionViewCallback motionViewCallback;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final GestureDetector tapDetector;
    private final MoveGestureDetector moveDetector;
    private final RotateGestureDetector rotateDetector;
    private final ScaleGestureDetector scaleDetector;

    public MotionView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.CYAN);
        // 2 dp, converted to pixels for the screen density.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);

        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
        // Each listener returns true, so every report is measured from the one before it.
        moveDetector = new MoveGestureDetector(context, new MoveGestureDetector.SimpleOnMoveGestureListener() {
            @Override
            public boolean onMove(MoveGestureDetector detector) {
                if (selectedEntity != null) {
                    selectedEntity.moveBy(detector.getMoveDelta().x, detector.getMoveDelta().y);
                    invalidate();
                }
                return true;
            }
        });
        rotateDetector = new RotateGestureDetector(context, new RotateGestureDetector.SimpleOnRotateGestureListener() {
            @Override
            public boolean onRotate(RotateGestureDetector detector) {
                if (selectedEntity != null) {
                    // The detector gives previous minus current angle, the opposite of the turn
                    selectedEntity.getLayer().postRotate(-detector.getRotationDegrees());
                    invalidate();
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (selectedEntity != null) {
                    selectedEntity.getLayer().postScale(detector.getScaleFactor());
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setMotionViewCallback(MotionViewCallback motionViewCallback) {
        this.motionViewCallback = motionViewCallback;
    }

    // Adds the entity on top and selects it
    public void addEntity(MotionEntity entity) {
        // The entity keeps the canvas size it was built with until the next onSizeChanged.
        entities.add(entity);
        selectEntity(entity);
    }

    public List<MotionEntity> getEntities() {
        // Returns the live list, not a copy. Adding to it directly skips the selection.
        return entities;
    }

    public void refresh() {
        invalidate();
    }

    /**
     * Recycles every entity's bitmap and empties the layer. The selection is cleared without a
     * callback.
     */
    public void release() {
        // The isRecycled check means a bitmap shared by two entities is recycled only once.
        for (MotionEntity entity : entities) {
            if (!entity.getBitmap().isRecycled()) {
                entity.getBitmap().recycle();
            }
        }
        entities.clear();
        selectedEntity = null;
        invalidate();
    }

    private void selectEntity(MotionEntity entity) {
        selectedEntity = entity;
        invalidate();
        if (motionViewCallback != null) {
            motionViewCallback.onEntitySelected(entity);
        }
    }

    // The topmost entity under the point is selected; a tap on the selected one reports a tap.
    private void onTap(float x, float y) {
        MotionEntity tapped = null;
        // The loop stops at the first hit from the top, so an entity under another can only be
        // reached where the top one doesn't cover it.
        for (int i = entities.size() - 1; i >= 0 && tapped == null; i--) {
            if (entities.get(i).contains(x, y)) {
                tapped = entities.get(i);
            }
        }
        // A tap on empty space with nothing selected matches neither branch, so no callback runs.
        if (tapped != null && tapped == selectedEntity) {
            if (motionViewCallback != null) {
                motionViewCallback.onEntityTapped(tapped);
            }
        } else if (tapped != selectedEntity) {
            selectEntity(tapped);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the entities already added are resized. Their positions are fractions, so they keep
        // their place.
        for (MotionEntity entity : entities) {
            entity.setCanvasSize(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MotionEntity entity : entities) {
            entity.draw(canvas, bitmapPaint);
        }
        // The border is drawn after all entities, so it shows even when the selected one is
        // covered.
        if (selectedEntity != null) {
            selectedEntity.drawBorder(canvas, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every detector sees every event, so one two-finger gesture can move, turn and scale at
        // once. Returning true keeps the rest of the gesture coming here.
        scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }
}
