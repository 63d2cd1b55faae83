/*
 * Initialises the AppLovin SDK when the Activity is created and shows an interstitial on demand
 * through showAd. showAd builds a fresh dialog on each call. It reports the ad's closing through
 * UnfairEscapeSecond.pushCloseEvent from the display listener, not through the SplashAdListener
 * passed in. The pause, resume and destroy hooks only log or do nothing.
 */
package jp.renriria.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

import jp.renriria.Advertising.SplashAdManager;
import jp.renriria.UnfairEscapeSecond.UnfairEscapeSecond;

/**
 * AppLovin関係で使用するクラス
 */
public class AppLovinHelper {
    private static final String TAG = "AppLovinHelper";
    private static int spotIdIndex = 0;

    // バナータイプ
    private static final int icons = 1;
    // アイコンのサイズ
    private static final int iconSize = 57;
    // タイトル設定
    private static final boolean titleVisible = false;
    private static final String titleColor = "#FFFFFF";

    /**
     * 生成された時
     */
    public static void doOnCreate(Activity act) {
        Log.v(TAG, "doOnCreate()");

        // Runs at creation, so the SDK is set up before showAd builds a dialog from getInstance on
        // an Activity.
        AppLovinSdk.getInstance(act);
        AppLovinSdk.initializeSdk(act);

        // フルスクリーン広告初期化
        initFullScreenApplovin(act);
    }


    /**
     * Activity Pause
     */
    public static void doOnPause() {
    }

    /**
     * Activity Resume
     */
    public static void doOnResume() {
    }

    /**
     * アプリがKillされた時に呼び出される
     */
    public static void doOnDestroy() {
        Log.v(TAG, "doOnDestroy()");
    }

    private static void initFullScreenApplovin(Activity act) {
        AppLovinInterstitialAd.isAdReadyToDisplay(act);
    }

    public static void showAd(Activity act, final SplashAdManager.SplashAdListener listener) {
        Log.d("Applovin", "Start");
        // create an ad dialog
        AppLovinSdk sdk = AppLovinSdk.getInstance(act);
        // A new dialog is created on every call, so the listeners set below belong only to this
        // one showing.
        AppLovinInterstitialAdDialog adDialog = AppLovinInterstitialAd.create(sdk, act);

        // set up an interstitial ad display listener
        adDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                // An ad is now hidden, notify the close event.
                Log.d("Applovin", "CloseApplovin");
                // The close event goes to the static UnfairEscapeSecond.pushCloseEvent, so a
                // caller that passed a listener gets no onClose from this provider.
                UnfairEscapeSecond.pushCloseEvent();
            }
        });

        // set up an ad click listener
        adDialog.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
            }
        });

        // Displays the Ad
        adDialog.show();
    }
}
