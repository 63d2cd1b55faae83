/*
 * Creates a single adstir banner view in doOnCreate and hands it out through getView, which sets
 * bottom-centre gravity before returning it. getView needs doOnCreate to have run first; otherwise
 * the field is still null and setGravity throws NullPointerException. Both doOnPause and
 * doOnDestroy pass the Activity to AdstirTerminate.init.
 */
package jp.renriria.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;

import com.ad_stir.AdstirTerminate;
import com.ad_stir.AdstirView;

import jp.renriria.UnfairEscapeSecond.R;

/**
 * adstir関係で使用するクラス
 */
public class AdStirHelper {
    private static String TAG = "AdStirHelper";

    private static AdstirView adstirView = null;

    /**
     * 生成された時
     */
    public static void doOnCreate(Activity act) {

        Log.v(TAG, "doOnCreate() :: Initializing AdStir... ID ='" + act.getResources().getString(R.string.AdStir_MediaCode) + "'");
        adstirView = new AdstirView(
                act,
                act.getResources().getString(R.string.AdStir_MediaCode),
                1
        );

    }

    /**
     * View取得
     */
    public static AdstirView getView() {
        adstirView.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        return adstirView;
    }
    /**
     * アプリがKillされた時に呼び出される
     */
    public static void doOnDestroy(Activity act) {
        AdstirTerminate.init(act);
    }

    /**
     * アプリが一時停止した時に呼び出される
     */
    public static void doOnPause(Activity act) {
        AdstirTerminate.init(act);
    }

}
