/*
 * Connects the game to the game center SDK. initChannel reports the user's consent and, three
 * seconds later, starts a login whose result is only logged. exitGame runs the SDK's exit flow.
 */
package com.orange.xiaomi;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.melrevex.base.PJYTools;
import com.melrevex.base.baseclass.PJYBaseChannel;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class PJYZChannel extends PJYBaseChannel {
    public PJYZChannel() {
    }

    @Override
    public void initChannel(final Activity act) {
        Log.d(PJYTools.TAG, "XIAOMI initChannel");
        // Consent is reported before any login call is made.
        MiCommplatform.getInstance().onUserAgreed(act);
        // new Handler() binds to the calling thread's Looper, so initChannel must run on a thread
        // that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                MiCommplatform.getInstance().miLogin(act, new OnLoginProcessListener() {
                    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                        Log.d(PJYTools.TAG, "XIAOMI LOGIN RESULT CODE = " + code);
                    }
                });
            }
        }, 3000);

    }

    @Override
    public void onResume(final Activity act) {

    }

    @Override
    public void onPause(final Activity act) {

    }


    @Override
    public void onDestroy(final Activity act) {

    }

    @Override
    public void moreAction() {

    }

    @Override
    public void exitGame(final Activity act) {
        Log.d(PJYTools.TAG, "XIAOMI exitGame");
        MiCommplatform.getInstance().miAppExit(act, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Any other code leaves the process running.
                if (code == 10001) {
                    // 请在确定退出游戏或退出页面展示后结束游戏进程
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }
}
