package com.melrevex.base.baseclass;

import android.app.Activity;

/**
 * Parent of each platform's channel. PJYChannel creates the subclass named in the app's settings
 * by reflection, so a subclass needs a public no-argument constructor.
 */
public abstract class PJYBaseChannel {
    public abstract void initChannel(Activity act);

    public abstract void onResume(Activity act);

    public abstract void onPause(Activity act);

    public abstract void onDestroy(Activity act);

    public abstract void moreAction();

    public abstract void exitGame(Activity act);
}
