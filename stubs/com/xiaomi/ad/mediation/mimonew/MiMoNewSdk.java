/*
 * Stand-in for the Xiaomi ad SDK's entry point (an ad service that is not rebuilt here): written
 * from this project's calls, it only lets the ad code run.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    /** Succeeds for a non-empty appId and fails with code -1 otherwise. */
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config, IMediationConfigInitListener listener) {
        if (appId != null && !appId.isEmpty()) listener.onSuccess();
        else listener.onFailed(-1);
    }
}
