/*
 * Passes tweet requests through to ShareUtils. Without a path it opens a text-only composer URL,
 * and with one it shares the image through the chooser. Results come back only to be logged.
 */
package jp.renriria.GameUtils.Rewards;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import jp.renriria.Social.ShareUtils;

/**
 * Twitter投稿で報酬
 */
public class TwitterRewardHelper {
    private static final String TAG = "TwitterRewardHelper";

    public static void launchTwitter(Activity act, String message) {
        ShareUtils.launchTwitterWithMessage(act, message);
    }

    public static void launchTwitter(Activity act, String message, String path) {
        ShareUtils.launchTwitterWithImage(act, message, path);
    }

    /**
     * The composer is started without a request code, so a result is only logged.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v(TAG, "onActivityResult: " + requestCode + " " + resultCode);
    }
}
