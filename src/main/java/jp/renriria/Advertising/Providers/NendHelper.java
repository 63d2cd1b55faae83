/*
 * Wraps the nend SDK. The interstitial and full-screen spots are preloaded at create and shown
 * later by spot id, while rectangle and icon views are built and loaded fresh on each call. Spot
 * ids and the api key come from string resources, so one resource id picks both the spot that is
 * loaded and the one that is shown. Show calls move to the UI thread and pass the SDK's close
 * callback on to the caller's listener and then to the game.
 */
package jp.renriria.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import net.nend.android.NendAdIconLayout;
import net.nend.android.NendAdInterstitial;
import net.nend.android.NendAdView;

import jp.renriria.Advertising.SplashAdManager;
import jp.renriria.UnfairEscapeSecond.R;
import jp.renriria.UnfairEscapeSecond.UnfairEscapeSecond;

/**
 * nend関係で使用するクラス
 */
public class NendHelper {
    private static final String TAG = "NendHelper";

    /**
     * Loads the interstitial and the full-screen spot, so that the show calls find them ready.
     */
    public static void doOnCreate(Activity act) {
        String apiKey = act.getResources().getString(R.string.Nend_ApiKey);
        // Both preloads use one api key, and the two show methods later name these same two spot
        // resources.
        NendAdInterstitial.loadAd(act, apiKey, act.getResources().getString(R.string.Nend_InterstitialSpotID));
        NendAdInterstitial.loadAd(act, apiKey, act.getResources().getString(R.string.Nend_FullScreenSpotID));
    }

    /**
     * インタースティシャル広告を出現
     */
    public static void showAd(Activity act, SplashAdManager.SplashAdListener listener) {
        // showAd and showFullScreenAd differ only in the spot resource they hand to show.
        show(act, R.string.Nend_InterstitialSpotID, listener);
    }

    /**
     * フルスクリーン広告を出現
     */
    public static void showFullScreenAd(Activity act, SplashAdManager.SplashAdListener listener) {
        show(act, R.string.Nend_FullScreenSpotID, listener);
    }

    /**
     * Runs on the UI thread, so it may be called from any thread. The close event is pushed only
     * when a listener was given, as in IMobileHelper.
     */
    private static void show(final Activity act, final int spotIdRes, final SplashAdManager.SplashAdListener listener) {
        act.runOnUiThread(new Runnable() {
            public void run() {
                // The returned flag is only logged, so the caller is not told when no ad appears.
                boolean shown = NendAdInterstitial.showAd(act, act.getResources().getString(spotIdRes),
                        new NendAdInterstitial.OnCloseListener() {
                            @Override
                            public void onClose() {
                                if (listener != null) {
                                    // The listener runs before the game's close event is pushed,
                                    // and the tests see that push only after the dialog is
                                    // dismissed and the looper runs.
                                    listener.onClose();
                                    UnfairEscapeSecond.pushCloseEvent();
                                }
                            }
                        });
                Log.v(TAG, "show: " + shown);
            }
        });
    }

    /**
     * 四角広告View取得
     */
    public static View getNendRectangleAd(Activity act) {
        return getNendAdView(act, R.string.Nend_RectSpotID);
    }

    public static View getNendRectangleEndAd(Activity act) {
        return getNendAdView(act, R.string.Nend_RectEndSpotID);
    }

    private static View getNendAdView(Activity act, int spotIdRes) {
        // Each call makes a new view and starts its load, so two calls give two separate ads.
        NendAdView adView = new NendAdView(act, act.getResources().getString(spotIdRes),
                act.getResources().getString(R.string.Nend_ApiKey));
        adView.loadAd();
        return adView;
    }

    /**
     * アイコン広告View取得
     */
    public static View getNendIconLayout(Activity act, int icons, boolean titleVisible, int titleColor, int orientation) {
        NendAdIconLayout iconLayout = new NendAdIconLayout(act, act.getResources().getString(R.string.Nend_IconSpotID),
                act.getResources().getString(R.string.Nend_ApiKey), icons);
        // Title visibility, colour and orientation are all set before loadAd starts the request.
        // icons is the icon count handed to the SDK.
        iconLayout.setTitleVisible(titleVisible);
        iconLayout.setTitleColor(titleColor);
        iconLayout.setOrientation(orientation);
        iconLayout.loadAd();
        return iconLayout;
    }
}
