package app.callback;

/**
 * Handed to AdCallback.onReady; it has no members.
 */
public interface CallbackHandle {
}
