/*
 * The game's entry to the ads: ShowAd dispatches by ad type once the ad SDK is initialised, and the
 * reward video's result reaches the player here.
 */
package com.adsdk;

import android.util.Log;

import com.sdk.SdkManager;
import com.syrivio.XiaomiAdSdk;

public class AdsManager {
    public static final String TAG = "AdsManager";
    public static boolean isAdSdkInited = false;

    /**
     * Types follow the order of the ad fields in XiaomiAdSdk: 0 banner, 1 interstitial, 2 reward
     * video, 3 splash, 4 native.
     */
    public static void ShowAd(int type) {
        if (!isAdSdkInited) {
            return;
        }
        switch (type) {
            case 0:
                XiaomiAdSdk.showBanner();
                break;
            case 1:
                XiaomiAdSdk.showInterAd();
                break;
            case 2:
                XiaomiAdSdk.showRewardAd();
                break;
            case 3:
                XiaomiAdSdk.showSplashAd();
                break;
            case 4:
                XiaomiAdSdk.showNativeAd();
                break;
        }
    }

    public static void onADSuccess() {
        Log.d(TAG, "reward video watched: reward earned");
        SdkManager.toast("获得奖励");
    }

    public static void onADFail() {
        Log.d(TAG, "reward video closed early: no reward");
        SdkManager.toast("视频未看完，未获得奖励");
    }
}
