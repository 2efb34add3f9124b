/*
 * Shows the bridge's messages to the player.
 */
package com.sdk;

import android.app.Activity;
import android.widget.Toast;

import com.game.MyApplication;

public class SdkManager {
    public static void toast(final String text) {
        // Takes the activity MyApplication last saw created or resumed, so the toast appears over
        // the current screen.
        final Activity activity = MyApplication.getCurrentActivity();
        // Posted to the UI thread so that toast may be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
