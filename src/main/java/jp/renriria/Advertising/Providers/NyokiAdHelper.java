package jp.renriria.Advertising.Providers;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 自社(純正)広告関係で使用するクラス. Lays the house ad over the game and shows or hides it.
 */
public class NyokiAdHelper {
    private static View genuineAd = null;

    /**
     * Must run on the UI thread. The house ad is made once for each activity, on the first show.
     */
    public static void showGenuineAd(Activity act, boolean show) {
        // A view made for an earlier activity is not reused, because it belongs to that activity's
        // window.
        if (genuineAd == null || genuineAd.getContext() != act) {
            // Hiding when this activity has no house ad creates nothing.
            if (!show) {
                return;
            }
            genuineAd = HouseAdHelper.getView(act);
            // Laid over the content view at full width and centred, above the game.
            act.addContentView(genuineAd, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        genuineAd.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
