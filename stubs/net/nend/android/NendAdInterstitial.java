// Stand-in for the nend SDK's interstitial: loadAd fetches a spot later on the main thread;
// showAd shows a loaded spot as a plain full-screen dialog and reports its closing. No network.
package net.nend.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import java.util.HashSet;
import java.util.Set;

import standin.PlainAdView;

public class NendAdInterstitial {

    public interface OnCloseListener {
        void onClose();
    }

    private static final Set<String> loaded = new HashSet<>();

    public static void loadAd(Context context, String apiKey, final String spotId) {
        PlainAdView.later(new Runnable() {
            @Override
            public void run() {
                loaded.add(spotId);
            }
        });
    }

    /** Returns false, showing nothing, while the spot has not loaded. */
    public static boolean showAd(Activity activity, String spotId, final OnCloseListener listener) {
        if (!loaded.contains(spotId)) return false;
        PlainAdView.showFullScreen(activity, Color.rgb(0x1B, 0x5E, 0x20), new Runnable() {
            @Override
            public void run() {
                listener.onClose();
            }
        });
        return true;
    }
}
