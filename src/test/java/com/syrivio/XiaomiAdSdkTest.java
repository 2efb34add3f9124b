/*
 * Drives XiaomiAdSdk under Robolectric through the stub ads: each test resets its static pos ids
 * and flags, builds MainActivity so init runs, presses the stub panels' and dialogs' buttons, and
 * checks container child counts, the latest dialog and toast, and AdsManager's log lines. A stub
 * load succeeds exactly when the pos id is non-empty, so emptying a pos id is how a test forces
 * failed loads.
 */
package com.syrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.ViewGroup;

import com.adsdk.AdsManager;
import com.game.MainActivity;
import com.game.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XiaomiAdSdkTest {
    private MainActivity activity;

    /** XiaomiAdSdk's state is static and outlives a test: put back what the first commit starts with. */
    @Before
    public void startGame() {
        XiaomiAdSdk.destroyBanner();
        // An empty banner pos id makes the stub's load fail, so no test has a banner unless it
        // sets an id.
        XiaomiAdSdk.bannerPosId = "";
        XiaomiAdSdk.interstitialPosId = "YOUR_INTERSTITIAL_POS_ID";
        XiaomiAdSdk.splashPosId = "YOUR_SPLASH_POS_ID";
        XiaomiAdSdk.isInterLoaded = false;
        XiaomiAdSdk.isRewardLoaded = false;
        XiaomiAdSdk.isSplashLoaded = false;
        XiaomiAdSdk.isNativeLoaded = false;
        AdsManager.isAdSdkInited = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Presses the button of the placeholder that the container shows. */
    private static void close(ViewGroup container) {
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
    }

    /**
     * Counts lines under AdsManager's tag that contain text; tests take a count before an action
     * and compare after, since lines from setup are in the log too.
     */
    private static long logs(String text) {
        return ShadowLog.getLogsForTag(AdsManager.TAG).stream().filter(log -> log.msg.contains(text)).count();
    }

    @Test
    public void startInitialisesAdsAndShowsTheSplash() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(activity, MainActivity.activity);
        assertSame(activity, XiaomiAdSdk.activity);
        assertEquals(3, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertTrue(AdsManager.isAdSdkInited);
        // Init preloads these three; the banner has an empty pos id, and the splash is shown at
        // once instead.
        assertTrue(XiaomiAdSdk.isInterLoaded && XiaomiAdSdk.isRewardLoaded && XiaomiAdSdk.isNativeLoaded);
        assertEquals(1, XiaomiAdSdk.mSplashContainer.getChildCount());
    }

    @Test
    public void bannerShowsOnlyOnceLoadedWithAPosIdAndDestroyRemovesIt() {
        // With the empty pos id the load fails, so the show adds nothing to the container.
        XiaomiAdSdk.loadBanner();
        XiaomiAdSdk.showBanner();
        assertEquals(0, XiaomiAdSdk.mBannerContainer.getChildCount());

        XiaomiAdSdk.bannerPosId = "banner";
        XiaomiAdSdk.loadBanner();
        XiaomiAdSdk.showBanner();
        assertEquals(1, XiaomiAdSdk.mBannerContainer.getChildCount());
        XiaomiAdSdk.destroyBanner();
        assertEquals(0, XiaomiAdSdk.mBannerContainer.getChildCount());
    }

    @Test
    public void interstitialShowsWhenLoadedElseLoadsAndPreloadsOnClose() {
        // Not loaded: the first show opens no dialog but starts a load that sets the flag.
        XiaomiAdSdk.isInterLoaded = false;
        XiaomiAdSdk.showInterAd();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(XiaomiAdSdk.isInterLoaded);

        XiaomiAdSdk.destroyInterAd();
        // After a destroy the same holds: the first call loads, and only the second opens the
        // dialog.
        XiaomiAdSdk.showInterAd();
        XiaomiAdSdk.showInterAd();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Counted before closing, so the one extra success line below is the preload that the
        // close starts.
        long loads = logs("loadInterAd  广告加载成功");
        XiaomiSdkTest.press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals(loads + 1, logs("loadInterAd  广告加载成功"));
        assertTrue(XiaomiAdSdk.isInterLoaded);
    }

    @Test
    public void rewardVideoReportsWatchedFailedToShowAndClosedEarly() {
        // Preloaded at init, so this shows; the positive button 看完 gives the reward toast, and the
        // ad is loaded again afterwards.
        AdsManager.ShowAd(2);
        XiaomiSdkTest.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("获得奖励", ShadowToast.getTextOfLatestToast());
        assertTrue(XiaomiAdSdk.isRewardLoaded);

        XiaomiAdSdk.destroyRewardAd();
        // A destroyed reward video gives the no-reward toast at once and is loaded again for the
        // next call.
        AdsManager.ShowAd(2);
        assertEquals("视频未看完，未获得奖励", ShadowToast.getTextOfLatestToast());
        assertTrue(XiaomiAdSdk.isRewardLoaded);

        AdsManager.ShowAd(2);
        // Negative is 关闭: closing early gives the no-reward toast and leaves isRewarded false.
        XiaomiSdkTest.press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("视频未看完，未获得奖励", ShadowToast.getTextOfLatestToast());
        assertFalse(XiaomiAdSdk.isRewarded);
    }

    @Test
    public void splashDismissalOnlyClearsTheFlag() {
        // Skipping the startup splash empties its container and clears isSplashLoaded.
        close(XiaomiAdSdk.mSplashContainer);
        assertEquals(0, XiaomiAdSdk.mSplashContainer.getChildCount());
        assertFalse(XiaomiAdSdk.isSplashLoaded);

        XiaomiAdSdk.showSplashAd();
        assertEquals(1, XiaomiAdSdk.mSplashContainer.getChildCount());
        XiaomiAdSdk.destroySplashAd();
        assertEquals(0, XiaomiAdSdk.mSplashContainer.getChildCount());
        // Two calls after a destroy leave one panel, not two.
        XiaomiAdSdk.showSplashAd();
        XiaomiAdSdk.showSplashAd();
        assertEquals(1, XiaomiAdSdk.mSplashContainer.getChildCount());
    }

    @Test
    public void nativeShowsInItsBoxAndPreloadsOnDismissal() {
        AdsManager.ShowAd(4);
        assertEquals(960, XiaomiAdSdk.mNativeContainer.getLayoutParams().width);
        assertEquals(1, XiaomiAdSdk.mNativeContainer.getChildCount());
        close(XiaomiAdSdk.mNativeContainer);
        assertEquals(0, XiaomiAdSdk.mNativeContainer.getChildCount());
        // Dismissal starts a preload, so the flag is true again.
        assertTrue(XiaomiAdSdk.isNativeLoaded);

        XiaomiAdSdk.destroyNativeAd();
        XiaomiAdSdk.showNativeAd();
        // As with the splash, two calls after a destroy give a single panel.
        XiaomiAdSdk.showNativeAd();
        assertEquals(1, XiaomiAdSdk.mNativeContainer.getChildCount());
    }

    @Test
    public void showAdDispatchesByTypeOnlyAfterInit() {
        XiaomiAdSdk.bannerPosId = "banner";
        XiaomiAdSdk.loadBanner();
        // A loadable banner and an empty splash container, so anything found below could only have
        // come from ShowAd.
        close(XiaomiAdSdk.mSplashContainer);
        // Reset after setup, because MainActivity's init had set it.
        AdsManager.isAdSdkInited = false;
        for (int type = 0; type <= 4; type++) {
            AdsManager.ShowAd(type);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(XiaomiAdSdk.isSplashLoaded);
        assertEquals(0, XiaomiAdSdk.mBannerContainer.getChildCount() + XiaomiAdSdk.mSplashContainer.getChildCount()
                + XiaomiAdSdk.mNativeContainer.getChildCount());

        // With the flag on, each type reaches its own ad: 0 banner, 1 interstitial dialog, 2
        // reward dialog, 3 splash, 4 native.
        AdsManager.isAdSdkInited = true;
        AdsManager.ShowAd(0);
        assertEquals(1, XiaomiAdSdk.mBannerContainer.getChildCount());
        AdsManager.ShowAd(1);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        XiaomiSdkTest.press(AlertDialog.BUTTON_POSITIVE);
        AdsManager.ShowAd(2);
        XiaomiSdkTest.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("获得奖励", ShadowToast.getTextOfLatestToast());
        AdsManager.ShowAd(3);
        assertEquals(1, XiaomiAdSdk.mSplashContainer.getChildCount());
        AdsManager.ShowAd(4);
        assertEquals(1, XiaomiAdSdk.mNativeContainer.getChildCount());
    }

    @Test
    public void destroyAdsReleasesAllButTheBanner() {
        XiaomiAdSdk.bannerPosId = "banner";
        XiaomiAdSdk.loadBanner();
        XiaomiAdSdk.showBanner();
        XiaomiAdSdk.showNativeAd();
        // The test expects splash, native, interstitial and reward to be released while the shown
        // banner stays.
        XiaomiAdSdk.destroyAds();
        assertEquals(0, XiaomiAdSdk.mSplashContainer.getChildCount() + XiaomiAdSdk.mNativeContainer.getChildCount());
        assertEquals(1, XiaomiAdSdk.mBannerContainer.getChildCount());
        XiaomiAdSdk.showInterAd();
        XiaomiAdSdk.showRewardAd();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void failedLoadsRetryWithinTheTypeBudgetUntilASuccessRestoresIt() {
        XiaomiAdSdk.interstitialPosId = "";
        // An empty pos id fails every try: six failure lines are one try and five retries, after
        // which the counter is 0.
        XiaomiAdSdk.loadInterAd();
        assertEquals(6, logs("loadInterAd  广告加载失败"));
        assertEquals(0, XiaomiAdSdk.reloadInterAdTimes);
        XiaomiAdSdk.interstitialPosId = "inter";
        // A success puts the interstitial counter back to 5.
        XiaomiAdSdk.loadInterAd();
        assertEquals(5, XiaomiAdSdk.reloadInterAdTimes);

        XiaomiAdSdk.splashPosId = "";
        XiaomiAdSdk.loadSplashAd();
        // The splash budget is ten retries: eleven failure lines, and the counter ends at 0.
        assertEquals(11, logs("loadSplashAd  广告加载失败"));
        assertEquals(0, XiaomiAdSdk.reloadSplashAdTimes);
    }
}
