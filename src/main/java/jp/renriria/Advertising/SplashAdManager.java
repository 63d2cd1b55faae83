/*
 * Chooses and shows a splash or interstitial ad from several providers, driven by settings read
 * through CheckSplSpfJson. doOnCreate hands the Activity to CheckSplSpfJson.doOnCreate.
 * showOptionalAd shows an ad only when the count passed in is a multiple of the configured
 * frequency. It then picks a provider by a short type code on Japanese-language devices and uses
 * Heyzap on all others. showOptionalAdRank skips the count check and reads a separate rank type;
 * the listener reaches the nend, i-mobile and AppLovin helpers but not Heyzap.
 */
package jp.renriria.Advertising;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;

import java.util.EventListener;
import java.util.Locale;

import jp.renriria.Advertising.Providers.AppLovinHelper;
import jp.renriria.Advertising.Providers.HeyzapHepler;
import jp.renriria.Advertising.Providers.IMobileHelper;
import jp.renriria.Advertising.Providers.NendHelper;

/**
 * スプラッシュ広告関係で使用するクラス
 */
public class SplashAdManager {

    private static final String TAG = "SplashAdManager";

    /**
     * Type codes compared against the configured splash type. Any other non-null code falls to the
     * default branch, which shows nend.
     */
    private static final String NEND = "N";
    private static final String NEND_FULLSCREEN = "NF";
    private static final String IMOBILE = "I";
    private static final String IMOBILE_FULLSCREEN = "IF";
    private static final String APPLOVIN = "L";

    /**
     * Passed down to the provider helpers; onClose is the single event it defines.
     */
    public interface SplashAdListener extends EventListener {
        void onClose();
    }

    /**
     * インスタンスとして呼ばれた時
     */
    public static void doOnCreate(Activity act) {
        CheckSplSpfJson.doOnCreate(act);
    }

    /**
     * バックキー押下
     */
    public static void doOnBackPressed(Activity act) {
    }


    /**
     * 表示回数と頻度設定に応じてスプラッシュ広告を出現させる
     */
    public static void showOptionalAd(Activity act, int value) {
        showOptionalAd(act, value, null);
    }

    public static void showOptionalAd(Activity act, int value, SplashAdListener listener) {
        Log.d(TAG, "showOptionalAd:" + value);
        Log.d(TAG, "adSplashFrequency:" + CheckSplSpfJson.getAdSplashFrequency());
        int remainder;

        // Integer.parseInt throws NumberFormatException if the configured frequency is null or not
        // a plain integer string.
        int frequency = Integer.parseInt(CheckSplSpfJson.getAdSplashFrequency());
        // A frequency of 0 is treated as 3, which also avoids a division by zero. Example: value 6
        // with frequency 0 gives 6 % 3 = 0 and goes on to show an ad; value 7 with frequency 4
        // gives 3 and shows nothing.
        if (frequency == 0) {
            remainder = value % 3;
        } else {
            remainder = value % frequency;
        }
        if (remainder == 0) {
            // The language comes from the resources' configuration. A Japanese device then also
            // needs a non-null splash type, and a null type shows nothing.
            if (isJapaneseLanguage(act)) {
                String adSplashType = CheckSplSpfJson.getSplashType();
                if (adSplashType != null) {
                    // Locale.JAPAN is ja_JP, so Japanese with another country, or a default locale
                    // that differs from the configuration, skips the switch and always gets nend.
                    if (Locale.getDefault().equals(Locale.JAPAN)) {
                        switch (adSplashType) {
                            case NEND:
                                showNendOptionalAd(act, listener);
                                break;
                            case NEND_FULLSCREEN:
                                showNendFullScreenAd(act, listener);
                                break;
                            case APPLOVIN:
                                showAppLovinOptionalAd(act, listener);
                                break;
                            case IMOBILE:
                                showIMobileOptionalAd(act, listener);
                                break;
                            case IMOBILE_FULLSCREEN:
                                showIMobileFullScreenAd(act, listener);
                                break;
                            default:
                                showNendOptionalAd(act, listener);
                        }
                    } else {
                        showNendOptionalAd(act, listener);
                    }
                }
            } else {
                // Devices whose language is not Japanese get a Heyzap interstitial, and the
                // listener is not passed on this path.
                HeyzapHepler.showInterstitial(act);
            }
        }
    }


    /**
     * ランク用の設定に応じてスプラッシュ広告を出現させる
     */
    public static void showOptionalAdRank(Activity act, SplashAdListener listener) {
        Log.d(TAG, "showOptionalAdRank");
        String splashTypeRankStr = CheckSplSpfJson.getSplashTypeRank();
        Log.d(TAG, "splashTypeRankStr:" + splashTypeRankStr);
        // Same parsing rule as showOptionalAd, but the value is only tested for 0: zero shows
        // nothing, and any other number shows an ad on every call.
        int frequency = Integer.parseInt(CheckSplSpfJson.getAdSplashFrequency());
        if (frequency == 0) {
        } else {
            if (isJapaneseLanguage(act)) {
                // Unlike showOptionalAd, there is no ja_JP check and no AppLovin case here, so "L"
                // falls to the default and shows nend.
                String adSplashType = CheckSplSpfJson.getSplashTypeRank();
                if (adSplashType != null) {
                    switch (adSplashType) {
                        case NEND:
                            showNendOptionalAd(act, listener);
                            break;
                        case NEND_FULLSCREEN:
                            showNendFullScreenAd(act, listener);
                            break;
                        case IMOBILE:
                            showIMobileOptionalAd(act, listener);
                            break;
                        case IMOBILE_FULLSCREEN:
                            showIMobileFullScreenAd(act, listener);
                            break;
                        default:
                            showNendOptionalAd(act, listener);
                    }
                }
            } else {
                HeyzapHepler.showInterstitial(act);
            }
        }
    }

    public static void showIMobileOptionalAd(Activity act, SplashAdListener listener) {
        IMobileHelper.showSplashOnDemand(act, listener);
    }

    public static void showIMobileFullScreenAd(Activity act, SplashAdListener listener) {
        IMobileHelper.showFullScreenOnDemand(act, listener);
    }

    public static void showNendOptionalAd(Activity act, SplashAdListener listener) {
        NendHelper.showAd(act, listener);
    }

    public static void showNendFullScreenAd(Activity act, SplashAdListener listener) {
        NendHelper.showFullScreenAd(act, listener);
    }

    public static void showAppLovinOptionalAd(Activity act, SplashAdListener listener) {
        AppLovinHelper.showAd(act, listener);
    }

    // 言語が日本語か判定
    public static boolean isJapaneseLanguage(Activity act) {
        boolean ret = false;
        Configuration config = act.getResources().getConfiguration();
        // Only the language part is compared, so "ja" with any country counts as Japanese.
        if (config.locale.getLanguage().equals("ja")) {
            Log.d(TAG, "日本語");
            ret = true;
        }
        return ret;
    }
}
