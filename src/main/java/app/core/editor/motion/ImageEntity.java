package app.core.editor.motion;

import android.graphics.Bitmap;

/**
 * A sticker that shows one bitmap. A new one stands in the middle of the layer (where a new Layer
 * puts it) with its longer side at INITIAL_SIZE of the layer's shorter side.
 */
public class ImageEntity extends MotionEntity {
    /**
     * The share of the layer's shorter side that the bitmap's longer side fills at a Layer scale
     * of 1.
     */
    private static final float INITIAL_SIZE = 0.4F;

    private final Bitmap bitmap;

    public ImageEntity(Layer layer, Bitmap bitmap, int canvasWidth, int canvasHeight) {
        super(layer, canvasWidth, canvasHeight);
        // Kept as given, not copied: MotionView.release recycles this same bitmap.
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Follows the canvas size, so a 200x100 bitmap on a 1000x800 layer gets 0.4 * 800 / 200 = 1.6,
     * and the sticker keeps its share of the layer when the layer is resized.
     */
    @Override
    protected float getBaseScale() {
        return INITIAL_SIZE * Math.min(canvasWidth, canvasHeight)
                / Math.max(bitmap.getWidth(), bitmap.getHeight());
    }
}
