/*
 * Initialises the Five SDK and builds two 320x180 ad views, one per slot ID, each placed in its
 * own bottom-centred LinearLayout held in a static field. Each getter creates the view and calls
 * loadAd. While the state reads ERROR, it recreates and reloads the view under a shared retry
 * counter. reloadAds empties the chosen slot's layout and repeats those steps for that slot. One
 * static w320h180 field serves both slots and holds whichever view was made last; instances of the
 * class serve only as logging listeners.
 */
package jp.renriria.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdW320H180;

import java.util.EnumSet;

import jp.renriria.UnfairEscapeSecond.R;

/**
 * Five関係で使用するクラス
 */
public class FiveHelper implements FiveAdListener {
    private static final String TAG = "FiveHelper";

    private static LinearLayout layout = null;
    private static LinearLayout layoutEnd = null;
    private static FiveAdW320H180 w320h180 = null;
    /**
     * Retry counter shared by every load path. Only reloadAds sets it back to 0, so retries spent
     * by one getter leave fewer for the next.
     */
    private static int limit = 0;

    /**
     * インスタンスとして呼ばれた時
     */
    public static void doOnCreate(Activity act) {

        // FiveSDKの初期化
        FiveAdConfig fiveAdConfig = new FiveAdConfig(act.getResources().getString(R.string.Five_App_ID));

        // The W320_H180 entry covers the views this class builds; the other formats are enabled
        // for the SDK as a whole.
        fiveAdConfig.formats = EnumSet.of(FiveAdFormat.INTERSTITIAL_LANDSCAPE,FiveAdFormat.INTERSTITIAL_PORTRAIT, FiveAdFormat.IN_FEED, FiveAdFormat.BOUNCE, FiveAdFormat.W320_H180, FiveAdFormat.W300_H250);
        // Initialisation and enableLoading happen here, so doOnCreate is expected to run before
        // either getter creates an ad view.
        FiveAd.initialize(act, fiveAdConfig);
        // 広告の読み込みを有効化
        FiveAd fiveAd = FiveAd.getSingleton();
        fiveAd.enableLoading(true);
    }


    /**
     * 四角広告を出現
     */
    public static LinearLayout getAdRectangleView(Activity acter) {

        // Layoutの作成
        layout = new LinearLayout(acter);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lp);
        w320h180 = new FiveAdW320H180(acter, acter.getResources().getString(R.string.Five_Slot_ID_1));
        w320h180.loadAd();

        // Each pass discards the failed view, makes a new one and loads again. With limit starting
        // at 0, the condition holds for 0 through 5, giving at most six extra attempts. If limit
        // is already 6 from earlier calls, no retry happens at all.
        while(w320h180.getState() == FiveAdState.ERROR && limit <=5){
            limit++;
            w320h180 = new FiveAdW320H180(acter, acter.getResources().getString(R.string.Five_Slot_ID_1));
            w320h180.loadAd();
        }
        // Logs the final state, which can still be ERROR once retries run out.
        Log.v(TAG, w320h180.getState().name());

        layout.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        w320h180.setListener(new FiveHelper());
        layout.addView(w320h180, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * 四角広告を出現
     */
    public static LinearLayout getAdRectangleEndView(Activity acter) {
        // Layoutの作成
        layoutEnd = new LinearLayout(acter);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutEnd.setLayoutParams(lp);
        // Same steps as getAdRectangleView but for Five_Slot_ID_2 and layoutEnd. w320h180 is
        // overwritten, so it now points at this slot's view.
        w320h180 = new FiveAdW320H180(acter, acter.getResources().getString(R.string.Five_Slot_ID_2));
        w320h180.loadAd();

        // limit is not reset here: if getAdRectangleView used up the retries, this loop does not
        // run.
        while(w320h180.getState() == FiveAdState.ERROR && limit <=5){
            limit++;
            w320h180 = new FiveAdW320H180(acter, acter.getResources().getString(R.string.Five_Slot_ID_2));
            w320h180.loadAd();
        }
        Log.v(TAG, w320h180.getState().name());

        layoutEnd.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        w320h180.setListener(new FiveHelper());
        layoutEnd.addView(w320h180, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layoutEnd;
    }

    /**
     * end selects the slot: false reloads slot 1 into layout, true reloads slot 2 into layoutEnd.
     * The matching getter must have run first, since the layout field is otherwise null.
     */
    public static void reloadAds(Activity acter, boolean end){
        // Resetting the counter gives this reload the full six retries, whatever earlier loads
        // consumed.
        limit = 0;
        if(!end){
            // w320h180 may hold the other slot's view, so the slot's own layout is emptied.
            layout.removeAllViews();
            w320h180 = new FiveAdW320H180(acter, acter.getResources().getString(R.string.Five_Slot_ID_1));
            w320h180.loadAd();

            while(w320h180.getState() == FiveAdState.ERROR && limit <=5){
                limit++;
                w320h180 = new FiveAdW320H180(acter, acter.getResources().getString(R.string.Five_Slot_ID_1));
                w320h180.loadAd();
            }
            Log.v(TAG, w320h180.getState().toString());

            layout.setGravity(Gravity.BOTTOM | Gravity.CENTER);
            w320h180.setListener(new FiveHelper());
            layout.addView(w320h180, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            // Removing the old view first keeps a single ad in layoutEnd once the new one is added
            // below.
            layoutEnd.removeAllViews();
            w320h180 = new FiveAdW320H180(acter, acter.getResources().getString(R.string.Five_Slot_ID_2));
            w320h180.loadAd();

            while(w320h180.getState() == FiveAdState.ERROR && limit <=5){
                limit++;
                w320h180 = new FiveAdW320H180(acter, acter.getResources().getString(R.string.Five_Slot_ID_2));
                w320h180.loadAd();
            }
            Log.v(TAG, w320h180.getState().toString());

            layoutEnd.setGravity(Gravity.BOTTOM | Gravity.CENTER);
            w320h180.setListener(new FiveHelper());
            layoutEnd.addView(w320h180, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }


    /**
     * Start and stop only log; the ad views receive no lifecycle calls from this class.
     */
    public static void doOnStart(Activity act) {
        Log.v(TAG, "doOnStart()");
    }


    /**
     * Activity Stop
     */
    public static void doOnStop(Activity act) {
        Log.v(TAG, "doOnStop()");
    }

    /**
     * The listener callbacks below only log; each ad view gets its own instance.
     */
    private void log(String message) {
        Log.d(TAG, "FiveHelper: " + message);
    }

    /**
     * Each callback logs the slot ID of the view that raised it, so the two slots can be told
     * apart in the log.
     */
    @Override
    public void onFiveAdLoad(FiveAdInterface fiveAdInterface) {
        log("onFiveAdLoad. " + fiveAdInterface.getSlotId());
    }

    @Override
    public void onFiveAdError(FiveAdInterface fiveAdInterface, ErrorCode errorCode) {
        log("onFiveAdError. " + fiveAdInterface.getSlotId() + ": " + errorCode);
    }

    @Override
    public void onFiveAdClick(FiveAdInterface fiveAdInterface) {
        log("onFiveAdClick. " + fiveAdInterface.getSlotId());
    }

    @Override
    public void onFiveAdClose(FiveAdInterface fiveAdInterface) {
        log("onFiveAdClose. " + fiveAdInterface.getSlotId());
    }

    @Override
    public void onFiveAdStart(FiveAdInterface fiveAdInterface) {
        log("onFiveAdStart. " + fiveAdInterface.getSlotId());
    }

    @Override
    public void onFiveAdPause(FiveAdInterface fiveAdInterface) {
        log("onFiveAdPause. " + fiveAdInterface.getSlotId());
    }

    @Override
    public void onFiveAdResume(FiveAdInterface fiveAdInterface) {
        log("onFiveAdResume. " + fiveAdInterface.getSlotId());
    }

    @Override
    public void onFiveAdViewThrough(FiveAdInterface fiveAdInterface) {
        log("onFiveAdViewThrough. " + fiveAdInterface.getSlotId());
    }

    @Override
    public void onFiveAdReplay(FiveAdInterface fiveAdInterface) {
        log("onFiveAdReplay. " + fiveAdInterface.getSlotId());
    }
}
