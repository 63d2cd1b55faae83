/*
 * Builds Google Mobile Ads views for the host activity: one bottom-centred banner and two
 * medium-rectangle views, each wrapped in a new LinearLayout that the caller adds to its own
 * layout. Each builder creates a fresh PublisherAdView, reads its ad unit id from string
 * resources, starts the load at once and returns without keeping a reference. The class therefore
 * holds no state between calls. The lifecycle hooks only log or do nothing, so the order in which
 * they are called does not affect the views.
 */
package jp.renriria.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import jp.renriria.UnfairEscapeSecond.R;

public class GoogleMobileHelper {
  private static final String TAG = "GoogleMobileHelper";
  
  public static void doOnCreate(){
    Log.v(TAG, "doOnCreate()");
  }
  public static void doOnPause(){

  }
  public static void doOnResume() {
  }
  public static void doOnDestroy(){
    Log.v(TAG, "doOnDestroy()");
  }

  public static LinearLayout getAdBannerView(Activity activity) {
    Log.v(TAG, "getBannerView");
    LinearLayout layout = new LinearLayout(activity);
    // The MATCH_PARENT width with BOTTOM|CENTER_HORIZONTAL gravity centres the fixed-size banner
    // across the whole width. These params go to addView, so they size the ad view inside the
    // layout, not the returned layout itself.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    PublisherAdView mPublisherAdView = new PublisherAdView(activity);
    mPublisherAdView.setAdSizes(AdSize.BANNER);
    mPublisherAdView.setAdUnitId(activity.getResources().getString(R.string.GoogleMobile_BannerID));
    PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
    // The request is sent before the view is attached, so loading starts while the banner is still
    // being built. The caller's layout can show it once it is added.
    mPublisherAdView.loadAd(adRequest);
    layout.addView(mPublisherAdView, params);
    return layout;
  }

  public static LinearLayout getAdRectangleView(Activity activity) {
    Log.v(TAG, "getAdRectangleView");
    LinearLayout layout = new LinearLayout(activity);
    // Unlike the banner, the params here are set on the outer layout itself, and the ad view is
    // added with the layout's default params.
    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    PublisherAdView mPublisherAdView = new PublisherAdView(activity);
    mPublisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
    mPublisherAdView.setAdUnitId(activity.getResources().getString(R.string.GoogleMobile_RectID));
    PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
    mPublisherAdView.loadAd(adRequest);
    // The listener is attached after loadAd and only logs events. A load failure reports its
    // numeric error code.
    mPublisherAdView.setAdListener(new AdListener(){
      @Override
      public void onAdClosed() {
        super.onAdClosed();
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.d(TAG,"starti: "+errorCode);
      }

      @Override
      public void onAdLeftApplication() {
        super.onAdLeftApplication();
      }

      @Override
      public void onAdOpened() {
        super.onAdOpened();
        Log.d(TAG,"Ad opened");
      }

      @Override
      public void onAdLoaded() {
        super.onAdLoaded();
        Log.d(TAG,"Ad loaded");
      }
    });
    layout.addView(mPublisherAdView);
    return layout;
  }
  /**
   * Follows the same steps as getAdRectangleView but uses the RectEnd ad unit and its own log
   * texts, so the two rectangles can be told apart in the log.
   */
  public static LinearLayout getAdRectangleEndView(Activity activity) {
    Log.v(TAG, "getAdRectangleEndView");
    LinearLayout layout = new LinearLayout(activity);
    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    PublisherAdView mPublisherAdView = new PublisherAdView(activity);
    mPublisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
    mPublisherAdView.setAdUnitId(activity.getResources().getString(R.string.GoogleMobile_RectEndID));
    PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
    mPublisherAdView.loadAd(adRequest);
    mPublisherAdView.setAdListener(new AdListener(){
      @Override
      public void onAdClosed() {
        super.onAdClosed();
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.d(TAG,"Endi: "+errorCode);
      }

      @Override
      public void onAdLeftApplication() {
        super.onAdLeftApplication();
      }

      @Override
      public void onAdOpened() {
        super.onAdOpened();
        Log.d(TAG,"End Ad opened");
      }

      @Override
      public void onAdLoaded() {
        super.onAdLoaded();
        Log.d(TAG,"End Ad loaded");
      }
    });
    layout.addView(mPublisherAdView);
    return layout;
  }
}
