/*
 * Shows native rectangle ads by loading bundled HTML pages into two WebViews, each wrapped in a
 * LinearLayout, with JavaScript, DOM storage and autoplaying media switched on. Each getter stores
 * its WebView in a static field and the calling Activity in _activity. The link handler uses that
 * Activity to send every tapped link to an external app instead of navigating inside the WebView.
 * doOnDestroy shuts both WebViews down and clears the fields, so the getters must be called again
 * afterwards to show ads.
 */
package jp.renriria.Advertising.Providers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

/**
 * adstir関係で使用するクラス
 */
public class AdstirNativeRectAdHelper {
    private static final String TAG = "AdstirNativeRectAdHelper";

    //広告Instance
    private static WebView nativeRectangle = null;
    /**
     * nativeRectangle is built by getAdstirRectangleView and nativeRectangleS by
     * getAdstirRectangleView2; either stays null until its getter runs.
     */
    private static WebView nativeRectangleS = null;
    /**
     * This holds the last activity passed in, which link clicks use to start the browser;
     * doOnDestroy clears it.
     */
    private static Activity _activity = null;

    /**
     * 生成された時
     */
    public static void doOnCreate(Activity act) {
        Log.v(TAG, "doOnCreate");
    }

    //*****************************************************
    //  Android Developerガイドとの対応
    //*****************************************************
    /**
     * Activity Termination
     */
    public static void doOnDestroy() {
        // Loading is stopped and JavaScript and the client are switched off before destroy().
        // Nulling the field afterwards makes the null check skip it on a second call, so
        // doOnDestroy can run repeatedly.
        if(nativeRectangle != null){
            nativeRectangle.stopLoading();
            nativeRectangle.getSettings().setJavaScriptEnabled(false);
            nativeRectangle.setWebViewClient(null);
            nativeRectangle.destroy();
            nativeRectangle = null;
        }
        if(nativeRectangleS != null){
            nativeRectangleS.stopLoading();
            nativeRectangleS.getSettings().setJavaScriptEnabled(false);
            nativeRectangleS.setWebViewClient(null);
            nativeRectangleS.destroy();
            nativeRectangleS = null;
        }
        // Clearing the field means the static helper no longer holds the Activity after it is
        // destroyed.
        _activity = null;
    }

    //*****************************************************
    //  広告View取得メソッド
    //*****************************************************
    // ** プログラムで広告Viewを組み込むもの **
    //

    /**
     * 四角広告View取得
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static LinearLayout getAdstirRectangleView(Activity act) {
        Log.v(TAG, "getAdstirRectangleView");
        // Both getters write this one field, so the last getter to run decides which Activity both
        // WebViews' link handlers start from.
        _activity = act;
        LinearLayout lin = new LinearLayout(act);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lin.setLayoutParams(lp);
        nativeRectangle = new WebView(act);
        // Scale is a drawing transform only. The WebView still measures and lays out at full size,
        // then draws shrunk to 73% of its width and 69.5% of its height about its centre.
        nativeRectangle.setScaleX(0.73f);
        nativeRectangle.setScaleY(0.695f);
        // This plain client is replaced after loadUrl by the link-handling client below.
        nativeRectangle.setWebViewClient(new WebViewClient());
        nativeRectangle.setWebChromeClient(new WebChromeClient());
        nativeRectangle.getSettings().setJavaScriptEnabled(true);
        nativeRectangle.getSettings().setAppCacheEnabled(true);
        nativeRectangle.getSettings().setBuiltInZoomControls(false);
        nativeRectangle.getSettings().setSaveFormData(true);
        nativeRectangle.getSettings().setDomStorageEnabled(true);
        // setMediaPlaybackRequiresUserGesture exists only from JELLY_BEAN_MR1 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            nativeRectangle.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // A transparent background lets whatever is behind the layout show where the page draws
        // nothing.
        nativeRectangle.setBackgroundColor(Color.TRANSPARENT);
        lin.setGravity(Gravity.CENTER);
        lin.addView(nativeRectangle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        nativeRectangle.loadUrl("file:///android_asset/ads/adstir1.html"); //HTMLを入れる
        // Installed after loadUrl; link taps from this point on reach shouldOverrideUrlLoading
        // below.
        nativeRectangle.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebView の inner browser を使わず、外部ブラウザを起動する場合
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Returning true stops the WebView from loading the URL itself; every link goes to
                // an external app through ACTION_VIEW, and is dropped when no app takes it.
                try {
                    _activity.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        return lin;
    }
    /**
     * Same setup as getAdstirRectangleView, but fills nativeRectangleS from adstir2.html and
     * aligns the WebView to the bottom instead of the centre.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static LinearLayout getAdstirRectangleView2(Activity act) {
        Log.v(TAG, "getAdstirRectangleView2");
        _activity = act;
        LinearLayout lin = new LinearLayout(act);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lin.setLayoutParams(lp);
        nativeRectangleS = new WebView(act);
        nativeRectangleS.setScaleX(0.73f);
        nativeRectangleS.setScaleY(0.695f);
        nativeRectangleS.setWebViewClient(new WebViewClient());
        nativeRectangleS.setWebChromeClient(new WebChromeClient());
        nativeRectangleS.getSettings().setJavaScriptEnabled(true);
        nativeRectangleS.getSettings().setAppCacheEnabled(true);
        nativeRectangleS.getSettings().setBuiltInZoomControls(false);
        nativeRectangleS.getSettings().setSaveFormData(true);
        nativeRectangleS.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            nativeRectangleS.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        nativeRectangleS.setBackgroundColor(Color.TRANSPARENT);
        lin.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        lin.addView(nativeRectangleS, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        nativeRectangleS.loadUrl("file:///android_asset/ads/adstir2.html"); //HTMLを入れる
        nativeRectangleS.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebView の inner browser を使わず、外部ブラウザを起動する場合
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    // Same external-launch rule as the first view: true is returned whether or not
                    // an app handled the link.
                    _activity.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        return lin;
    }
}
