/*
 * Drives the i-mobile SDK for an activity. doOnCreate registers and starts the two full-screen
 * spots and installs a logging listener. The show methods display those spots on demand, and the
 * view builders register inline spots and fill new layouts with icon or rectangle ads. The pause,
 * resume and destroy hooks forward to the SDK's stopAll, startAll and activityDestory, so they
 * must be called from the matching activity lifecycle callbacks. Icon views take spot ids in turn
 * from a resource array through the static spotIdIndex, which all calls share.
 */
package jp.renriria.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileIconParams;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;
import jp.renriria.Advertising.SplashAdManager;
import jp.renriria.UnfairEscapeSecond.R;
import jp.renriria.UnfairEscapeSecond.UnfairEscapeSecond;

public class IMobileHelper {
  private static final String TAG = "IMobileHelper";

  /**
   * These are the defaults that the shorter getAdIconView overloads fill in: one icon of size 57,
   * with no title and white title text.
   */
  private static final int icons = 1;
  private static final int iconSize = 57;
  private static final boolean titleVisible = false;
  private static final String titleColor = "#FFFFFF";
  /**
   * This is the index of the next unused icon spot id in the resource array. It is only ever
   * increased, so each icon view gets a different spot, and once every id has been used, later
   * calls return empty layouts.
   */
  private static int spotIdIndex = 0;

  /**
   * The order matters: both full-screen spots are registered and started first, and then the
   * logging listener is attached to the interstitial spot id.
   */
  public static void doOnCreate(Activity activity){
    Log.v(TAG, "doOnCreate()");
    initSplashIMobile(activity);
    initFullScreenIMobile(activity);
    initListenerIMobile(activity);
  }

  /**
   * stopAll and startAll act on every started spot, so the icon and rectangle spots registered
   * later are paused and resumed too.
   */
  public static void doOnPause(){
    ImobileSdkAd.stopAll();
  }

  public static void doOnResume() {
    ImobileSdkAd.startAll();
  }

  public static void doOnDestroy(){
    Log.v(TAG, "doOnDestroy()");
    ImobileSdkAd.activityDestory();
  }

  /**
   * This listener only logs. It is keyed to the interstitial spot id, the same spot that
   * showSplashOnDemand displays.
   */
  private static void initListenerIMobile(final Activity activity) {
    ImobileSdkAd.setImobileSdkAdListener(activity.getResources().getString(R.string.iMobile_InterstitialSpotID),
                                         new ImobileSdkAdListener() {

                                           @Override
                                           public void onAdReadyCompleted() {
                                             Log.d(TAG,"onAdReadyCompleted()");
                                           }

                                           @Override
                                           public void onAdShowCompleted() {
                                             Log.d(TAG, "onAdShowCompleted()");
                                             // After a show completes, isShowAd is checked again
                                             // for the same spot, and only a false result is
                                             // logged.
                                             if (!ImobileSdkAd.isShowAd(activity.getResources().getString(R.string.iMobile_InterstitialSpotID))) {
                                               Log.d(TAG, "onAdShowCompleted() :: isShowAD:false");
                                             }
                                           }

                                           @Override
                                           public void onAdCliclkCompleted() {
                                             Log.d(TAG, "onAdCliclkCompleted()");
                                           }

                                           @Override
                                           public void onAdCloseCompleted() {
                                             Log.d(TAG, "onAdCloseCompleted()");
                                           }

                                           @Override
                                           public void onFailed(FailNotificationReason reason) {
                                             Log.e(TAG, "onFailed() reason:" + reason.toString());
                                           }
                                         });
  }
  /**
   * initSplashIMobile and initFullScreenIMobile differ only in the spot id resource. Each
   * registers a full-screen spot and starts it, so an ad can be ready before the matching show
   * method is called.
   */
  private static void initSplashIMobile(Activity activity) {
    ImobileSdkAd.registerSpotFullScreen(activity,
                                        activity.getResources().getString(R.string.iMobile_PublisherID),
                                        activity.getResources().getString(R.string.iMobile_MediaID),
                                        activity.getResources().getString(R.string.iMobile_InterstitialSpotID));
    ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_InterstitialSpotID));
  }
  private static void initFullScreenIMobile(Activity activity) {
    ImobileSdkAd.registerSpotFullScreen(activity,
                                        activity.getResources().getString(R.string.iMobile_PublisherID),
                                        activity.getResources().getString(R.string.iMobile_MediaID),
                                        activity.getResources().getString(R.string.iMobile_FullScreenID));
    ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_FullScreenID));
  }

  public static void showSplashOnDemand(final Activity activity) {
    // Without a listener, closing the ad triggers neither onClose nor the close event.
    showSplashOnDemand(activity,null);
  }
  public static void showSplashOnDemand(final Activity activity, final SplashAdManager.SplashAdListener listener) {
    // The work is posted to the UI thread, so this can be called from any thread; the method
    // returns before the ad shows.
    activity.runOnUiThread(new Runnable(){
      public void run() {
        Log.v(TAG, "showSplashOnDemand()");
        ImobileSdkAdListener adListener = new ImobileSdkAdListener(){
          @Override
          public void onAdCloseCompleted() {
            // onClose and pushCloseEvent both run only when a listener was passed in. With null,
            // the close is ignored.
            if(listener != null) {
              listener.onClose();
              UnfairEscapeSecond.pushCloseEvent();
            }
          }
        };
        String spotId = activity.getResources().getString(R.string.iMobile_InterstitialSpotID);
        // The listener passed here belongs to this show call and is separate from the logging
        // listener set in initListenerIMobile.
        ImobileSdkAd.showAd(activity, spotId, adListener);
      }
    });
  }

  public static void showFullScreenOnDemand(final Activity activity) {
    showFullScreenOnDemand(activity, null);
  }
  /**
   * This does the same as showSplashOnDemand but uses the full-screen spot id.
   */
  public static void showFullScreenOnDemand(final Activity activity, final SplashAdManager.SplashAdListener listener) {
    activity.runOnUiThread(new Runnable(){
      public void run() {
        Log.v(TAG, "showFullScreenOnDemand()");
        ImobileSdkAdListener adListener = new ImobileSdkAdListener(){
          @Override
          public void onAdCloseCompleted() {
            if(listener != null) {
              listener.onClose();
              UnfairEscapeSecond.pushCloseEvent();
            }
          }
        };
        String spotId = activity.getResources().getString(R.string.iMobile_FullScreenID);
        ImobileSdkAd.showAd(activity, spotId, adListener);
      }
    });
  }



  /**
   * The overloads fill missing arguments from the static defaults and all end in the five-argument
   * version. For example, getAdIconView(activity, 4) builds 4 icons of size 57 with no title and
   * white title colour.
   */
  public static RelativeLayout getAdIconView(Activity activity) {
    return getAdIconView(activity,icons,iconSize,titleVisible,titleColor);
  }
  public static RelativeLayout getAdIconView(Activity activity,int icons) {
    return getAdIconView(activity,icons,iconSize,titleVisible,titleColor);
  }
  public static RelativeLayout getAdIconView(Activity activity,int icons,int iconSize) {
    return getAdIconView(activity,icons,iconSize,titleVisible,titleColor);
  }
  public static RelativeLayout getAdIconView(Activity activity,int icons,int iconSize,boolean titleVisible) {
    return getAdIconView(activity,icons,iconSize,titleVisible,titleColor);
  }
  public static RelativeLayout getAdIconView(Activity activity,int icons,int iconSize,boolean titleVisible,String titleColor) {
    Log.v(TAG, "getAdIconView() icons:"+icons+" iconSize:"+iconSize+" titleVisible:"+titleVisible+" titleColor:"+titleColor);
    ImobileIconParams iconParam = new ImobileIconParams();
    iconParam.setIconNumber(icons);
    iconParam.setIconSize(iconSize);
    iconParam.setIconTitleEnable(titleVisible);
    iconParam.setIconTitleFontColor(titleColor);

    RelativeLayout adIconLayout = new RelativeLayout(activity);
    // Example: with an array of two ids, the first call uses spotIds[0], the second uses
    // spotIds[1], and a third logs an error and returns an empty layout.
    String[] spotIds = activity.getResources().getStringArray(R.array.iMobile_IconSpotID);
    if(spotIdIndex < spotIds.length) {
      Log.i(TAG, "spotID:"+spotIds[spotIdIndex]);
      // Each spot id is registered, started and then shown, in that order, before the index moves
      // on.
      ImobileSdkAd.registerSpotInline(activity,
              activity.getResources().getString(R.string.iMobile_PublisherID),
              activity.getResources().getString(R.string.iMobile_MediaID),
              spotIds[spotIdIndex]);
      ImobileSdkAd.start(spotIds[spotIdIndex]);
      // The icons are placed into adIconLayout, which is returned at once whether or not the ads
      // have loaded yet.
      ImobileSdkAd.showAd(activity, spotIds[spotIdIndex], adIconLayout, iconParam);
      spotIdIndex++;
    } else {
      Log.e(TAG, "Please check IMobileHelper");
    }
    return adIconLayout;
  }
  /**
   * This returns the same RelativeLayout as the five-argument version, typed as View, after
   * logging the same parameters.
   */
  public static View getAdIconView(Activity activity,int icons,int iconSize,boolean titleVisible,String titleColor,int orientation) {
    Log.v(TAG, "getAdIconView() icons:"+icons+" iconSize:"+iconSize+" titleVisible:"+titleVisible+" titleColor:"+titleColor);
    return getAdIconView(activity,icons,iconSize,titleVisible,titleColor);
  }
  /**
   * Registers the rectangle spot inline, attaches a logging listener, starts the spot and then
   * shows it into the new layout. Registration must come before start and show for the same spot
   * id.
   */
  public static LinearLayout getAdRectangleView(Activity activity) {
    Log.v(TAG, "getAdRectangleView");
    LinearLayout layout = new LinearLayout(activity);
    // The params are set on the returned layout itself, and the SDK fills that layout when the ad
    // is shown.
    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    ImobileSdkAd.registerSpotInline(activity,
                                    activity.getResources().getString(R.string.iMobile_PublisherID),
                                    activity.getResources().getString(R.string.iMobile_MediaID),
                                    activity.getResources().getString(R.string.iMobile_RectSpotID));
    ImobileSdkAd.setImobileSdkAdListener(activity.getResources().getString(R.string.iMobile_RectSpotID),
                                         new ImobileSdkAdListener()
                                         {
                                           @Override
                                           public void onAdReadyCompleted()
                                           {
                                             Log.d(TAG,"onAdReadyCompleted():Rectangle");
                                           }
                                           @Override
                                           public void onAdShowCompleted()
                                           {
                                             Log.d(TAG, "onAdShowCompleted():Rectangle");
                                           }
                                           @Override
                                           public void onAdCliclkCompleted()
                                           {
                                             Log.d(TAG, "onAdCliclkCompleted():Rectangle");
                                           }
                                           @Override
                                           public void onAdCloseCompleted()
                                           {
                                             Log.d(TAG, "onAdCloseCompleted():Rectangle");
                                           }
                                           @Override
                                           public void onFailed(FailNotificationReason reason)
                                           {
                                             Log.e(TAG, "onFailed:Rectangle():"+reason.toString());
                                           }
                                         });
    // The listener is attached before start, so the ready and failure events of this load are
    // logged.
    ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_RectSpotID));
    ImobileSdkAd.showAd(activity, activity.getResources().getString(R.string.iMobile_RectSpotID), layout);

    return layout;
  }

  /**
   * Follows the same steps as getAdRectangleView but with the RectEnd spot id. Its log texts match
   * the other rectangle's, so the two can be told apart only by spot id.
   */
  public static LinearLayout getAdRectangleEndView(Activity activity) {
    Log.v(TAG, "getAdRectangleView");
    LinearLayout layout = new LinearLayout(activity);
    layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    ImobileSdkAd.registerSpotInline(activity,
            activity.getResources().getString(R.string.iMobile_PublisherID),
            activity.getResources().getString(R.string.iMobile_MediaID),
            activity.getResources().getString(R.string.iMobile_RectEndSpotID));
    ImobileSdkAd.setImobileSdkAdListener(activity.getResources().getString(R.string.iMobile_RectEndSpotID),
                                         new ImobileSdkAdListener()
                                         {
                                           @Override
                                           public void onAdReadyCompleted()
                                           {
                                             Log.d(TAG,"onAdReadyCompleted():Rectangle");
                                           }
                                           @Override
                                           public void onAdShowCompleted()
                                           {
                                             Log.d(TAG, "onAdShowCompleted():Rectangle");
                                           }
                                           @Override
                                           public void onAdCliclkCompleted()
                                           {
                                             Log.d(TAG, "onAdCliclkCompleted():Rectangle");
                                           }
                                           @Override
                                           public void onAdCloseCompleted()
                                           {
                                             Log.d(TAG, "onAdCloseCompleted():Rectangle");
                                           }
                                           @Override
                                           public void onFailed(FailNotificationReason reason)
                                           {
                                             Log.e(TAG, "onFailed:Rectangle():"+reason.toString());
                                           }
                                         });
    // Start and show use the same RectEnd id that was registered above. A different id here would
    // show nothing into this layout.
    ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_RectEndSpotID));
    ImobileSdkAd.showAd(activity, activity.getResources().getString(R.string.iMobile_RectEndSpotID), layout);

    return layout;
  }
}
