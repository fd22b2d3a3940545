/*
 * Stand-in for the float-ball library's ball settings (see FloatBallManager).
 */
package com.huxq17.floatball.libarary.floatball;

import android.graphics.drawable.Drawable;

public class FloatBallCfg {
    public final int mSize;
    public final Drawable mIcon;
    public final Gravity mGravity;
    public boolean mHideHalfLater = true;

    public FloatBallCfg(int size, Drawable icon, Gravity gravity) {
        mSize = size;
        mIcon = icon;
        mGravity = gravity;
    }

    /**
     * Stored only: no stub code reads it, so the ball never half-hides.
     */
    public void setHideHalfLater(boolean hideHalfLater) {
        mHideHalfLater = hideHalfLater;
    }

    public enum Gravity {
        LEFT_TOP(android.view.Gravity.LEFT | android.view.Gravity.TOP),
        LEFT_CENTER(android.view.Gravity.LEFT | android.view.Gravity.CENTER_VERTICAL);

        public final int gravity;

        Gravity(int gravity) {
            this.gravity = gravity;
        }
    }
}
