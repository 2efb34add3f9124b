/*
 * Stand-in for the Mimo ad SDK, which no registry serves: a template (native) ad is a teal panel in
 * its container until the player closes it (关闭).
 */
package com.miui.zeus.mimo.sdk;

import android.graphics.Color;
import android.view.ViewGroup;

public class TemplateAd extends PlaceholderAd {
    public interface TemplateAdLoadListener {
        void onAdLoaded();

        void onAdLoadFailed(int errorCode, String message);
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdRenderFailed(int errorCode, String message);

        void onAdDismissed();
    }

    public void loadAd(ADParams params, TemplateAdLoadListener listener) {
        if (load(params, listener::onAdLoadFailed)) {
            listener.onAdLoaded();
        }
    }

    public void showAd(ViewGroup container, TemplateAdInteractionListener listener) {
        if (!isLoaded()) {
            listener.onAdRenderFailed(ERROR_NO_UP_ID, "no template ad loaded");
            return;
        }
        showIn(container, Color.rgb(0, 105, 92), "原生广告", "关闭", listener::onAdDismissed);
        listener.onAdShow();
    }
}
