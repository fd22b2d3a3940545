/*
 * Loads a banner for one placement through the mediation SDK and draws it into a container that
 * the caller supplies. A load error, an empty result, a dismissal and a render failure each end in
 * onClose(false), and progress is tracked in the inherited adState. PJYZAdManager builds this
 * class from a BANNER config entry and calls the three-argument openAd.
 */
package com.orange.xiaomi;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.melrevex.base.PJYAdListener;
import com.melrevex.base.PJYTools;
import com.melrevex.base.baseclass.PJYBaseAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class PJYBannerAds extends PJYBaseAd {
    /**
     * A new loader is made on each openAd call and replaces the previous one.
     */
    MMAdBanner mAdBanner = null;
    MMBannerAd mBannerAd = null;

    /**
     * PJYZAdManager.openBanner matches on the BANNER type before it casts to this class.
     */
    public PJYBannerAds(String mediaId , String posId){
        this.mediaId = mediaId;
        this.posId = posId;
        this.type = PJYAdType.BANNER;
    }

    public void openAd(final Activity act, final FrameLayout adContainerBanner,final PJYAdListener adListener){
        // Copied to the inherited field. The callbacks below capture the parameter, so each load
        // answers its own listener.
        this.adListener = adListener;
        Log.d(PJYTools.TAG, "XIAOMI BANNER  OPEN AD");
        // Clears the views of a previous banner before a new one loads into the same container.
        adContainerBanner.removeAllViews();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        // The SDK is given the caller's container and activity, so the banner is drawn straight
        // into that container.
        adConfig.setBannerContainer(adContainerBanner);
        adConfig.setBannerActivity(act);

        mAdBanner = new MMAdBanner(act, posId);
        mAdBanner.onCreate();
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            // A load error, like an empty list, sets LOAD_FAILD and answers onClose(false).
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                adState = PJYAdState.LOAD_FAILD;
                adListener.onClose(false);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // Only the first banner in the list is shown. A null or empty list sets LOAD_FAILD
                // and answers onClose(false).
                if (list != null && list.size() > 0) {
                    mBannerAd = list.get(0);
                    Log.d(PJYTools.TAG, "XIAOMI BANNER  Loaded");
                    mBannerAd.show(new MMBannerAd.AdBannerActionListener() {

                        @Override
                        public void onAdShow() {
                            // The container is made visible only when the SDK reports that the
                            // banner is on screen.
                            adContainerBanner.setVisibility(View.VISIBLE);
                            adState = PJYAdState.DISPLAYING;
                            Log.d(PJYTools.TAG, "XIAOMI BANNER  onAdShow");
                        }

                        @Override
                        public void onAdClicked() {
                            Log.d(PJYTools.TAG, "XIAOMI BANNER  onAdClicked");
                        }

                        @Override
                        public void onAdDismissed() {
                            // Dismissal and render failure both set CLOSED, not LOAD_FAILD,
                            // because they happen after a banner was delivered.
                            adState = PJYAdState.CLOSED;
                            Log.d(PJYTools.TAG, "XIAOMI BANNER  onAdDismissed");
                            adListener.onClose(false);
                        }

                        @Override
                        public void onAdRenderFail(int code, String message) {
                            adState = PJYAdState.CLOSED;
                            Log.d(PJYTools.TAG, "XIAOMI BANNER  onAdRenderFail Msg = " + message);
                            adListener.onClose(false);
                        }
                    });
                } else {
                    adState = PJYAdState.LOAD_FAILD;
                    adListener.onClose(false);
                }
            }
        });
    }

    @Override
    public void loadAd(Activity act) {

    }

    @Override
    public void openAd(Activity act,final PJYAdListener adListener){

    }

    @Override
    public void closeAd() {

    }

    @Override
    public boolean isAdReady() {
        // Reports false whatever mBannerAd holds.
        return false;
    }

}
