package com.melrevex.base.baseclass;

import android.app.Activity;

import com.melrevex.base.PJYAdListener;

/**
 * Parent of one ad unit of a platform: its ids, its type and the state its SDK callbacks set.
 */
public abstract class PJYBaseAd {
    public String mediaId;
    public String posId;
    public PJYAdType type;
    public PJYAdListener adListener;
    public PJYAdState adState;

    public abstract void loadAd(Activity act);

    public abstract void openAd(Activity act, PJYAdListener adListener);

    public abstract void closeAd();

    public abstract boolean isAdReady();

    public enum PJYAdType {
        NATIVE_INTERS,
        IMAGE_INTERS,
        BANNER,
        REWARD
    }

    public enum PJYAdState {
        DISPLAYING,
        CLOSED,
        LOAD_FAILD
    }
}
