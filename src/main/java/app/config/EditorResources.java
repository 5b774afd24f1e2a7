package app.config;

import pl.weldevo.photoeditor.kittycor.R;

/**
 * Drawables of the editor: the background image and the frames, the empty frame first.
 */
public final class EditorResources {
    public static final int BACKGROUND_IMAGE = R.drawable.background;

    /**
     * Keep emptyframe at index 0; the numbered frames follow it.
     */
    public static final int[] FRAMES = {
            R.drawable.emptyframe,
            R.drawable.frame1,
            R.drawable.frame2,
            R.drawable.frame3
    };
}
