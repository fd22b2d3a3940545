/*
 * Holds one rewarded placement, typed REWARD. PJYZAdManager creates one for each REWARD entry,
 * passing its mediaId and the entry's value as posId. isAdReady always reports false.
 */
package com.orange.xiaomi;

import android.app.Activity;

import com.melrevex.base.PJYAdListener;
import com.melrevex.base.baseclass.PJYBaseAd;

public class PJYRewardAds extends PJYBaseAd {
    Activity mActivity = null;

    public PJYRewardAds(String mediaId , String posId){
        this.mediaId = mediaId;
        this.posId = posId;
        this.type = PJYAdType.REWARD;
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
