// Stand-in for the Heyzap SDK's banner: a 320x50 creative in one solid colour; load completes
// later on the main thread. No network.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.graphics.Color;

import standin.PlainAdView;

public class BannerAdView extends PlainAdView {

    private final HeyzapAds.BannerOptions options = new HeyzapAds.BannerOptions();
    private HeyzapAds.BannerListener listener = null;

    public BannerAdView(Activity activity) {
        super(activity, 320, 50, Color.rgb(0x8E, 0x24, 0xAA));
    }

    public HeyzapAds.BannerOptions getBannerOptions() {
        return options;
    }

    public void setBannerListener(HeyzapAds.BannerListener listener) {
        this.listener = listener;
    }

    public void load() {
        later(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdLoaded(BannerAdView.this);
            }
        });
    }
}
