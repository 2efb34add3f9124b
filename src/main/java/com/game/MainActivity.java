/*
 * The launcher activity: the bridge reads it as MainActivity.activity, and it starts the ad SDK.
 */
package com.game;

import android.app.Activity;
import android.os.Bundle;

import com.syrivio.XiaomiAdSdk;

public class MainActivity extends Activity {
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        XiaomiAdSdk.initAd();
    }
}
