/*
 * Wraps the Heyzap SDK for one activity. doOnCreate stores the activity and starts the SDK with
 * the publisher id. After that, banners and interstitials are requested through static calls that
 * share the stored activity, the current banner and a single listener. Interstitial show results
 * reach the listener through the status listener that setupCallbacks installs, but only for the
 * interstitial tag; a loaded banner reaches it through onBannerLoaded. getBannerView builds on the
 * stored activity, so doOnCreate must first run with a non-null activity.
 */
package jp.renriria.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;

import java.util.EventListener;

import jp.renriria.UnfairEscapeSecond.R;

public class HeyzapHepler {
	private static final String TAG = "HeyzapHepler";
	/**
	 * The two placement tags keep the regular interstitial apart from the house ad, so the status
	 * callbacks can tell which one was fetched or shown.
	 */
	private static final String TAG_INTERSTITIAL ="interstitial_tag";
	private static final String TAG_HOUSEAD ="housead_tag";
	private static BannerAdView banner = null; 
	private static Activity activity = null;
	
	public interface heyzapHelperListener extends EventListener{
		public void compareShowInterstitial(boolean result);
		public void onBannerLoaded();
	}
	/**
	 * There is one listener for all callbacks. Setting a new one replaces the old, and null
	 * switches the callbacks off, because every use checks for null.
	 */
	private static heyzapHelperListener listener = null;
	public static void setHeyzapHelperListener(heyzapHelperListener l){
		listener = l;
	}
	public static heyzapHelperListener getHeyzapHelperListener(){
		return listener;
	}
	
	public static void doOnCreate(Activity a){
		Log.d(TAG,"doOnCreate() ");
		
		activity = a;
		
		// The banner is cleared on each create. For a null activity, both start and setupCallbacks
		// are skipped, so the SDK is not started.
		banner = null;
		if(activity != null){
			Log.d(TAG,"start...");
			HeyzapAds.start(a.getResources().getString(R.string.Heyzap_Publisher_Id), a, 1);
			setupCallbacks();
		}
	}
	public static void showInterstitial(Activity activity){
		Log.d(TAG,"showInterstitial() ");
		// fetch only begins loading. If no ad is ready yet, isAvailable is false and nothing shows
		// on this call. After a display, the second fetch prepares the next ad.
		InterstitialAd.fetch(TAG_INTERSTITIAL);
		if(InterstitialAd.isAvailable(TAG_INTERSTITIAL)){
			InterstitialAd.display(activity,TAG_INTERSTITIAL);
			InterstitialAd.fetch(TAG_INTERSTITIAL);
		}
	}
	public static void showInterstitialHouseAd(final Activity activity){
		Log.d(TAG,"showInterstitialHouseAd() ");
		InterstitialAd.fetch(TAG_HOUSEAD); 
	    // Instead of checking at once, a background thread waits 2500 ms for the fetch. It then
	    // checks and displays on the UI thread using the given activity. If the ad is not ready by
	    // then, it is not shown and nothing retries.
	    Thread th = new Thread(new Runnable(){
			@Override
			public void run() {
				try {
					Thread.sleep(2500);
					activity.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							if(InterstitialAd.isAvailable(TAG_HOUSEAD)){
							    InterstitialAd.display(activity,TAG_HOUSEAD);
							}
						}
	    			});
				} catch (InterruptedException e) {
					// An interrupted wait skips the check and the display and only logs.
					Log.e(TAG,"IE:"+e.toString());
				}
			}
	    });
	    th.start();
	}
	
	public static LinearLayout getBannerView(){
		Log.d(TAG,"getBannerView() ");
		// Each call replaces the stored banner, so only the newest one is kept in the static
		// field.
		banner = new BannerAdView(activity);
	    HeyzapAds.BannerOptions bannerOptions = banner.getBannerOptions();
	    // The size options are set before load, so they apply to this request.
	    bannerOptions.setFacebookBannerSize(HeyzapAds.CreativeSize.BANNER_HEIGHT_50);
	    bannerOptions.setAdmobBannerSize(HeyzapAds.CreativeSize.SMART_BANNER);
	    LinearLayout ll = new LinearLayout(activity); 
	    if(ll != null){
		    LinearLayout.LayoutParams paramsWeb = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		    paramsWeb.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		    ll.addView(banner,paramsWeb);
	    }
	    banner.load();
	    if(banner != null){
		    HeyzapAds.BannerListener bannerlistener = new HeyzapAds.BannerListener() {
		    	private static final String _TAG = TAG+"_banner";
		    	@Override
		    	public void onAdError(BannerAdView banner, HeyzapAds.BannerError error) {
		    		Log.d(_TAG,"onAdError()");
		    		Log.d(_TAG,"onAdError() Error : "+error.getErrorMessage());
		    	}
		    	@Override
		    	public void onAdLoaded(BannerAdView banner) {
		    		Log.d(_TAG,"onAdLoaded()");
		    		// Only a successful load notifies the listener; errors are just logged.
		    		if(listener !=  null)
		    			listener.onBannerLoaded();
		    	}
		    	@Override
		    	public void onAdClicked(BannerAdView banner) {
		    		Log.d(_TAG,"onAdClicked()");
		    	}
		    };
		    banner.setBannerListener(bannerlistener);
	    }
	    return ll;
	}
	
	private static void setupCallbacks() {
        // Status listener for interstitials; reports show results for the interstitial tag.
        HeyzapAds.OnStatusListener statusListener = new HeyzapAds.OnStatusListener() {
        	private static final String _TAG = TAG+"_status";
        	
            @Override
            public void onAvailable(String tag) {
                Log.d(_TAG, "onAvailable() tag: " + tag);
            }
            @Override
            public void onShow(String tag) {
                Log.d(_TAG, "onShow() tag: " + tag);
                // Shows and failures for the house-ad tag are logged but never reported to the
                // listener.
                if(tag.equals(TAG_INTERSTITIAL))
                	if(listener != null) listener.compareShowInterstitial(true);
            }
            @Override
            public void onClick(String tag) {
                Log.d(_TAG, "onClick() tag: " + tag);
            }
            @Override
            public void onHide(String tag) {
                Log.d(_TAG, "onHide() tag: " + tag);
            }
            @Override
            public void onFailedToFetch(String tag) {
                Log.d(_TAG, "onFailedToFetch() tag: " + tag);
            }
            @Override
            public void onFailedToShow(String tag) {
                Log.d(_TAG, "onFailedToShow() tag: " + tag);
                if(tag.equals(TAG_INTERSTITIAL))
                	if(listener != null) listener.compareShowInterstitial(false);
            }
            @Override
            public void onAudioStarted() {
                //About to start playback of a video ad.
                Log.d(_TAG, "onAudioStarted()");
            }
            @Override
            public void onAudioFinished() {
                //Done playing video ad.
                Log.d(_TAG, "onAudioFinished()");
            }
        };
        // A single status listener covers all interstitial tags, so the filtering by tag happens
        // inside its callbacks.
        InterstitialAd.setOnStatusListener(statusListener);
    }
}
