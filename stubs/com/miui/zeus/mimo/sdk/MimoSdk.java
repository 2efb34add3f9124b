/*
 * Stand-in for the Mimo ad SDK, which no registry serves; it is not the ad service. Its start
 * always succeeds.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public class MimoSdk {
    public interface InitCallback {
        void success();

        void fail(int errorCode, String message);
    }

    public static void init(Context context, InitCallback callback) {
        callback.success();
    }
}
