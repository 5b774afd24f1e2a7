// Stand-in for the Facebook SDK's CallbackManager: it keeps the callbacks that dialogs register
// by request code and tells whether an activity result belongs to one of them. No network.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManager {

    private final Map<Integer, FacebookCallback<?>> callbacks = new HashMap<>();

    private CallbackManager() {
    }

    public void registerCallback(int requestCode, FacebookCallback<?> callback) {
        callbacks.put(requestCode, callback);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Never passes the result on to the callback, unlike the SDK's.
        return callbacks.containsKey(requestCode);
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
