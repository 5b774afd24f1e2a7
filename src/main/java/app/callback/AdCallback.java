/*
 * Generic callback with completion, ready, success and error hooks.
 */
package app.callback;

public interface AdCallback<T> {

    void onDone();

    void onReady(CallbackHandle handle);

    void onSuccess(T data);

    void onError(Throwable ex);
}
