package app.core.editor.utils;

/**
 * Request codes of the app's own activity requests, kept apart from Facebook's.
 */
public final class RequestCodes {
    /**
     * Must not equal any other request code that the same activity handles.
     */
    public static final int LOCAL_REQUEST = 1;
}
