/*
 * Starts the analytics session after a successful login. The TalkingData analytics service itself
 * is not in this build, so the start is only logged.
 */
package com.sdk;

import android.util.Log;

public class TalkingData_Home {
    public static final String TAG = "TalkingData_Home";

    public static void Start() {
        Log.d(TAG, "analytics session starts");
    }
}
