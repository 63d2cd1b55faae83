package jp.renriria.Advertising.Providers;

import android.app.Activity;

import com.flurry.android.FlurryAgent;

import jp.renriria.UnfairEscapeSecond.R;

/**
 * Flurry関係で使用するクラス
 */
public class FlurryHelper {
    /**
     * Starts the Flurry session with the app's api key.
     */
    public static void doOnCreate(Activity act) {
        FlurryAgent.init(act, act.getResources().getString(R.string.Flurry_ApiKey));
    }

    /**
     * The count travels in the event name, as the activity's "POPUP_TAP_YES:" events do.
     */
    public static void reportFlurryWithGameCount(int count) {
        // For example, count 12 logs "GAME_COUNT:12", so each count is its own event name.
        FlurryAgent.logEvent("GAME_COUNT:" + count);
    }

    public static void reportFlurryWithEvent(String event) {
        FlurryAgent.logEvent(event);
    }
}
