package app.core.editor.motion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One item on the sticker layer. Its place, turn and size live in the Layer; the canvas size is
 * the layer's size in view pixels, of which the Layer's position is a fraction.
 */
public abstract class MotionEntity {
    protected final Layer layer;
    /**
     * Zero before the view is laid out; moveBy skips the move then.
     */
    protected int canvasWidth;
    protected int canvasHeight;

    public MotionEntity(Layer layer, int canvasWidth, int canvasHeight) {
        this.layer = layer;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    public abstract Bitmap getBitmap();

    /**
     * View pixels per bitmap pixel at a Layer scale of 1.
     */
    protected abstract float getBaseScale();

    public Layer getLayer() {
        return layer;
    }

    // The view calls this when it is resized, so items keep their place on the layer.
    public void setCanvasSize(int canvasWidth, int canvasHeight) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    /**
     * Maps the bitmap onto the view: its centre goes to the Layer's position, turned and scaled
     * around that centre. A new Matrix each call, so a caller may change the one it gets.
     */
    public Matrix getMatrix() {
        Bitmap bitmap = getBitmap();
        float scale = getBaseScale() * layer.getScale();
        Matrix matrix = new Matrix();
        // Order matters: the bitmap is centred on the origin first, so the scale and the turn act
        // around its centre, and only then is it moved into place.
        matrix.postTranslate(-bitmap.getWidth() / 2F, -bitmap.getHeight() / 2F);
        matrix.postScale(scale, scale);
        matrix.postRotate(layer.getRotationInDegrees());
        // An x of 0.5 on a 300 px wide canvas puts the centre at 150.
        matrix.postTranslate(layer.getX() * canvasWidth, layer.getY() * canvasHeight);
        return matrix;
    }

    // Moves the item by a shift in view pixels
    public void moveBy(float dx, float dy) {
        // Guards the division: a zero-size canvas would turn the shift into Infinity or NaN.
        if (canvasWidth > 0 && canvasHeight > 0) {
            layer.postTranslate(dx / canvasWidth, dy / canvasHeight);
        }
    }

    /**
     * True when the view point falls on the bitmap. The point is mapped back into the bitmap's
     * own pixels, so a turned item is hit on its turned outline, not on a box around it.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A zero canvas gives a base scale of 0 and a matrix that can't be inverted, so such an
        // item is never hit.
        if (!getMatrix().invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        Bitmap bitmap = getBitmap();
        // Points on the edges count as inside.
        return point[0] >= 0 && point[0] <= bitmap.getWidth()
                && point[1] >= 0 && point[1] <= bitmap.getHeight();
    }

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawBitmap(getBitmap(), getMatrix(), paint);
    }

    // Outlines the turned bitmap, drawn with an unscaled paint so the line keeps its width
    public void drawBorder(Canvas canvas, Paint paint) {
        Bitmap bitmap = getBitmap();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float[] corners = {0, 0, width, 0, width, height, 0, height};
        getMatrix().mapPoints(corners);
        Path path = new Path();
        path.moveTo(corners[0], corners[1]);
        path.lineTo(corners[2], corners[3]);
        path.lineTo(corners[4], corners[5]);
        path.lineTo(corners[6], corners[7]);
        path.close();
        canvas.drawPath(path, paint);
    }
}
