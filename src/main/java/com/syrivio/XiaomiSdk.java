/*
 * Bridges game actions to the MiCommplatform game-centre SDK: privacy consent, login and exit each
 * fetch its singleton and return silently when it is null. Login results reach the player as
 * toasts, and only a successful login starts TalkingData_Home. Exit ends the process only for one
 * callback code.
 */
package com.syrivio;

import android.app.Application;

import com.game.MainActivity;
import com.game.MyApplication;
import com.sdk.SdkManager;
import com.sdk.TalkingData_Home;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class XiaomiSdk {
    public static void app_init(Application application) {
    }

    public static void AgreePrivacy() {
        if (MiCommplatform.getInstance() == null) {
            return;
        }
        // Uses MyApplication's current activity, whereas login and exit use MainActivity.activity.
        MiCommplatform.getInstance().onUserAgreed(MyApplication.getCurrentActivity());
    }

    public static void login() {
        if (MiCommplatform.getInstance() == null) {
            return;
        }
        MiCommplatform.getInstance().miLogin(MainActivity.activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo info) {
                // -102 and any unlisted code show the login-failed toast, -18006 warns that a
                // login is already running, and -12 reports cancellation; none of these start
                // anything.
                switch (code) {
                    case -102:
                        SdkManager.toast("登陆失败");
                        return;
                    case -18006:
                        SdkManager.toast("正在执行，请不要重复操作");
                        return;
                    case -12:
                        SdkManager.toast("取消登录");
                        return;
                    // Only this branch starts TalkingData_Home, after the success toast.
                    case 0:
                        info.getUid();
                        SdkManager.toast("登陆成功");
                        TalkingData_Home.Start();
                        return;
                    default:
                        SdkManager.toast("登陆失败");
                        return;
                }
            }
        });
    }

    public static void ExitGame() {
        if (MiCommplatform.getInstance() == null) {
            return;
        }
        MiCommplatform.getInstance().miAppExit(MainActivity.activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only code 10001 kills the process; any other code returns and the game keeps
                // running.
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }
}
