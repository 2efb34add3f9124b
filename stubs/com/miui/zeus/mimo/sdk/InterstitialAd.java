/*
 * Stand-in for the Mimo ad SDK, which no registry serves: an interstitial is a purple dialog.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.graphics.Color;

public class InterstitialAd extends PlaceholderAd {
    public interface InterstitialAdLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String message);

        void onAdRequestSuccess();
    }

    public interface InterstitialAdInteractionListener {
        void onRenderFail(int errorCode, String message);

        void onAdShow();

        void onAdClosed();

        void onAdClick();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoEnd();
    }

    public void loadAd(ADParams params, InterstitialAdLoadListener listener) {
        if (load(params, listener::onAdLoadFailed)) {
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        }
    }

    public void showAd(Activity activity, InterstitialAdInteractionListener listener) {
        if (!isLoaded()) {
            listener.onRenderFail(ERROR_NO_UP_ID, "no interstitial loaded");
            return;
        }
        // This stub shows a plain dialog with one 关闭 button instead of the SDK's rendered ad.
        showDialog(activity, Color.rgb(106, 27, 154), "插屏广告", "关闭", listener::onAdClosed, null, null);
        listener.onAdShow();
    }
}
