/*
 * Declares what every platform ad manager provides: an init that reports its result, reading of
 * the ad config, permission handling, and the opening and readiness checks for splash, reward,
 * banner and interstitial ads. The app id, media id and ad units sit in public fields that
 * subclasses fill and share with callers.
 */
package com.melrevex.base.baseclass;

import android.app.Activity;
import android.widget.FrameLayout;

import com.melrevex.base.PJYAdListener;
import com.melrevex.base.PJYInitListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent of each platform's ad manager. PJYAdManager creates the subclass named in the app's
 * settings by reflection, so a subclass needs a public no-argument constructor.
 */
public abstract class PJYBaseAdManager {
    public String appId;
    public String mediaId;
    /**
     * Holds the units parseAdConfigFile builds; in MainActivityTest the xiaomi manager gets one
     * unit per known type.
     */
    public List<PJYBaseAd> mAdList = new ArrayList<>();

    public abstract void init(Activity act, PJYInitListener listener);

    public abstract void parseAdConfigFile(Activity act);

    public abstract void requestPermissions(Activity act);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void checkAd(Activity act);

    public abstract void openSplash(Activity act, FrameLayout splashView, PJYAdListener adListener);

    public abstract void openReward(Activity act, PJYAdListener adListener);

    public abstract boolean isRewardReady(Activity act);

    public abstract boolean isInsReady(Activity act);

    public abstract void openBanner(Activity act, FrameLayout bannerView, PJYAdListener adListener);

    public abstract void openIns(Activity act, PJYAdListener adListener);
}
