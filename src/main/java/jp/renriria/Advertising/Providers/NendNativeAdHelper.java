/*
 * Keeps one nend native banner view per process. doOnCreate builds it and starts its load, and
 * getBannerView hands it out. A later doOnCreate replaces it with a new view tied to the new
 * activity, and until the first doOnCreate the getter returns null.
 */
package jp.renriria.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import net.nend.android.NendAdNativeView;

import jp.renriria.UnfairEscapeSecond.R;

/**
 * nendネイティブバナー関係で使用するクラス
 */
public class NendNativeAdHelper {
    private static final String TAG = "NendNativeAdHelper";

    private static NendAdNativeView bannerView = null;

    /**
     * 生成された時
     */
    public static void doOnCreate(Activity act) {
        Log.v(TAG, "doOnCreate()");
        bannerView = new NendAdNativeView(act,
                act.getResources().getString(R.string.Nend_NativeSpotID),
                act.getResources().getString(R.string.Nend_ApiKey));
        bannerView.loadAd();
    }

    /**
     * View取得. doOnCreate must run first.
     */
    public static View getBannerView() {
        return bannerView;
    }
}
