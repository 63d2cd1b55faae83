// Stand-in for the AppLovin SDK's interstitial: a plain full-screen dialog; closing it reports the
// ad hidden. No network.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

import standin.PlainAdView;

public class AppLovinInterstitialAd {

    public static boolean isAdReadyToDisplay(Context context) {
        return AppLovinSdk.isInitialized();
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, final Context context) {
        return new AppLovinInterstitialAdDialog() {
            private AppLovinAdDisplayListener displayListener = null;
            private final AppLovinAd ad = new AppLovinAd() {
            };

            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                displayListener = listener;
            }

            // This stub drops the click listener, so adClicked never fires, unlike the SDK, which
            // reports taps on the ad.
            @Override
            public void setAdClickListener(AppLovinAdClickListener listener) {
            }

            @Override
            public void show() {
                PlainAdView.showFullScreen((Activity) context, Color.rgb(0xD8, 0x1B, 0x60), new Runnable() {
                    @Override
                    public void run() {
                        if (displayListener != null) displayListener.adHidden(ad);
                    }
                });
                if (displayListener != null) displayListener.adDisplayed(ad);
            }
        };
    }
}
