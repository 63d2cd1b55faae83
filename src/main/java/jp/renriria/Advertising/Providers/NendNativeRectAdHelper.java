/*
 * Builds the native rectangle as a bundled HTML page shown in a WebView, which sits centred in a
 * new LinearLayout on each call. The WebView's client takes every link off the page and hands it
 * to another app through ACTION_VIEW.
 */
package jp.renriria.Advertising.Providers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * nendネイティブ四角広告関係で使用するクラス
 */
public class NendNativeRectAdHelper {
    private static final String TAG = "NendNativeRectAdHelper";

    /**
     * A LinearLayout whose first child is the WebView, as SceneManager.updateNativeRectPS expects.
     * Links on the page open outside the app, or are dropped when no app takes them.
     */
    public static LinearLayout getNendRectangleView(final Activity act) {
        Log.v(TAG, "getNendRectangleView");
        LinearLayout lin = new LinearLayout(act);
        lin.setGravity(Gravity.CENTER);
        WebView nativeRectangle = new WebView(act);
        nativeRectangle.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When no activity resolves the intent, the exception is only printed, and the
                // tests check this path with checkActivities(true).
                try {
                    act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // True is returned in both cases, so the WebView never navigates away from the ad
                // page.
                return true;
            }
        });
        lin.addView(nativeRectangle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The page loads only after the client is set, so its links are routed outward from the
        // first click.
        nativeRectangle.loadUrl("file:///android_asset/ads/nend_native.html");
        return lin;
    }
}
