/*
 * The start: plays the game engine's and a player's part under Robolectric and prints what the
 * player would see after each step. It asserts nothing. Run: mvn -q test -Dtest=GameEngineExample
 */
package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import com.adsdk.AdsManager;
import com.syrivio.XiaomiSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameEngineExample {
    /**
     * The activity's content view; print reads its children 0, 1 and 2 as the banner, splash and
     * native containers.
     */
    private ViewGroup containers;

    @Test
    public void play() {
        // setup() runs create, start and resume, so MainActivity has already started the ad SDK
        // and the splash is showing in child 1.
        containers = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.content);
        print("game started");
        press(containers.getChildAt(1), "跳过");
        print("splash skipped");

        // Consent must be stored before login, or login fails with a toast and no dialog.
        XiaomiSdk.AgreePrivacy();
        XiaomiSdk.login();
        print("privacy agreed, login asked");
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("player-1");
        // 登录 is the positive button; it reports success with the account text set just above.
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        print("account player-1 typed, 登录 pressed");

        AdsManager.ShowAd(0);
        print("ShowAd(0) banner (its pos id is empty, so none loads)");
        AdsManager.ShowAd(1);
        print("ShowAd(1) interstitial");
        // Closes the interstitial through its only button, 关闭, before the reward video opens its
        // own dialog.
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        AdsManager.ShowAd(2);
        print("interstitial closed, ShowAd(2) reward video");
        // The positive button is 看完, so the reward toast follows.
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        print("reward video watched to the end");
        AdsManager.ShowAd(3);
        print("ShowAd(3) splash");
        // Child 1 is the splash container again; 跳过 dismisses it.
        press(containers.getChildAt(1), "跳过");
        AdsManager.ShowAd(4);
        print("splash skipped, ShowAd(4) native");
        // Child 2 holds the native panel, which its 关闭 button closes.
        press(containers.getChildAt(2), "关闭");
        print("native closed");

        XiaomiSdk.ExitGame();
        print("exit asked");
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        // Robolectric's ShadowProcess records the kill instead of ending the test run, so it can
        // be printed.
        System.out.println("退出 pressed: process killed = " + ShadowProcess.wasKilled(Process.myPid()));
    }

    private void print(String step) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("== " + step);
        System.out.println("   toast:     " + ShadowToast.getTextOfLatestToast());
        // A dialog that has been closed is still the latest one, so isShowing decides whether its
        // texts are printed.
        System.out.println("   dialog:    " + (dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "none"));
        String[] names = {"banner", "splash", "native"};
        for (int i = 0; i < names.length; i++) {
            // Pads each name to ten columns: banner has 6 letters, so 4 spaces follow it.
            System.out.println("   " + names[i] + ":" + " ".repeat(10 - names[i].length()) + texts(containers.getChildAt(i)));
        }
    }

    /** The texts a view shows, buttons in brackets. */
    private static String texts(View view) {
        // Invisible or gone views add nothing, and neither do their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Button is checked before TextView because Button extends TextView; in the other order
        // buttons would print without brackets.
        if (view instanceof android.widget.Button) {
            return "[" + ((TextView) view).getText() + "] ";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : text + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static void press(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Matching is by contained text; if nothing matches, get(0) throws and the run stops.
        found.get(0).performClick();
    }

    private static void pressDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // AlertDialog delivers button clicks as messages on the main looper, so idling it runs the
        // listener and the dismissal before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
