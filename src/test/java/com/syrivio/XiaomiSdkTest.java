/*
 * Tests XiaomiSdk's login and exit against the stub game-centre dialogs: login needs stored
 * consent, each result shows its toast, only a success starts the analytics session, and only the
 * confirmed exit kills the process. Each test builds MainActivity first so that a current activity
 * exists for toasts and dialogs.
 */
package com.syrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;

import com.game.MainActivity;
import com.sdk.TalkingData_Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XiaomiSdkTest {
    @Before
    public void startGame() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Also used by XiaomiAdSdkTest: clicks a button of the latest dialog, then idles the main
     * looper so the click listener it posts has run.
     */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginNeedsPrivacyConsent() {
        XiaomiSdk.login();
        // A fresh app has no consent stored, so login fails at once with no dialog.
        assertEquals("登陆失败", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        XiaomiSdk.AgreePrivacy();
        XiaomiSdk.login();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        press(AlertDialog.BUTTON_NEGATIVE);
    }

    @Test
    public void loginAnswersEachCode() {
        XiaomiSdk.AgreePrivacy();
        XiaomiSdk.login();
        // A second call while the dialog shows answers with the toast for the running code.
        XiaomiSdk.login();
        assertEquals("正在执行，请不要重复操作", ShadowToast.getTextOfLatestToast());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        // Cancelling does not start the analytics session.
        assertTrue(ShadowLog.getLogsForTag(TalkingData_Home.TAG).isEmpty());

        XiaomiSdk.login();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("player-1");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // Success logs the analytics start once.
        assertEquals(1, ShadowLog.getLogsForTag(TalkingData_Home.TAG).size());
    }

    @Test
    public void exitKillsTheProcessOnlyWhenConfirmed() {
        XiaomiSdk.ExitGame();
        press(AlertDialog.BUTTON_NEGATIVE);
        // 取消 leaves the process alive; 退出 below kills it.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        XiaomiSdk.ExitGame();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
