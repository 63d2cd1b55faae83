package jp.renriria.GameUtils.Rewards;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

/**
 * ヒント表示
 */
public class HintHelper {
    private static final String TAG = "HintHelper";

    /**
     * Shows the stage's hint on the UI thread, since the game calls this from its own thread.
     */
    public static void showHintAlert(final Activity act, final String content, final int stage) {
        act.runOnUiThread(new Runnable() {
            public void run() {
                // For stage 5 the title reads "STAGE 5 HINT". A null OK listener just closes the
                // dialog.
                new AlertDialog.Builder(act)
                        .setTitle("STAGE " + stage + " HINT")
                        .setMessage(content)
                        .setPositiveButton("OK", null)
                        .show();
            }
        });
    }

    /**
     * HintHelper starts no activity, so a result is only logged.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v(TAG, "onActivityResult: " + requestCode + " " + resultCode);
    }
}
