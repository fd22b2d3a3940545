/*
 * Stand-in for the Xiaomi game center SDK (a sign-in service that is not rebuilt here): written
 * from this project's calls, it signs nobody in and asks before the game exits.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class MiCommplatform {
    /** onExit code for a confirmed exit; cancelling answers EXIT_CANCELLED. */
    public static final int EXIT_CONFIRMED = 10001;
    public static final int EXIT_CANCELLED = 10003;
    /** finishLoginProcess code: no account can sign in through this stand-in. */
    public static final int LOGIN_NO_ACCOUNT = -1;

    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(LOGIN_NO_ACCOUNT, null);
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(EXIT_CONFIRMED);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(EXIT_CANCELLED);
                    }
                })
                .show();
    }
}
