/*
 * Stand-in for a loaded Xiaomi banner (see MiMoNewSdk): shows a plain placeholder, the word AD on
 * a solid orange bar with a grey close control, in the config's banner container.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

/**
 * Reports onAdShow only after the placeholder is added to the container. With no container it
 * reports a render failure with code -1 and adds nothing. Tapping close removes the bar first,
 * then reports onAdDismissed.
 */
public class MMBannerAd {
    private final MMAdConfig config;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(final AdBannerActionListener listener) {
        final ViewGroup container = config.bannerContainer;
        if (container == null) {
            listener.onAdRenderFail(-1, "no banner container");
            return;
        }
        final FrameLayout banner = new FrameLayout(container.getContext());
        TextView ad = new TextView(container.getContext());
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFFFF8C00);
        ad.setMinWidth(config.viewWidth);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        banner.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.viewHeight));
        TextView close = new TextView(container.getContext());
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setBackgroundColor(Color.DKGRAY);
        close.setContentDescription("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(banner);
                listener.onAdDismissed();
            }
        });
        banner.addView(close, new FrameLayout.LayoutParams(config.viewHeight / 2, config.viewHeight / 2, Gravity.TOP | Gravity.END));
        container.addView(banner);
        listener.onAdShow();
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }
}
