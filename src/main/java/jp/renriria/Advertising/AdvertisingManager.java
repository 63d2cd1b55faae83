/*
 * Fans the host activity's lifecycle callbacks out to the ad managers and provider helpers, and
 * keeps no state of its own, so every effect lives in the callees' static state. doOnCreate has to
 * come before the other hooks, because it builds the layouts and loads the ads that later hooks
 * pause, resume or destroy. Each hook reaches its own subset of callees. Five hears only start and
 * stop, AdGeneration hears resume, pause and stop, and the back press goes only to
 * SplashAdManager.
 */
package jp.renriria.Advertising;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import jp.renriria.Advertising.Providers.AdGenerationHelper;
import jp.renriria.Advertising.Providers.AdstirNativeRectAdHelper;
import jp.renriria.Advertising.Providers.AppLovinHelper;
import jp.renriria.Advertising.Providers.FiveHelper;
import jp.renriria.Advertising.Providers.FlurryHelper;
import jp.renriria.Advertising.Providers.GoogleMobileHelper;
import jp.renriria.Advertising.Providers.HeyzapHepler;
import jp.renriria.Advertising.Providers.IMobileHelper;
import jp.renriria.Advertising.Providers.NendHelper;

/**
 * 広告レイヤーの入口. Hands each activity lifecycle hook on to the managers and the provider
 * helpers that have one of that name.
 */
public class AdvertisingManager {

    private static final String TAG = "AdvertisingManager";

    /**
     * The managers and helpers are made ready here, so setWindowSize and the interstitials find
     * them set up.
     */
    public static void doOnCreate(Activity activity, FrameLayout mainLayout) {
        Log.v(TAG, "doOnCreate()");
        // The four managers get their layout or activity before any provider SDK starts. Only
        // SplashAdManager is not given the main layout.
        SceneManager.doOnCreate(activity, mainLayout);
        BannerManager.doOncreate(activity, mainLayout);
        NativeAdManager.doOncreate(activity, mainLayout);
        SplashAdManager.doOnCreate(activity);

        HeyzapHepler.doOnCreate(activity);
        IMobileHelper.doOnCreate(activity);
        FiveHelper.doOnCreate(activity);
        AppLovinHelper.doOnCreate(activity);
        AdGenerationHelper.doOnCreate(activity);
        AdstirNativeRectAdHelper.doOnCreate(activity);
        // GoogleMobileHelper is the one helper whose create hook takes no activity.
        GoogleMobileHelper.doOnCreate();
        NendHelper.doOnCreate(activity);
        FlurryHelper.doOnCreate(activity);
    }

    public static void doOnWindowFocusChanged(Activity activity, boolean hasFocus) {
        SceneManager.doOnWindowFocusChanged(activity, hasFocus);
    }

    public static void doOnStart(Activity activity) {
        FiveHelper.doOnStart(activity);
    }

    public static void doOnResume(Activity activity) {
        IMobileHelper.doOnResume();
        AdGenerationHelper.doOnResume();
        AppLovinHelper.doOnResume();
        GoogleMobileHelper.doOnResume();
    }

    public static void doOnPause(Activity activity) {
        // In the tests, pausing here makes the i-mobile interstitial spot report that it cannot
        // show until the next resume.
        BannerManager.doOnPause(activity);
        NativeAdManager.doOnPause(activity);
        IMobileHelper.doOnPause();
        AdGenerationHelper.doOnPause();
        AppLovinHelper.doOnPause();
        GoogleMobileHelper.doOnPause();
    }

    public static void doOnStop(Activity activity) {
        FiveHelper.doOnStop(activity);
        AdGenerationHelper.doOnStop();
    }

    public static void doOnDestroy(Activity activity) {
        // Destroy reaches the same callees as pause, except that AdGeneration is left out and the
        // Adstir native rectangle helper is added.
        BannerManager.doOnDestroy(activity);
        NativeAdManager.doOnDestroy(activity);
        IMobileHelper.doOnDestroy();
        AppLovinHelper.doOnDestroy();
        GoogleMobileHelper.doOnDestroy();
        AdstirNativeRectAdHelper.doOnDestroy();
    }

    public static void doOnBackPressed(Activity activity) {
        SplashAdManager.doOnBackPressed(activity);
    }
}
