// Stand-in for the Facebook SDK's share dialog; nothing opens it here, and it never reaches a
// network.
// Short names: a_2 is the share dialog.
package com.facebook.share.e;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public class a_2 {

    /** The request code under which this dialog's callback is registered. */
    private static final int REQUEST_CODE = 0x5A4E;

    public a_2(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<?> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback);
    }
}
