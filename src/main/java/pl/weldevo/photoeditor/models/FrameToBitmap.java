package pl.weldevo.photoeditor.models;

import android.graphics.Bitmap;

/**
 * Holds a frame bitmap with an int key and an empty flag. All three fields can be changed after
 * construction.
 */
public class FrameToBitmap {

    private Bitmap frame;
    /**
     * Despite the name, this is an int and not a URI string.
     */
    private int uri;
    private boolean empty;

    public FrameToBitmap(Bitmap frame, int uri, boolean empty) {
        this.frame = frame;
        this.uri = uri;
        this.empty = empty;
    }

    public Bitmap getFrame() {
        return frame;
    }

    public int getUri() {
        return uri;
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

    public void setUri(int uri) {
        this.uri = uri;
    }
}
