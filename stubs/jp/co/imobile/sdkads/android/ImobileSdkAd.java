// Stand-in for the i-mobile SDK: registered spots are fetched later on the main thread once
// started; a full-screen spot shows a plain dialog, an inline spot a 300x250 view, an icon spot
// square icons, each in one solid colour. stopAll holds every spot until startAll. No network.
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import standin.PlainAdView;

public class ImobileSdkAd {

    private static final int COLOR = Color.rgb(0x6D, 0x4C, 0x41);
    /** Registered spot ids, each with whether its ad is fetched and ready. */
    private static final Map<String, Boolean> ready = new HashMap<>();
    private static final Map<String, ImobileSdkAdListener> listeners = new HashMap<>();

    public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
        ready.put(spotId, false);
    }

    public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
        ready.put(spotId, false);
    }

    public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
        listeners.put(spotId, listener);
    }

    public static void start(final String spotId) {
        if (!ready.containsKey(spotId)) return;
        PlainAdView.later(new Runnable() {
            @Override
            public void run() {
                if (!ready.containsKey(spotId) || ready.get(spotId)) return;
                ready.put(spotId, true);
                if (listeners.containsKey(spotId)) listeners.get(spotId).onAdReadyCompleted();
            }
        });
    }

    public static void startAll() {
        for (String spotId : ready.keySet()) start(spotId);
    }

    public static void stopAll() {
        for (String spotId : ready.keySet()) ready.put(spotId, false);
    }

    public static void activityDestory() {
        ready.clear();
        listeners.clear();
    }

    public static boolean isShowAd(String spotId) {
        return Boolean.TRUE.equals(ready.get(spotId));
    }

    /** Full-screen spot: shown only when ready; the closing reaches both listeners. */
    public static void showAd(Activity activity, final String spotId, final ImobileSdkAdListener adListener) {
        if (!isShowAd(spotId)) {
            adListener.onFailed(FailNotificationReason.AD_NOT_READY);
            return;
        }
        PlainAdView.showFullScreen(activity, COLOR, new Runnable() {
            @Override
            public void run() {
                adListener.onAdCloseCompleted();
                if (listeners.containsKey(spotId)) listeners.get(spotId).onAdCloseCompleted();
            }
        });
        adListener.onAdShowCompleted();
        if (listeners.containsKey(spotId)) listeners.get(spotId).onAdShowCompleted();
    }

    /** Inline spot: a 300x250 ad in the given layout. */
    public static void showAd(Activity activity, String spotId, ViewGroup layout) {
        layout.addView(new PlainAdView(activity, 300, 250, COLOR));
    }

    /** Icon spot: the given number of square icons side by side in the given layout. */
    public static void showAd(Activity activity, String spotId, ViewGroup layout, ImobileIconParams params) {
        LinearLayout row = new LinearLayout(activity);
        for (int i = 0; i < params.iconNumber; i++) {
            row.addView(new PlainAdView(activity, params.iconSize, params.iconSize, COLOR));
        }
        layout.addView(row);
    }
}
