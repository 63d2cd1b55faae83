package jp.renriria.Advertising.Providers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.renriria.UnfairEscapeSecond.R;

/**
 * Builds a WebView that shows the house ad page, tagged with the mobile carrier name.
 */
public class HouseAdBanner {
  private static final String TAG = "HouseAdBanner";

  private static String houseAdServer;

  @SuppressLint("SetJavaScriptEnabled")
  public static WebView getWebView(final Activity activity) {
    // ハウスバナー表示
    TelephonyManager tm = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
    // An empty operator name, such as with no SIM, is sent as "other" so the query parameter
    // always has a value.
    String carrierName = tm.getNetworkOperatorName();
    if(carrierName.equals("")) carrierName = "other";

    String path = activity.getResources().getString(R.string.HouseAd_icons_url)+"?career="+Uri.encode(carrierName);
    // Stored so the link handler can tell clicks within the ad server from outbound links; a later
    // call replaces it for every WebView built earlier.
    houseAdServer = Uri.parse(path).getHost();

    WebView webView = new WebView(activity);
    // ハウス広告サーバー以外のURLは外部ブラウザで開く.
    webView.setWebViewClient(new WebViewClient(){
      @Override
      public boolean shouldOverrideUrlLoading(WebView view,
                                              String url) {
        boolean result = false;
        // Links to the same host load inside the view (return false); any other host, or a link
        // with none such as mailto:, opens via an ACTION_VIEW intent and the WebView load is
        // cancelled (return true), even when no app takes the intent.
        if (houseAdServer.equals(Uri.parse(url).getHost())) {
          Log.v(TAG, "Ad reloaded on url: " + url);
        } else {
          Intent intent = new
                  Intent(Intent.ACTION_VIEW,
                  Uri.parse(url));
          try {
            activity.startActivity(intent);
          } catch (ActivityNotFoundException e) {
            e.printStackTrace();
          }
          Log.v(TAG, "Opening a new url: " + url);
          result = true;
        }
        return result;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        // Runs after each page load to center the content, which relies on JavaScript being
        // enabled below.
        view.loadUrl("javascript:(function() { document.body.style.textAlign='center';})()");
      }
    });
    ViewGroup.LayoutParams paramsWeb =
            new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
    // WebViewサイズを内容に合わせたサイズに設定.
    webView.setLayoutParams(paramsWeb);
    // HouseAd WebPage URL を指定.
    webView.loadUrl(path);
    // The page shows over whatever is behind the view.
    webView.setBackgroundColor(Color.TRANSPARENT);
    // JavaScriptを有効に.
    webView.getSettings().setJavaScriptEnabled(true);
    // キャッシュ無効化
    webView.getSettings().setAppCacheEnabled(false);

    return webView;
  }
}
