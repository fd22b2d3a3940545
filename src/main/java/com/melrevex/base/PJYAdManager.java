/*
 * Runs a pluggable ad back end as one shared instance. init loads a PJYBaseAdManager subclass by
 * name through reflection and starts it. The back end's init callback sets mIsInitSuccess, and
 * every show call checks that flag. Banner and splash calls inflate an overlay layer, attach it to
 * the activity on the UI thread and hand a container from it to the back end; the back end's
 * onClose removes the layer again. Reward and interstitial calls pass straight through, and
 * interstitials are limited to one per 10 seconds. mActivity, set by init, is used by the hide
 * methods and the interstitial limit, so init must run first.
 */
package com.melrevex.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.orange.core.R;
import com.melrevex.base.baseclass.PJYBaseAdManager;

import java.util.Timer;
import java.util.TimerTask;

public class PJYAdManager {
    private static Timer timer = new Timer();
    private static PJYAdManager mSingleton = null;

    public Activity mActivity;
    private RelativeLayout mBannerLayer = null;
    private RelativeLayout mSplashLayer = null;
    /**
     * Set from the back end's init callback, which may come after init returns; it stays false
     * when init throws.
     */
    public boolean mIsInitSuccess = false;
    public PJYBaseAdManager mBaseAdManager = null;

    public static PJYAdManager getInstance() {
        if (mSingleton == null) {
            synchronized (PJYAdManager.class) {
                if (mSingleton == null) {
                    mSingleton = new PJYAdManager();
                }
            }
        }
        return mSingleton;
    }

    public void init(final Activity act) {
        mActivity = act;

        try {
            // The class name comes from PJYTools.getReflectionAdManager, and the class must extend
            // PJYBaseAdManager and have a public no-argument constructor. On a first call, any
            // failure here or inside the back end's init lands in the catch below with
            // mIsInitSuccess still false, so the show calls return early.
            mBaseAdManager = (PJYBaseAdManager) PJYAdManager.class.getClassLoader().loadClass(PJYTools.getReflectionAdManager(act)).newInstance();
            mBaseAdManager.init(act, new PJYInitListener() {
                @Override
                public void initResult(boolean isSuccess) {
                    mIsInitSuccess = isSuccess;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(PJYTools.TAG, "INIT ERRIR = " + e.getMessage());
        }
    }

    public void showBanner(Activity act) {
        showBanner(act, PJYBannerLocation.Bottom);
    }

    /**
     * The layer is inflated from mActivity and attached to it, while act goes only to openBanner.
     */
    public void showBanner(Activity act, PJYBannerLocation location) {

        if (mBaseAdManager == null) return;
        if (!mIsInitSuccess) return;
        hiddenBanner();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // A subject of 0 clears CENTER_HORIZONTAL, which leaves ALIGN_PARENT_BOTTOM on a layer
        // that fills its parent.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);

        mBannerLayer = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.banner_layout, null);
        // addContentView needs the UI thread, so runOnUiThread runs this at once when already
        // there and posts it otherwise. The container lookup below works on the inflated layer
        // either way.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.addContentView(mBannerLayer, params);
            }
        });
        // Each of the eight locations maps to its own id in banner_layout. adContainer is null
        // only when findViewById finds no such view, and then no banner is requested.
        FrameLayout adContainer = null;
        switch (location) {
            case Top:
                adContainer = mBannerLayer.findViewById(R.id.banner_containerTop);
                break;
            case Bottom:
                adContainer = mBannerLayer.findViewById(R.id.banner_containerBottom);
                break;
            case Lacdscape_left_top:
                adContainer = mBannerLayer.findViewById(R.id.banner_containerTopLeft);
                break;
            case Lacdscape_center_top:
                adContainer = mBannerLayer.findViewById(R.id.banner_containerTopCenter);
                break;
            case Lacdscape_right_top:
                adContainer = mBannerLayer.findViewById(R.id.banner_containerTopRight);
                break;
            case Lacdscape_left_bottom:
                adContainer = mBannerLayer.findViewById(R.id.banner_containerBottomLeft);
                break;
            case Lacdscape_center_bottom:
                adContainer = mBannerLayer.findViewById(R.id.banner_containerBottomCenter);
                break;
            case Lacdscape_right_bottom:
                adContainer = mBannerLayer.findViewById(R.id.banner_containerBottomRight);
                break;
            default:
        }

        Log.d("WANG", "adContainer = " + adContainer);
        if (adContainer == null) return;
        // An SDK dismissal, a render failure and a failed load all arrive here and remove the
        // whole layer.
        mBaseAdManager.openBanner(act, adContainer, new PJYAdListener() {
            @Override
            public void onClose(boolean isClickAd) {
                hiddenBanner();
            }
        });
    }

    /**
     * Needs mActivity from init. It detaches the layer from the parent that addContentView gave
     * it; with no layer up it only clears the field.
     */
    public void hiddenBanner() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerLayer != null && mBannerLayer.getParent() != null)
                    ((ViewGroup) mBannerLayer.getParent()).removeView(mBannerLayer);
                mBannerLayer = null;
            }
        });
    }

    public void showSplash(Activity act) {
        if (mBaseAdManager == null) return;
        if (!mIsInitSuccess) return;
        hiddenSplash();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);

        mSplashLayer = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.splash_layout, null);
        FrameLayout splash = mSplashLayer.findViewById(R.id.ad_container);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.addContentView(mSplashLayer, params);
            }
        });
        mBaseAdManager.openSplash(act, splash, new PJYAdListener() {
            @Override
            public void onClose(boolean isClickAd) {
                hiddenSplash();
            }
        });
    }

    public void hiddenSplash() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSplashLayer != null && mSplashLayer.getParent() != null)
                    ((ViewGroup) mSplashLayer.getParent()).removeView(mSplashLayer);
                mSplashLayer = null;
            }
        });
    }

    /**
     * callBack is called directly, so it must not be null. Before a successful init it gets
     * onClose(false) at once.
     */
    public void showReward(Activity act, PJYAdListener callBack) {
        if (!mIsInitSuccess || mBaseAdManager == null) {
            callBack.onClose(false);
            return;
        }
        mBaseAdManager.openReward(act, callBack);
    }

    /**
     * Returns false when no back end is loaded; otherwise it passes on the back end's answer,
     * whether or not init has succeeded.
     */
    public boolean isInterstitialReady(Activity act) {
        if (mBaseAdManager != null) return mBaseAdManager.isInsReady(act);
        return false;
    }


    public void showInterstitial(Activity act) {
        showInterstitial(act, new PJYAdListener() {
            @Override
            public void onClose(boolean isClickAd) {
            }
        });
    }

    public void showInterstitial(Activity act, final PJYAdListener adListener) {
        // mIsInitSuccess turns true only through the listener given to mBaseAdManager.init, so the
        // back end is always set once this check passes.
        if (!mIsInitSuccess) {
            if (adListener != null) adListener.onClose(false);
            return;
        }
        // The last open time is kept in whole seconds in its own preferences file, so the gap
        // holds across restarts. With 1000 stored and 1009 now, the gap is 9, which is under 10,
        // so the call is refused with onClose(false); at 1010 the ad opens. The default of 0 lets
        // the first call through.
        SharedPreferences sp = mActivity.getSharedPreferences("open_interstitlal_time", Context.MODE_PRIVATE);
        Long lastPopupTime = sp.getLong("open_interstitlal_time", 0L);
        Long currentTime = System.currentTimeMillis() / 1000;
        if (currentTime - lastPopupTime < 10) {
            Log.d(PJYTools.TAG, "两次打开插屏的时间间隔小于10秒");
            if (adListener != null) adListener.onClose(false);
            return;
        }
        mBaseAdManager.openIns(act, adListener);
        // The time is saved once openIns is called, whatever the ad then does; commit writes it
        // before returning.
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("open_interstitlal_time", currentTime);
        editor.commit();
    }

    public enum PJYBannerLocation {
        Bottom,
        Top,

        Lacdscape_left_bottom,
        Lacdscape_center_bottom,
        Lacdscape_right_bottom,

        Lacdscape_left_top,
        Lacdscape_center_top,
        Lacdscape_right_top
    }

    /**
     * Calls checkAd with mActivity, so init must have set both fields. As a TimerTask it runs on
     * its Timer's thread, not the UI thread.
     */
    private TimerTask ttask = new TimerTask() {
        @Override
        public void run() {
            mBaseAdManager.checkAd(mActivity);
        }
    };

}
