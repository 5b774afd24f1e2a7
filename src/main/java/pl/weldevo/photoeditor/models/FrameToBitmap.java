package pl.weldevo.photoeditor.models;

import android.graphics.Bitmap;

/**
 * Holds a frame bitmap with its drawable resource id and an empty flag. All three fields can be
 * changed after construction.
 */
public class FrameToBitmap {

    private Bitmap frame;
    private int resId;
    private boolean empty;

    public FrameToBitmap(Bitmap frame, int resId, boolean empty) {
        this.frame = frame;
        this.resId = resId;
        this.empty = empty;
    }

    public Bitmap getFrame() {
        return frame;
    }

    public int getResId() {
        return resId;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setFrame(Bitmap frame) {
        this.frame = frame;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
