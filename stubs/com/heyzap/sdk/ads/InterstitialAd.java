// Stand-in for the Heyzap SDK's interstitial: fetch makes a tag available later on the main
// thread; display shows a plain full-screen dialog and uses the fetched ad up. No network.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.graphics.Color;

import java.util.HashSet;
import java.util.Set;

import standin.PlainAdView;

public class InterstitialAd {

    private static final Set<String> available = new HashSet<>();
    private static HeyzapAds.OnStatusListener statusListener = null;

    public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
        statusListener = listener;
    }

    public static void fetch(final String tag) {
        PlainAdView.later(new Runnable() {
            @Override
            public void run() {
                available.add(tag);
                if (statusListener != null) statusListener.onAvailable(tag);
            }
        });
    }

    public static boolean isAvailable(String tag) {
        return available.contains(tag);
    }

    public static void display(Activity activity, final String tag) {
        if (!available.remove(tag)) {
            if (statusListener != null) statusListener.onFailedToShow(tag);
            return;
        }
        PlainAdView.showFullScreen(activity, Color.rgb(0x5E, 0x35, 0xB1), new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) statusListener.onHide(tag);
            }
        });
        if (statusListener != null) statusListener.onShow(tag);
    }
}
