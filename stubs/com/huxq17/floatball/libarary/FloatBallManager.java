/*
 * Stand-in for the float-ball library (outside code that no registry here serves), written from
 * PJYFloatballControl's calls: one ball, no menu, shown over the activity's content in the app's
 * own window, so that no overlay permission is needed.
 */
package com.huxq17.floatball.libarary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huxq17.floatball.libarary.floatball.FloatBallCfg;

public class FloatBallManager {
    private final Activity mActivity;
    private final FloatBallCfg mCfg;
    private ImageView mBall;
    private OnFloatBallClickListener mListener;

    public FloatBallManager(Activity activity, FloatBallCfg cfg) {
        mActivity = activity;
        mCfg = cfg;
    }

    public int getMenuItemSize() {
        return 0;
    }

    public void setOnFloatBallClickListener(OnFloatBallClickListener listener) {
        mListener = listener;
    }

    public void show() {
        if (mBall != null) return;
        mBall = new ImageView(mActivity);
        mBall.setImageDrawable(mCfg.mIcon);
        mBall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onFloatBallClick();
            }
        });
        mActivity.addContentView(mBall, new FrameLayout.LayoutParams(mCfg.mSize, mCfg.mSize, mCfg.mGravity.gravity));
    }

    public void hide() {
        if (mBall != null && mBall.getParent() != null) ((ViewGroup) mBall.getParent()).removeView(mBall);
        mBall = null;
    }

    public interface OnFloatBallClickListener {
        void onFloatBallClick();
    }
}
