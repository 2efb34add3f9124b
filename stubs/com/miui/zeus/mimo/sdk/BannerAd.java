/*
 * Stand-in for the Mimo ad SDK, which no registry serves: a banner is a blue strip in its container.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

public class BannerAd extends PlaceholderAd {
    public interface BannerLoadListener {
        void onBannerAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String message);
    }

    public interface BannerInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismiss();

        void onRenderSuccess();

        void onRenderFail(int errorCode, String message);
    }

    /**
     * No request is made in this stub: a non-empty up id loads at once, unlike the real networked
     * SDK.
     */
    public void loadAd(ADParams params, BannerLoadListener listener) {
        if (load(params, listener::onAdLoadFailed)) {
            listener.onBannerAdLoadSuccess();
        }
    }

    public void showAd(Activity activity, ViewGroup container, BannerInteractionListener listener) {
        if (!isLoaded()) {
            listener.onRenderFail(ERROR_NO_UP_ID, "no banner loaded");
            return;
        }
        showIn(container, Color.rgb(21, 101, 192), "横幅广告", null, null);
        listener.onRenderSuccess();
        listener.onAdShow();
    }
}
