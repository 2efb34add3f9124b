/*
 * Stand-in for the game-centre SDK, which no registry serves; it is not the sign-in service. It
 * keeps the player's privacy consent in the app's preferences and answers login and exit from
 * dialogs on the activity, on the UI thread, when the player presses their buttons.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class MiCommplatform {
    private static final int LOGIN_SUCCESS = 0;
    private static final int LOGIN_CANCELLED = -12;
    private static final int LOGIN_FAILED = -102;
    private static final int LOGIN_RUNNING = -18006;
    private static final int EXIT_CONFIRMED = 10001;
    private static final int EXIT_CANCELLED = 10002;
    private static final String PREFS = "gamecenter";
    private static final String AGREED = "privacy_agreed";
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private AlertDialog loginDialog;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(AGREED, true).apply();
    }

    /**
     * This stub signs in no account: whatever is typed is returned as the account, and consent
     * comes from its own preferences file, unlike the game-centre SDK, which signs in through its
     * account service.
     */
    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        if (!activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(AGREED, false)) {
            listener.finishLoginProcess(LOGIN_FAILED, null);
            return;
        }
        if (loginDialog != null && loginDialog.isShowing()) {
            listener.finishLoginProcess(LOGIN_RUNNING, null);
            return;
        }
        final EditText account = new EditText(activity);
        account.setHint("账号");
        loginDialog = new AlertDialog.Builder(activity).setTitle("登录").setView(account).setCancelable(false)
                .setPositiveButton("登录", (dialog, which) ->
                        listener.finishLoginProcess(LOGIN_SUCCESS, new MiAccountInfo(account.getText().toString())))
                .setNegativeButton("取消", (dialog, which) -> listener.finishLoginProcess(LOGIN_CANCELLED, null))
                .show();
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？").setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> listener.onExit(EXIT_CONFIRMED))
                .setNegativeButton("取消", (dialog, which) -> listener.onExit(EXIT_CANCELLED))
                .show();
    }
}
