package app.core.editor.motion;

/**
 * Where one sticker stands on the layer. The centre is kept as a fraction of the layer's width and
 * height, so a new Layer stands in the middle at (0.5, 0.5). A scale of 1 is the size that the
 * entity gives a new sticker.
 */
public class Layer {
    // A sticker can't shrink to nothing or grow far past the picture
    private static final float MIN_SCALE = 0.2F;
    private static final float MAX_SCALE = 5F;

    private float x = 0.5F;
    private float y = 0.5F;
    private float rotationInDegrees;
    private float scale = 1F;

    /**
     * Moves the centre by fractions of the layer's size. The centre stays on the layer, so a
     * sticker dragged to an edge can still be reached.
     */
    public void postTranslate(float dx, float dy) {
        // A drag of 0.7 from 0.5 ends at 1, the edge, not at 1.2.
        x = clamp(x + dx, 0F, 1F);
        y = clamp(y + dy, 0F, 1F);
    }

    // Positive degrees turn clockwise on screen
    public void postRotate(float degrees) {
        // % keeps the sign, so turning back past zero gives a negative angle: 10 - 30 = -20, which
        // draws the same as 340.
        rotationInDegrees = (rotationInDegrees + degrees) % 360F;
    }

    /**
     * Multiplies the scale, so a pinch of 1.1 followed by one of 0.9 leaves it at 0.99.
     */
    public void postScale(float factor) {
        // Clamped after each multiply, so a pinch that goes past 5 stops at 5, and a reverse pinch
        // shrinks from 5.
        scale = clamp(scale * factor, MIN_SCALE, MAX_SCALE);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getRotationInDegrees() {
        return rotationInDegrees;
    }

    public float getScale() {
        return scale;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
