/*
 * Wraps the Mimo ad SDK for the game. initAd adds three overlay containers to the current activity
 * and then starts the SDK, whose success callback preloads splash, interstitial, reward and
 * template (native) ads. Each of these types follows one cycle: a load method sets a static loaded
 * flag on success and retries itself on failure up to a budget for that type, and a show method
 * either displays the cached ad or, when the flag is clear, only starts a load. Interstitial,
 * reward and native close callbacks clear the flag and preload again, while splash only clears it.
 * All state is static and shared, so initAd must run before any show call.
 */
package com.syrivio;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.adsdk.AdsManager;
import com.game.MainActivity;
import com.game.MyApplication;
import com.miui.zeus.mimo.sdk.ADParams;
import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.SplashAd;
import com.miui.zeus.mimo.sdk.TemplateAd;
import com.sdxmt.jdqs.mi.R;

public class XiaomiAdSdk {
    private static View mView;
    /**
     * Replaced by MyApplication.getCurrentActivity() in initAd; the containers, permission checks
     * and every show call use this reference.
     */
    public static Activity activity = MainActivity.activity;
    static BannerAd bannerAd = new BannerAd();
    static InterstitialAd interstitialAd = new InterstitialAd();
    static RewardVideoAd rewardVideoAd = new RewardVideoAd();
    static SplashAd splashAd = new SplashAd();
    /**
     * Null until initAd runs; the show methods pass these straight to the SDK.
     */
    static ViewGroup mSplashContainer = null;
    static ViewGroup mBannerContainer = null;
    static ViewGroup mNativeContainer = null;
    static TemplateAd templateAd = new TemplateAd();
    static String bannerPosId = "";
    static String interstitialPosId = "YOUR_INTERSTITIAL_POS_ID";
    static String rewardPosId = "YOUR_REWARD_POS_ID";
    static String splashPosId = "YOUR_SPLASH_POS_ID";
    static String nativePosId = "YOUR_NATIVE_POS_ID";
    public static boolean isHalf = false;
    public static boolean isLandscape = true;
    /**
     * Set by load success callbacks and cleared by close, dismiss or show failure callbacks; show
     * methods read them to choose between showing and loading.
     */
    static boolean isInterLoaded = false;
    static boolean isRewardLoaded = false;
    static boolean isSplashLoaded = false;
    static boolean isNativeLoaded = false;
    /**
     * Set in onReward and read when the reward video is dismissed, then reset so one reward never
     * carries into the next view.
     */
    static boolean isRewarded = false;
    /**
     * Retry budgets: each failed load spends one and reloads at once, and a successful load
     * restores the starting value. With 5 there is one request plus up to 5 retries, 6 attempts in
     * all; once at 0 a failure only logs until a later success resets it.
     */
    static int reloadInterAdTimes = 5;
    static int reloadRewardAdTimes = 5;
    static int reloadSplashAdTimes = 10;
    static int reloadNativeAdTimes = 5;

    /**
     * Adds the containers to the activity's content in the order banner, splash, native, so later
     * ones draw above earlier ones; calling it twice adds a second set.
     */
    public static void initAd() {
        activity = MyApplication.getCurrentActivity();
        // Pins the banner strip to the top centre.
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        mBannerContainer = new FrameLayout(activity);
        activity.addContentView(mBannerContainer, bannerParams);
        FrameLayout.LayoutParams paramsSplash = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The splash container fills the whole screen.
        paramsSplash.gravity = Gravity.CENTER;
        mSplashContainer = new FrameLayout(activity);
        activity.addContentView(mSplashContainer, paramsSplash);
        mNativeContainer = new FrameLayout(activity);
        FrameLayout.LayoutParams paramsNativeAd = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // These overwrite the sizes given to the constructor, so the native container is a fixed
        // 960 by 540 pixel box centred on screen.
        paramsNativeAd.width = 960;
        paramsNativeAd.height = 540;
        paramsNativeAd.gravity = Gravity.CENTER;
        activity.addContentView(mNativeContainer, paramsNativeAd);
        // attachToRoot is false, so the container only supplies layout params and the item view is
        // not added to it here.
        mView = activity.getLayoutInflater().inflate(R.layout.view_ad_list_item, mNativeContainer, false);
        mView.findViewById(R.id.view_ad_button).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Clears everything currently shown in the native container.
                XiaomiAdSdk.mNativeContainer.removeAllViews();
            }
        });
        // Runs after the containers exist, because its success callback starts loads, and a splash
        // load success already asks AdsManager to show an ad.
        initMiMoSdk();
    }

    private static void initMiMoSdk() {
        // On failure this only logs, so no ad loads and isAdSdkInited stays unset until initAd
        // runs again.
        MimoSdk.init(activity, new MimoSdk.InitCallback() {
            @Override // com.miui.zeus.mimo.sdk.MimoSdk.InitCallback
            public void success() {
                Log.d(AdsManager.TAG, "MimoSdk init success!!!!!");
                AdsManager.isAdSdkInited = true;
                XiaomiAdSdk.LoadAds();
            }

            @Override // com.miui.zeus.mimo.sdk.MimoSdk.InitCallback
            public void fail(int errorCode, String error) {
                Log.e(AdsManager.TAG, error + "MimoSdk init failed,  errorCode = " + errorCode);
            }
        });
    }

    private static void requestPermission() {
        try {
            // The request is made only when the permission is missing; request code 1 identifies
            // it in the activity's permission result.
            if (ActivityCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE")
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_PHONE_STATE"}, 1);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the caller never sees a failure.
            e.printStackTrace();
        }
    }

    /**
     * The banner is not part of this; destroyBanner handles it separately.
     */
    public static void destroyAds() {
        destroyInterAd();
        destroyNativeAd();
        destroyRewardAd();
        destroySplashAd();
    }

    /**
     * Splash is requested first; its success callback calls AdsManager.ShowAd.
     */
    public static void LoadAds() {
        loadSplashAd();
        loadInterAd();
        loadRewardAd();
        loadNativeAd();
    }

    /**
     * Unlike the other types, the banner keeps no loaded flag or retry budget, and both listener
     * methods do nothing.
     */
    public static void loadBanner() {
        ADParams adParams = new ADParams.Builder().setUpId(bannerPosId).build();
        bannerAd.loadAd(adParams, new BannerAd.BannerLoadListener() {
            @Override // com.miui.zeus.mimo.sdk.BannerAd.BannerLoadListener
            public void onBannerAdLoadSuccess() {
            }

            @Override // com.miui.zeus.mimo.sdk.BannerAd.BannerLoadListener
            public void onAdLoadFailed(int errorCode, String error) {
            }
        });
    }

    public static void showBanner() {
        // Renders into the top banner container built by initAd; none of these callbacks change
        // any state.
        bannerAd.showAd(activity, mBannerContainer, new BannerAd.BannerInteractionListener() {
            @Override // com.miui.zeus.mimo.sdk.BannerAd.BannerInteractionListener
            public void onAdShow() {
            }

            @Override // com.miui.zeus.mimo.sdk.BannerAd.BannerInteractionListener
            public void onAdClick() {
            }

            @Override // com.miui.zeus.mimo.sdk.BannerAd.BannerInteractionListener
            public void onAdDismiss() {
            }

            @Override // com.miui.zeus.mimo.sdk.BannerAd.BannerInteractionListener
            public void onRenderSuccess() {
            }

            @Override // com.miui.zeus.mimo.sdk.BannerAd.BannerInteractionListener
            public void onRenderFail(int errorCode, String error) {
            }
        });
    }

    public static void destroyBanner() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    /**
     * Success sets isInterLoaded and restores the budget to 5; failure retries immediately from
     * the callback while reloadInterAdTimes is above 0.
     */
    public static void loadInterAd() {
        ADParams adParams = new ADParams.Builder().setUpId(interstitialPosId).build();
        interstitialAd.loadAd(adParams, new InterstitialAd.InterstitialAdLoadListener() {
            @Override // com.miui.zeus.mimo.sdk.InterstitialAd.InterstitialAdLoadListener
            public void onAdLoadSuccess() {
                Log.d(AdsManager.TAG, "----------------loadInterAd  广告加载成功!!!");
                XiaomiAdSdk.isInterLoaded = true;
                XiaomiAdSdk.reloadInterAdTimes = 5;
            }

            @Override // com.miui.zeus.mimo.sdk.InterstitialAd.InterstitialAdLoadListener
            public void onAdLoadFailed(int errorCode, String error) {
                Log.d(AdsManager.TAG, "----------------loadInterAd  广告加载失败!!!  " + error + " errorCode:" + errorCode);
                if (XiaomiAdSdk.reloadInterAdTimes > 0) {
                    XiaomiAdSdk.reloadInterAdTimes--;
                    XiaomiAdSdk.loadInterAd();
                }
            }

            @Override // com.miui.zeus.mimo.sdk.InterstitialAd.InterstitialAdLoadListener
            public void onAdRequestSuccess() {
            }
        });
    }

    public static void destroyInterAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * When nothing is cached this call only starts a load and shows nothing, so the caller has to
     * call again after the load succeeds.
     */
    public static void showInterAd() {
        if (!isInterLoaded) {
            loadInterAd();
        } else {
            interstitialAd.showAd(activity, new InterstitialAd.InterstitialAdInteractionListener() {
                @Override // com.miui.zeus.mimo.sdk.InterstitialAd.InterstitialAdInteractionListener
                public void onRenderFail(int errorCode, String errorString) {
                    // A render failure clears isInterLoaded and loads a fresh ad, as closing does,
                    // so the next call does not retry the broken one.
                    Log.d(AdsManager.TAG, "----------------showInterAd  广告渲染失败!!!");
                    XiaomiAdSdk.isInterLoaded = false;
                    XiaomiAdSdk.loadInterAd();
                }

                @Override // com.miui.zeus.mimo.sdk.InterstitialAd.InterstitialAdInteractionListener
                public void onAdShow() {
                }

                @Override // com.miui.zeus.mimo.sdk.InterstitialAd.InterstitialAdInteractionListener
                public void onAdClosed() {
                    // Clearing the flag before reloading keeps the next show from reusing the
                    // spent ad while the new one loads.
                    XiaomiAdSdk.isInterLoaded = false;
                    XiaomiAdSdk.loadInterAd();
                }

                @Override // com.miui.zeus.mimo.sdk.InterstitialAd.InterstitialAdInteractionListener
                public void onAdClick() {
                }

                @Override // com.miui.zeus.mimo.sdk.InterstitialAd.InterstitialAdInteractionListener
                public void onVideoStart() {
                }

                @Override // com.miui.zeus.mimo.sdk.InterstitialAd.InterstitialAdInteractionListener
                public void onVideoPause() {
                }

                @Override // com.miui.zeus.mimo.sdk.InterstitialAd.InterstitialAdInteractionListener
                public void onVideoResume() {
                }

                @Override // com.miui.zeus.mimo.sdk.InterstitialAd.InterstitialAdInteractionListener
                public void onVideoEnd() {
                }
            });
        }
    }

    /**
     * Same cycle as loadInterAd, with its own budget of 5 that is reset on success.
     */
    public static void loadRewardAd() {
        ADParams adParams = new ADParams.Builder().setUpId(rewardPosId).build();
        rewardVideoAd.loadAd(adParams, new RewardVideoAd.RewardVideoLoadListener() {
            @Override // com.miui.zeus.mimo.sdk.RewardVideoAd.RewardVideoLoadListener
            public void onAdLoadSuccess() {
                XiaomiAdSdk.isRewardLoaded = true;
                XiaomiAdSdk.reloadRewardAdTimes = 5;
                Log.d(AdsManager.TAG, "----------------loadRewardAd  广告加载成功!!!");
            }

            @Override // com.miui.zeus.mimo.sdk.RewardVideoAd.RewardVideoLoadListener
            public void onAdLoadFailed(int errorCode, String error) {
                Log.d(AdsManager.TAG, "----------------loadRewardAd  广告加载失败!!!  " + error + " errorCode:" + errorCode);
                if (XiaomiAdSdk.reloadRewardAdTimes > 0) {
                    XiaomiAdSdk.reloadRewardAdTimes--;
                    XiaomiAdSdk.loadRewardAd();
                }
            }

            @Override // com.miui.zeus.mimo.sdk.RewardVideoAd.RewardVideoLoadListener
            public void onAdRequestSuccess() {
            }
        });
    }

    static void destroyRewardAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }

    /**
     * The result reaches the game through onAdDismissed, or as a failure through onAdFailed. If
     * nothing is cached, neither AdsManager.onADSuccess nor onADFail is called; a load starts
     * instead.
     */
    public static void showRewardAd() {
        if (!isRewardLoaded) {
            loadRewardAd();
        } else {
            rewardVideoAd.showAd(activity, new RewardVideoAd.RewardVideoInteractionListener() {
                @Override // com.miui.zeus.mimo.sdk.RewardVideoAd.RewardVideoInteractionListener
                public void onAdFailed(String error) {
                    AdsManager.onADFail();
                    XiaomiAdSdk.isRewardLoaded = false;
                    XiaomiAdSdk.loadRewardAd();
                }

                @Override // com.miui.zeus.mimo.sdk.RewardVideoAd.RewardVideoInteractionListener
                public void onAdPresent() {
                }

                @Override // com.miui.zeus.mimo.sdk.RewardVideoAd.RewardVideoInteractionListener
                public void onAdClick() {
                }

                @Override // com.miui.zeus.mimo.sdk.RewardVideoAd.RewardVideoInteractionListener
                public void onVideoSkip() {
                }

                @Override // com.miui.zeus.mimo.sdk.RewardVideoAd.RewardVideoInteractionListener
                public void onVideoComplete() {
                }

                @Override // com.miui.zeus.mimo.sdk.RewardVideoAd.RewardVideoInteractionListener
                public void onAdDismissed() {
                    // Success is reported only if onReward fired before dismissal; a video closed
                    // without onReward reports failure.
                    if (XiaomiAdSdk.isRewarded) {
                        AdsManager.onADSuccess();
                    } else {
                        AdsManager.onADFail();
                    }
                    // Both flags reset before the next load, so the new ad starts unrewarded and
                    // is not shown until it loads.
                    XiaomiAdSdk.isRewardLoaded = false;
                    XiaomiAdSdk.isRewarded = false;
                    XiaomiAdSdk.loadRewardAd();
                }

                @Override // com.miui.zeus.mimo.sdk.RewardVideoAd.RewardVideoInteractionListener
                public void onReward() {
                    XiaomiAdSdk.isRewarded = true;
                }

                @Override // com.miui.zeus.mimo.sdk.RewardVideoAd.RewardVideoInteractionListener
                public void onPicAdEnd() {
                }

                @Override // com.miui.zeus.mimo.sdk.RewardVideoAd.RewardVideoInteractionListener
                public void onVideoStart() {
                }

                @Override // com.miui.zeus.mimo.sdk.RewardVideoAd.RewardVideoInteractionListener
                public void onVideoPause() {
                }
            });
        }
    }

    /**
     * Has the largest retry budget, 10, and every successful load calls AdsManager.ShowAd(3).
     */
    public static void loadSplashAd() {
        ADParams adParams = new ADParams.Builder().setUpId(splashPosId).build();
        splashAd.loadAd(adParams, new SplashAd.SplashAdLoadListener() {
            @Override // com.miui.zeus.mimo.sdk.SplashAd.SplashAdLoadListener
            public void onAdLoaded() {
                Log.d(AdsManager.TAG, "----------------loadSplashAd  广告加载成功!!!  ");
                XiaomiAdSdk.isSplashLoaded = true;
                XiaomiAdSdk.reloadSplashAdTimes = 10;
                AdsManager.ShowAd(3);
            }

            @Override // com.miui.zeus.mimo.sdk.SplashAd.SplashAdLoadListener
            public void onAdLoadFailed(int errorCode, String error) {
                Log.d(AdsManager.TAG, "----------------loadSplashAd  广告加载失败!!!  " + error + " errorCode:" + errorCode);
                if (XiaomiAdSdk.reloadSplashAdTimes > 0) {
                    XiaomiAdSdk.reloadSplashAdTimes--;
                    XiaomiAdSdk.loadSplashAd();
                }
            }

            @Override // com.miui.zeus.mimo.sdk.SplashAd.SplashAdLoadListener
            public void onAdRequestSuccess() {
            }
        });
    }

    public static void destroySplashAd() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    public static void showSplashAd() {
        if (!isSplashLoaded) {
            loadSplashAd();
        } else {
            // Shows into the full-screen container. Dismissal and a render failure only clear
            // isSplashLoaded and do not preload, so the next call here starts a load rather than
            // showing.
            splashAd.showAd(mSplashContainer, new SplashAd.SplashAdInteractionListener() {
                @Override // com.miui.zeus.mimo.sdk.SplashAd.SplashAdInteractionListener
                public void onAdShow() {
                    Log.d(AdsManager.TAG, "----------------showSplashAd  广告展示!!!");
                }

                @Override // com.miui.zeus.mimo.sdk.SplashAd.SplashAdInteractionListener
                public void onAdClick() {
                }

                @Override // com.miui.zeus.mimo.sdk.SplashAd.SplashAdInteractionListener
                public void onAdDismissed() {
                    XiaomiAdSdk.isSplashLoaded = false;
                }

                @Override // com.miui.zeus.mimo.sdk.SplashAd.SplashAdInteractionListener
                public void onAdRenderFailed() {
                    Log.d(AdsManager.TAG, "----------------showSplashAd  广告渲染失败!!!");
                    XiaomiAdSdk.isSplashLoaded = false;
                }
            });
        }
    }

    public static void loadNativeAd() {
        // Requests a template ad with setAdSize(300, 0); the retry cycle matches the other types
        // with a budget of 5.
        ADParams adParams = new ADParams.Builder().setUpId(nativePosId).setAdSize(300, 0).build();
        templateAd.loadAd(adParams, new TemplateAd.TemplateAdLoadListener() {
            @Override // com.miui.zeus.mimo.sdk.TemplateAd.TemplateAdLoadListener
            public void onAdLoaded() {
                XiaomiAdSdk.isNativeLoaded = true;
                XiaomiAdSdk.reloadNativeAdTimes = 5;
                Log.d(AdsManager.TAG, "----------------loadNativeAd  加载成功!!!");
            }

            @Override // com.miui.zeus.mimo.sdk.TemplateAd.TemplateAdLoadListener
            public void onAdLoadFailed(int errorCode, String errorString) {
                Log.d(AdsManager.TAG, "----------------loadNativeAd  加载失败!!!  " + errorString + " errorCode:" + errorCode);
                if (XiaomiAdSdk.reloadNativeAdTimes > 0) {
                    XiaomiAdSdk.reloadNativeAdTimes--;
                    XiaomiAdSdk.loadNativeAd();
                }
            }
        });
    }

    public static void destroyNativeAd() {
        if (templateAd != null) {
            templateAd.destroy();
        }
    }

    public static void showNativeAd() {
        if (!isNativeLoaded) {
            loadNativeAd();
        } else {
            // The ad goes into the fixed 960 by 540 container; dismissal and a render failure clear
            // isNativeLoaded and immediately preload the next one.
            templateAd.showAd(mNativeContainer, new TemplateAd.TemplateAdInteractionListener() {
                @Override // com.miui.zeus.mimo.sdk.TemplateAd.TemplateAdInteractionListener
                public void onAdShow() {
                }

                @Override // com.miui.zeus.mimo.sdk.TemplateAd.TemplateAdInteractionListener
                public void onAdClick() {
                    Log.d(AdsManager.TAG, "----------------showNativeAd  广告被点击!!!");
                }

                @Override // com.miui.zeus.mimo.sdk.TemplateAd.TemplateAdInteractionListener
                public void onAdRenderFailed(int errorCode, String errorString) {
                    Log.d(AdsManager.TAG, "----------------showNativeAd  广告渲染失败!!!  " + errorString + "  errorCode:" + errorCode);
                    XiaomiAdSdk.isNativeLoaded = false;
                    XiaomiAdSdk.loadNativeAd();
                }

                @Override // com.miui.zeus.mimo.sdk.TemplateAd.TemplateAdInteractionListener
                public void onAdDismissed() {
                    XiaomiAdSdk.isNativeLoaded = false;
                    XiaomiAdSdk.loadNativeAd();
                }
            });
        }
    }
}
