/*
 * Builds the banner ad container for an Activity and picks the ad provider by device language.
 * Japanese-language devices get the provider named by CheckSplSpfJson's banner type: AdStir for
 * "S" or Google Mobile for FlagsManager.GOOGLEMOBILE ("IX"). Any other language gets a Heyzap
 * banner. The pause and destroy calls are forwarded only to AdStirHelper.
 */
package jp.renriria.Advertising;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ad_stir.AdstirView;

import jp.renriria.Advertising.Providers.AdStirHelper;
import jp.renriria.Advertising.Providers.GoogleMobileHelper;
import jp.renriria.Advertising.Providers.HeyzapHepler;

public class BannerManager {

    private static final String TAG = "BannerManager";

    /**
     * Banner type code that selects AdStir when compared with CheckSplSpfJson.getBannerType() in
     * getView.
     */
    private static final String ADSTIR = "S";

    public static void doOncreate(Activity activity,FrameLayout mainLayout) {
        Log.v(TAG,"doOnCreate()");
    }

    public static void doOnDestroy(Activity activity) {
        // Forwarded to AdStirHelper whichever provider getView picked; the pause call below does
        // the same.
        AdStirHelper.doOnDestroy(activity);
    }

    public static void doOnPause(Activity activity) {
        AdStirHelper.doOnPause(activity);
    }

    /**
     * Each call returns a new RelativeLayout holding at most one banner view; if a
     * Japanese-language banner type matches neither "S" nor "IX", the layout comes back empty.
     */
    public static RelativeLayout getView(Activity activity) {

        // 広告表示エリアをRelativeLayoutで作成
        RelativeLayout bannerLayout = new RelativeLayout(activity);
        bannerLayout.setContentDescription("bannerLayout");
        // One set of params fills the parent and is used for whichever banner is added, pinning it
        // to the bottom and centring it horizontally.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 親Viewの下部に表示する
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // 言語チェック
        if (isJapaneseLanguage(activity)) {

            // 配信元取得
            CheckSplSpfJson.doOnCreate(activity);
            // CheckSplSpfJson.doOnCreate runs on every getView call, just before the type is read
            // here.
            String bannertype = CheckSplSpfJson.getBannerType();

            // AdStir
            if (bannertype.equals(ADSTIR)) {
                // The helper's doOnCreate runs first, then getView returns the AdStir view that is
                // added to the layout.
                AdStirHelper.doOnCreate(activity);
                AdstirView adstirView = AdStirHelper.getView();
                bannerLayout.addView(adstirView,lp);

            } else if (bannertype.equals(FlagsManager.GOOGLEMOBILE)) {

                Log.d(TAG,"Show googlemobilebanner");
             // googleadmob
             LinearLayout bannerAdView = GoogleMobileHelper.getAdBannerView(activity);
             bannerLayout.addView(bannerAdView, lp);
            }

        } else {

            // heyzap
            Log.d(TAG,"show Heyzap");
            LinearLayout bannerAdView = HeyzapHepler.getBannerView();
            bannerLayout.addView(bannerAdView, lp);
        }

        return bannerLayout;
    }


    // 言語判定
    public static boolean isJapaneseLanguage(Activity activity) {
        boolean isJapanese = false;

        // The language comes from the Activity's resource configuration locale: a ja_JP locale
        // gives "ja" and returns true, while en_US gives "en" and returns false.
        String language = activity.getResources().getConfiguration().locale.getLanguage();

        if (language.equals("ja")) {
            Log.d(TAG,"日本語");
            isJapanese = true;
        }

        return  isJapanese;
    }


}
