/*
 * Builds two rectangle ad views from the AdGeneration SDK, each wrapped in a LinearLayout that
 * puts the ad at the bottom, centred. Each ADG is kept in a static field so that the Activity's
 * resume and pause callbacks can start and pause whichever views have been built. Each getter sets
 * its ADG's location ID from resources and a RECT frame. It then attaches a listener that restarts
 * loading on most failures. Calling a getter again replaces the stored ADG, so lifecycle calls and
 * retries then reach only the newest one.
 */
package jp.renriria.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;
import com.socdm.d.adgeneration.ADGListener;

import jp.renriria.UnfairEscapeSecond.R;

/**
 * AdGeneration関係で使用するクラス
 */
public class AdGenerationHelper {
    private static final String TAG = "AdGenerationHelper";

    // ** Android Developerのライフサイクルの名称に従う **

    private static ADG adgRect = null;
    /**
     * Both ADG fields start null and are filled only by their getters, so the null checks in
     * doOnResume and doOnPause skip a view that was never requested.
     */
    private static ADG adgRectEnd = null;

    /**
     * インスタンスとして呼ばれた時
     */
    public static void doOnCreate(Activity act) {
    }

    /**
     * 終了時
     */
    public static void doOnStop() {
    }

    /**
     * アプリが復帰した時に呼び出される
     */
    public static void doOnResume() {
        // start() here pairs with pause() in doOnPause, so a built view resumes loading when the
        // Activity returns to the foreground.
        if(adgRect != null)
            adgRect.start();
        if(adgRectEnd != null)
            adgRectEnd.start();
    }

    /**
     * アプリが一時停止した時に呼び出される
     */
    public static void doOnPause() {
        if(adgRect != null)
            adgRect.pause();
        if(adgRectEnd != null)
            adgRectEnd.pause();
    }

    /**
     * 四角広告を出現
     */
    public static LinearLayout getAdRectangleView(Activity acter) {
        Log.v(TAG, "Showing AdGeneration Rectabgle ...");

        // Layoutの作成
        LinearLayout layout = new LinearLayout(acter);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lp);

        // ADGの設定
        adgRect = new ADG(acter);
        adgRect.setLocationId(acter.getResources().getString(R.string.AdGene_RectangleID));
        adgRect.setAdFrameSize(ADG.AdFrameSize.RECT);
        adgRect.setAdListener(new ADGListener(){
            @Override
            public void onReceiveAd() {
            }

            @Override
            public void onFailedToReceiveAd(ADGConsts.ADGErrorCode errorCode) {
                // EXCEED_LIMIT and NEED_CONNECTION are left alone, and every other error code
                // calls start() again at once. The field is read when the callback runs, so after
                // a later getter call the retry starts the replacing ADG, not this one.
                switch (errorCode) {
                    case EXCEED_LIMIT:
                    case NEED_CONNECTION:
                        // 特別対応は不要
                        break;
                    default:
                        // その他の場合はリトライ処理
                        if(adgRect != null)
                            adgRect.start();
                        break;
                }
            }
        });
        // The ad is placed at the bottom of the layout's space, centred horizontally.
        layout.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        layout.addView(adgRect, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return layout;
    }

    /**
     * 四角広告を出現
     */
    public static LinearLayout getAdRectangleEndView(Activity acter) {
        Log.v(TAG, "Showing AdGeneration Rectabgle ...");

        // Layoutの作成
        LinearLayout layout = new LinearLayout(acter);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lp);

        // ADGの設定
        adgRectEnd = new ADG(acter);
        // Reads the same resource string as getAdRectangleView, so both views load from one
        // location ID.
        adgRectEnd.setLocationId(acter.getResources().getString(R.string.AdGene_RectangleID));
        adgRectEnd.setAdFrameSize(ADG.AdFrameSize.RECT);
        adgRectEnd.setAdListener(new ADGListener(){
            @Override
            public void onReceiveAd() {
            }

            @Override
            public void onFailedToReceiveAd(ADGConsts.ADGErrorCode errorCode) {
                // Same retry rule as the first view, acting on whatever adgRectEnd holds when the
                // failure arrives.
                switch (errorCode) {
                    case EXCEED_LIMIT:
                    case NEED_CONNECTION:
                        // 特別対応は不要
                        break;
                    default:
                        // その他の場合はリトライ処理
                        if(adgRectEnd != null)
                            adgRectEnd.start();
                        break;
                }
            }
        });
        layout.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        layout.addView(adgRectEnd, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return layout;
    }

}
