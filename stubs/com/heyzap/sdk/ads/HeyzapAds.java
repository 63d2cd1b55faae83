// Stand-in for the Heyzap SDK's entry point and its nested types. No network.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class HeyzapAds {

    public enum CreativeSize { BANNER_HEIGHT_50, SMART_BANNER }

    public static class BannerOptions {
        public void setFacebookBannerSize(CreativeSize size) {
        }

        public void setAdmobBannerSize(CreativeSize size) {
        }
    }

    public static class BannerError {
        public String getErrorMessage() {
            return "";
        }
    }

    public interface BannerListener {
        void onAdError(BannerAdView banner, BannerError error);

        void onAdLoaded(BannerAdView banner);

        void onAdClicked(BannerAdView banner);
    }

    public interface OnStatusListener {
        void onShow(String tag);

        void onClick(String tag);

        void onHide(String tag);

        void onFailedToShow(String tag);

        void onAvailable(String tag);

        void onFailedToFetch(String tag);

        void onAudioStarted();

        void onAudioFinished();
    }

    /**
     * This stub only logs; the real start initialises the SDK's ad networks.
     */
    public static void start(String publisherId, Activity activity, int flags) {
        Log.v("HeyzapAds", "start " + publisherId);
    }
}
