/*
 * Stand-in for the Mimo ad SDK, which no registry serves: a reward video is a green dialog that the
 * player watches to the end (看完) or closes early (关闭).
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.graphics.Color;

public class RewardVideoAd extends PlaceholderAd {
    public interface RewardVideoLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String message);

        void onAdRequestSuccess();
    }

    public interface RewardVideoInteractionListener {
        void onAdFailed(String message);

        void onAdPresent();

        void onAdClick();

        void onVideoSkip();

        void onVideoComplete();

        void onAdDismissed();

        void onReward();

        void onPicAdEnd();

        void onVideoStart();

        void onVideoPause();
    }

    public void loadAd(ADParams params, RewardVideoLoadListener listener) {
        if (load(params, listener::onAdLoadFailed)) {
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        }
    }

    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        if (!isLoaded()) {
            listener.onAdFailed("no reward video loaded");
            return;
        }
        // The stub plays no video: 看完 reports completion and reward at once and 关闭 reports a skip,
        // unlike the SDK, which plays the ad.
        showDialog(activity, Color.rgb(46, 125, 50), "激励视频", "看完", () -> {
            listener.onVideoComplete();
            listener.onReward();
            listener.onAdDismissed();
        }, "关闭", () -> {
            listener.onVideoSkip();
            listener.onAdDismissed();
        });
        listener.onAdPresent();
    }
}
