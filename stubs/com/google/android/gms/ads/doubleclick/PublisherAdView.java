// Stand-in for Google Mobile Ads' publisher ad view: a creative of the first ad size in one solid
// colour; loadAd completes later on the main thread. No network.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import standin.PlainAdView;

public class PublisherAdView extends FrameLayout {

    private AdListener listener = null;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... sizes) {
        removeAllViews();
        addView(new PlainAdView(getContext(), sizes[0].width, sizes[0].height, Color.rgb(0x1E, 0x88, 0xE5)));
    }

    /**
     * Ignored, unlike Google Mobile Ads, whose loadAd throws without one.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(PublisherAdRequest request) {
        PlainAdView.later(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdLoaded();
            }
        });
    }
}
