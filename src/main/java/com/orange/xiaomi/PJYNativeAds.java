/*
 * Holds one native interstitial placement, typed NATIVE_INTERS. PJYZAdManager creates one for each
 * INTERS_NATIVE entry, passing its mediaId and the entry's value as posId. isAdReady always
 * reports false.
 */
package com.orange.xiaomi;

import android.app.Activity;

import com.melrevex.base.PJYAdListener;
import com.melrevex.base.baseclass.PJYBaseAd;

public class PJYNativeAds extends PJYBaseAd {

    Activity mActivity = null;

    public PJYNativeAds(String mediaId , String posId){
        this.mediaId = mediaId;
        this.posId = posId;
        this.type = PJYAdType.NATIVE_INTERS;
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
        return false;
    }

}
