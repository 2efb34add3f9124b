/*
 * Stand-in for the Mimo ad SDK, which no registry serves: a splash is an orange panel filling its
 * container until the player skips it (跳过).
 */
package com.miui.zeus.mimo.sdk;

import android.graphics.Color;
import android.view.ViewGroup;

public class SplashAd extends PlaceholderAd {
    public interface SplashAdLoadListener {
        void onAdLoaded();

        void onAdLoadFailed(int errorCode, String message);

        void onAdRequestSuccess();
    }

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdRenderFailed();
    }

    public void loadAd(ADParams params, SplashAdLoadListener listener) {
        if (load(params, listener::onAdLoadFailed)) {
            listener.onAdRequestSuccess();
            listener.onAdLoaded();
        }
    }

    public void showAd(ViewGroup container, SplashAdInteractionListener listener) {
        if (!isLoaded()) {
            listener.onAdRenderFailed();
            return;
        }
        showIn(container, Color.rgb(230, 81, 0), "开屏广告", "跳过", listener::onAdDismissed);
        listener.onAdShow();
    }
}
