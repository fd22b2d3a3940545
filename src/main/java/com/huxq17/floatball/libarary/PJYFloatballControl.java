/*
 * Shows a single floating ball over an activity, with each variant choosing its own icon and click
 * action, and drives one looping background-music player read from the app's assets. Every show
 * method builds a FloatBallCfg at the given gravity with half-hiding off, creates a new
 * FloatBallManager, attaches a click handler only when that manager reports no menu items, and
 * shows it. Both fields are static, so all callers share the most recently shown ball and the one
 * MediaPlayer. The music methods are synchronized on the class, so their checks and changes to the
 * player do not interleave.
 */
package com.huxq17.floatball.libarary;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.utils.BackGroudSeletor;
import com.huxq17.floatball.libarary.utils.DensityUtil;

import java.io.IOException;

public class PJYFloatballControl {


    /**
     * Created lazily by playBgm and kept across pause and resume so playback continues from where
     * it stopped; null until the first successful setup.
     */
    static MediaPlayer mediaPlayer;
    /**
     * Each show method replaces this with a new manager, so hiddenFloatBall can hide only the one
     * shown last.
     */
    static FloatBallManager mFloatballManager;

    public static void showOnlyBackHome(Activity activity,PJYFBListener listener) {
        showOnlyBackHome(activity,FloatBallCfg.Gravity.LEFT_CENTER,listener);
    }

    public static void showOnlyBackHome(Activity activity,FloatBallCfg.Gravity gravity,PJYFBListener listener) {
        int size = DensityUtil.dip2px(activity, 45);
        Drawable drawable = BackGroudSeletor.getdrawble("ic_back_home",activity);
        FloatBallCfg ballCfg = new FloatBallCfg(size, drawable, gravity);
        ballCfg.setHideHalfLater(false);
        mFloatballManager = new FloatBallManager(activity, ballCfg);
        if (mFloatballManager.getMenuItemSize() == 0) {
            mFloatballManager.setOnFloatBallClickListener(new FloatBallManager.OnFloatBallClickListener() {
                @Override
                public void onFloatBallClick() {
                    listener.goBackHome();
                }
            });
        }
        mFloatballManager.show();
    }


    /**
     * Uses the ic_ad icon, but a click still calls the listener's goBackHome, the same callback
     * the back-home ball uses.
     */
    public static void showOpenAdView(Activity activity,FloatBallCfg.Gravity gravity,PJYFBListener listener) {
        int size = DensityUtil.dip2px(activity, 45);
        Drawable drawable = BackGroudSeletor.getdrawble("ic_ad",activity);
        FloatBallCfg ballCfg = new FloatBallCfg(size, drawable, gravity);

        ballCfg.setHideHalfLater(false);
        mFloatballManager = new FloatBallManager(activity, ballCfg);
        if (mFloatballManager.getMenuItemSize() == 0) {
            mFloatballManager.setOnFloatBallClickListener(new FloatBallManager.OnFloatBallClickListener() {
                @Override
                public void onFloatBallClick() {
                  listener.goBackHome();
                }
            });
        }
        mFloatballManager.show();

    }

    /**
     * Clearing the field makes a second call do nothing until another show method sets it again.
     */
    public static void hiddenFloatBall(){
        if(mFloatballManager != null){
            mFloatballManager.hide();
            mFloatballManager = null;
        }
    }
    



    public static void showBgmControl(Activity activity) {
        showBgmControl(activity,FloatBallCfg.Gravity.LEFT_CENTER);
    }

    /**
     * Each call flips the music state before building the ball: a playing track is paused and the
     * ball shows bgmopen, otherwise playback starts and it shows bgmclose. Even the first call
     * toggles, so with music stopped it starts the track.
     */
    public static void showBgmControl(Activity activity, FloatBallCfg.Gravity gravity) {
        int size = DensityUtil.dip2px(activity, 45);
        Drawable drawable;
        if(isBgnPlaying()){
            pauseBgm();
            drawable = BackGroudSeletor.getdrawble("bgmopen",activity);
        }else {
            playBgm(activity);
            drawable = BackGroudSeletor.getdrawble("bgmclose",activity);
        }


        FloatBallCfg ballCfg = new FloatBallCfg(size, drawable, gravity);

        ballCfg.setHideHalfLater(false);

        mFloatballManager = new FloatBallManager(activity, ballCfg);
        if (mFloatballManager.getMenuItemSize() == 0) {
            mFloatballManager.setOnFloatBallClickListener(new FloatBallManager.OnFloatBallClickListener() {
                @Override
                public void onFloatBallClick() {

                    // A click removes this ball and calls showBgmControl again, which flips the
                    // music and rebuilds with the other icon, e.g. playing, click, paused with
                    // bgmopen, click, playing with bgmclose.
                    hiddenFloatBall();
                    showBgmControl(activity,gravity);
                }
            });
        }
        mFloatballManager.show();


    }


    public static void showSetting(Activity activity,FloatBallCfg.Gravity gravity,PJYFBListener listener) {
        int size = DensityUtil.dip2px(activity, 45);
        Drawable drawable = BackGroudSeletor.getdrawble("setting",activity);
        FloatBallCfg ballCfg = new FloatBallCfg(size, drawable, gravity);

        ballCfg.setHideHalfLater(false);
        mFloatballManager = new FloatBallManager(activity, ballCfg);
        if (mFloatballManager.getMenuItemSize() == 0) {
            mFloatballManager.setOnFloatBallClickListener(new FloatBallManager.OnFloatBallClickListener() {
                @Override
                public void onFloatBallClick() {
                    listener.goBackHome();
                }
            });
        }
        mFloatballManager.show();
    }


    /**
     * Looks only at the top level of the assets folder and compares each entry exactly with the
     * trimmed name, so " bgm.mp3 " matches an entry bgm.mp3 but a file in a subfolder does not; a
     * listing failure reports false.
     */
    public synchronized static boolean isFileExists(Activity activity,String name) {
        AssetManager assetManager = activity.getAssets();
        try {
            String[] names = assetManager.list("");
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(name.trim())) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            return false;
        }
    }


    public static synchronized void playBgm(Activity activity) {
        if(mediaPlayer == null){
            try {

                // A missing bgm.mp3 or a failed setup leaves mediaPlayer null, so the next call
                // tries again.
                AssetFileDescriptor afd = activity.getAssets().openFd("bgm.mp3");
                mediaPlayer = new MediaPlayer();
                // The offset and length select the asset's bytes within the descriptor returned by
                // openFd.
                mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
                afd.close();
                //prepare
                mediaPlayer.prepare();
                mediaPlayer.setLooping(true);// 设置循环

            } catch (IOException e) {
                e.printStackTrace();
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        //播放
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            // Starting a paused player resumes from its position; if setup failed above, nothing
            // plays.
            mediaPlayer.start();
        }
    }


    /**
     * Reports false when no player exists yet, e.g. before the first playBgm or after a failed
     * setup.
     */
    public static synchronized boolean isBgnPlaying(){
        if(mediaPlayer != null){
            return mediaPlayer.isPlaying();
        }
        return false;
    }


    /**
     * The player is kept rather than released, so the next playBgm resumes instead of reloading
     * the asset.
     */
    public static synchronized void pauseBgm(){
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
        }
    }



}
