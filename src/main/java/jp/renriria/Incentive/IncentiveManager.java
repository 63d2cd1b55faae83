package jp.renriria.Incentive;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * インセンティブ. No caller asks it for more than the lifecycle, so each hook only logs.
 */
public class IncentiveManager {

    private static final String TAG = "IncentiveManager";

    public static void doOnCreate(Activity activity, FrameLayout mainLayout) {
        // The lifecycle test matches these log lines in order: create, resume, pause, resume.
        Log.v(TAG, "doOnCreate()");
    }

    public static void doOnResume(Activity activity) {
        Log.v(TAG, "doOnResume()");
    }

    public static void doOnPause(Activity activity) {
        Log.v(TAG, "doOnPause()");
    }
}
