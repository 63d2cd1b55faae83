/*
 * Wraps the house-ad WebView built by HouseAdBanner.getWebView in a fresh FrameLayout on each
 * call, so every caller gets its own view and its own page load; getView simply delegates to
 * getWebLayout.
 */
package jp.renriria.Advertising.Providers;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class HouseAdHelper {
  private static final String TAG = "HouseAdHelper";
  
  private static boolean adGeneFlg = false;

  public static FrameLayout getView(Activity activity) {
	  return getWebLayout(activity);
  }
  
  public static FrameLayout getWebLayout(Activity activity) {
  	FrameLayout webLayout = new FrameLayout(activity);
      WebView webView = HouseAdBanner.getWebView(activity);
      webLayout.addView(webView);
      return webLayout;
  }
}
