/*
 * Builds a top-anchored, horizontally centred container holding a Nend native banner for an
 * Activity, with no language or provider check. The create method only logs and the pause and
 * destroy methods do nothing. getBannerView starts the helper with doOnCreate and then fetches its
 * view, building a new layout on each call.
 */
package jp.renriria.Advertising;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.renriria.Advertising.Providers.NendNativeAdHelper;

public class NativeAdManager {

    private static final String TAG = "NativeAdManager";

    public static void doOncreate(Activity activity,FrameLayout mainLayout) {
        Log.v(TAG,"doOnCreate()");
    }

    public static void doOnDestroy(Activity activity) {

    }

    public static void doOnPause(Activity activity) {

    }
    public static RelativeLayout getBannerView(Activity activity){

        Log.v(TAG,"getBannerView()");

        // 広告表示エリアをRelativeLayoutで作成
        RelativeLayout bannerLayout = new RelativeLayout(activity);
        bannerLayout.setContentDescription("bannerLayout");
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike BannerManager's bottom rule, this places the native banner at the top of the
        // parent.
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP); // 親Viewの上部に表示する
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // In this order, the helper is set up for this Activity before its view is fetched and
        // added with the fill-parent params.
        NendNativeAdHelper.doOnCreate(activity);
        View nativeBanner = NendNativeAdHelper.getBannerView();
        bannerLayout.addView(nativeBanner,lp);

        return bannerLayout;
    }


}
