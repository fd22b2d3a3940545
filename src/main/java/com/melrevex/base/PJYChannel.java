package com.melrevex.base;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.melrevex.base.baseclass.PJYBaseChannel;

/**
 * Process-wide front for the reflected platform channel. Until init succeeds the calls are
 * handed to nothing.
 */
public class PJYChannel {
    private static PJYChannel mSingleton = null;

    public PJYBaseChannel mBaseChannel = null;
    // elapsedRealtime of the last onStop; 0 while the app has not gone to the background.
    private long mStopTime = 0;

    public static PJYChannel getInstance() {
        if (mSingleton == null) {
            synchronized (PJYChannel.class) {
                if (mSingleton == null) {
                    mSingleton = new PJYChannel();
                }
            }
        }
        return mSingleton;
    }

    /**
     * Creates the channel class named in the app's settings and starts it. Any failure is only
     * logged and leaves mBaseChannel null.
     */
    public void init(Activity act) {
        try {
            PJYBaseChannel channel = (PJYBaseChannel) PJYChannel.class.getClassLoader().loadClass(PJYTools.getReflectionChannel(act)).newInstance();
            channel.initChannel(act);
            mBaseChannel = channel;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(PJYTools.TAG, "CHANNEL INIT ERROR = " + e.getMessage());
        }
    }

    public void onResume(Activity act) {
        if (mBaseChannel != null) mBaseChannel.onResume(act);
    }

    public void onPause(Activity act) {
        if (mBaseChannel != null) mBaseChannel.onPause(act);
    }

    public void onDestroy(Activity act) {
        if (mBaseChannel != null) mBaseChannel.onDestroy(act);
    }

    public void exitGame(Activity act) {
        if (mBaseChannel != null) mBaseChannel.exitGame(act);
    }

    public void onStop(Activity act) {
        mStopTime = SystemClock.elapsedRealtime();
    }

    /**
     * Calls the listener when the app comes back after more than 10 seconds in the background.
     */
    public void onStart(Activity act, PJYChannelStartListener listener) {
        if (mStopTime > 0 && SystemClock.elapsedRealtime() - mStopTime > 10000) {
            listener.more_than_10_seconds_in_the_background();
        }
        mStopTime = 0;
    }
}
