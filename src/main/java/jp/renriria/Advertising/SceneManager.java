/*
 * Manages the ad overlay of an Android game: it places a RelativeLayout over a FrameLayout
 * supplied by the caller, fills it with a bottom banner, a bottom-aligned end rectangle, a center
 * rectangle placed by a top margin and one native rectangle, then shows and hides them as the game
 * reports scene codes. Call doOnCreate first, then setWindowSize, which records the game's logical
 * window size, builds the containers on the UI thread and resets to the CLEAR scene; setScene and
 * the other methods then read the shared static fields. Provider choices are string codes read
 * through CheckSplSpfJson, and each reader calls its doOnCreate first. Positions given in logical
 * window units are scaled to device pixels by the ratio of display pixels to WINDOW_WIDTH or
 * WINDOW_HEIGHT.
 */
package jp.renriria.Advertising;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import jp.renriria.Advertising.Providers.AdGenerationHelper;
import jp.renriria.Advertising.Providers.AdstirNativeRectAdHelper;
import jp.renriria.Advertising.Providers.FiveHelper;
import jp.renriria.Advertising.Providers.GoogleMobileHelper;
import jp.renriria.Advertising.Providers.IMobileHelper;
import jp.renriria.Advertising.Providers.NendHelper;
import jp.renriria.Advertising.Providers.NendNativeRectAdHelper;
import jp.renriria.Advertising.Providers.NyokiAdHelper;
import jp.renriria.UnfairEscapeSecond.R;

public class SceneManager {
	private static final String TAG = "SceneManager";
	
	/**
	 * Scene codes the game passes to setScene as plain ints; setScene matches them with isEquals,
	 * and CLEAR (99), SCENE_NATIVERECT and any unlisted int all fall into setScene's final branch.
	 */
	enum GameSceneCode {
		SCENE_INGAME(0)
		,SCENE_TITLE(1)
		,SCENE_ENDING(2)
		,SCENE_HELP(3)
		,SCENE_PAUSE(4)
		,SCENE_SELECT(5)
        ,SCENE_NATIVERECT(6)
        ,SCENE_STARTENDING(7)
		,CLEAR(99)
		;
		GameSceneCode(int value){
			this.value = value;
		}
		int getValue(){
			return value;
		}
		/**
		 * Compares against a raw int so callers can pass codes straight from game code without
		 * converting to the enum.
		 */
		boolean isEquals(int compare){
			return this.value == compare;
		}
		private int value;
	}

	/**
	 * Holds the last int given to setScene, including codes that match no enum constant.
	 */
	public static int currentScene;
	


	/**
	 * Logical window size in the caller's units, set by setWindowSize and used as the divisor when
	 * scaling to pixels; while they are still 0, the float divisions in the layout builders give
	 * Infinity or NaN, so those builders rely on setWindowSize having run first.
	 */
	private static float WINDOW_WIDTH;
	private static float WINDOW_HEIGHT;

	/**
	 * Defaults that the shorter getDynamicIcon overloads fill in for the arguments they omit.
	 */
	private static int titleColor = Color.BLACK;
	private static boolean titleVisible = false;
	private static int icons = 1;
	private static int iconSize = 57;
	private static int orientation = 0;
	
	/**
	 * Root container created by doOnCreate; setWindowSize adds every ad container to it, so
	 * doOnCreate must run before setWindowSize.
	 */
	private static RelativeLayout fullLayout = null;
	/**
	 * These references let setScene toggle visibility later; they stay null until the runnable in
	 * setWindowSize has run, and setScene uses the three rectangle and banner fields without null
	 * checks.
	 */
	private static RelativeLayout bannerBottom = null;
	private static RelativeLayout rectangleBottom = null;
    private static RelativeLayout rectangleCenter = null;
	/**
	 * Only one of nendRectNativeAds and adstirRectNativeAds1 is built, depending on the native
	 * rectangle type, so code that reads them checks for null.
	 */
	private static RelativeLayout nendRectNativeAds = null;
	private static RelativeLayout adstirRectNativeAds1 = null;
    private static RelativeLayout adstirRectNativeAds2 = null;

	public static void doOnWindowFocusChanged(Activity activity, boolean isFocused) {
	}

	public static void doOnCreate(Activity activity, FrameLayout advertisingLayout) {
		Log.v(TAG, "onCreate");

		// MATCH_PARENT makes the overlay cover the whole advertising FrameLayout, so child margins
		// are measured from its edges.
		fullLayout = new RelativeLayout(activity);
		fullLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullLayout.setContentDescription("advertisingLayout");
		advertisingLayout.addView(fullLayout);
	}

	public static void setWindowSize(final Activity activity, float w, float h) {
		Log.v(TAG, "setWindowSize " + w + "x" + h);
		// Stored before the runnable is posted so the builders called inside it divide by the new
		// size.
		WINDOW_WIDTH = w;
		WINDOW_HEIGHT = h;
		
		// Views must be created and attached on the UI thread; setScene below also posts to the UI
		// thread, and when both calls come from the same thread the runnables run in that order,
		// so the containers exist before setScene's runnable touches them.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();

                int rect_y = (int)(WINDOW_HEIGHT/2) + (int)(5 * outMetrics.density);
                int rectangleCenter_y = (int)((WINDOW_HEIGHT/2) + (20));


                // The center rectangle's top margin is a fixed value in logical units: 80 when
                // Layout_Type is "A" and 180 otherwise; with WINDOW_HEIGHT 960 on a
                // 1920-pixel-high display, 80 becomes a 160-pixel margin in getDynamicRectangleAd.
                rectangleCenter_y = 80;
                if(!activity.getResources().getString(R.string.Layout_Type).equals("A")){
                    rectangleCenter_y = 180;      //C用の設定
                }

                // This is already density-scaled, yet getDynamicRectangleEndAd scales it again as
                // logical units: at density 3 it is 75, and with WINDOW_HEIGHT 960 on a 1920-pixel
                // display the bottom margin becomes 150 pixels.
                int rectangleBottom_y = (int)(25.0f * outMetrics.density);

                //下部
                bannerBottom = BannerManager.getView(activity);
                // Children of a RelativeLayout are drawn in the order they are added, so later
                // containers draw over the banner where they overlap.
                fullLayout.addView(bannerBottom);
                rectangleBottom = getDynamicRectangleEndAd(activity, rectangleBottom_y);
                fullLayout.addView(rectangleBottom);

                rectangleCenter = getDynamicRectangleAd(activity, rectangleCenter_y);
                fullLayout.addView(rectangleCenter);

                //ネイティブ下
                CheckSplSpfJson.doOnCreate(activity);
                String nativeRectType = CheckSplSpfJson.getNativeRectangleType();
                // With WINDOW_HEIGHT 960 this gives (int)(443.66 + 14.0) = 457; the adstir branch
                // adds 5 to reach 462.
                int attach_point = (int)(WINDOW_HEIGHT * 0.4621479f + 14.0f);
                // "N" builds the NendNativeRectAdHelper container and any other value builds the
                // first AdstirNativeRectAdHelper container, leaving the other field null.
                if(nativeRectType.equalsIgnoreCase("N")){
                    nendRectNativeAds = getNendNativeRectangleAd(activity, attach_point);
                    fullLayout.addView(nendRectNativeAds);
                }else{
                    attach_point += 5;
                    adstirRectNativeAds1 = getAdstirNativeRectangleAd1(activity, attach_point);
                    fullLayout.addView(adstirRectNativeAds1);
                }


            }
		});
		
		// CLEAR reaches setScene's final branch, which shows only the banner and hides both native
		// containers.
		setScene(activity, GameSceneCode.CLEAR.getValue());
	}

	/**
	 * シーン変更.
	 */
	public static void setScene(final Activity activity, final int scene){
		Log.v(TAG, "setScene:" + scene);
		// Recorded before the branch, so currentScene changes even for codes that no branch
		// handles.
		currentScene = scene;
        CheckSplSpfJson.doOnCreate(activity);
		// Each scene branch posts its visibility changes to the UI thread and then calls
		// showNativeRectAdWithCount with false, which hides whichever native container exists, so
		// setScene never makes a native rectangle visible.
		if (GameSceneCode.SCENE_TITLE.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (activity.getResources().getString(R.string.Layout_Type).equals("A")) {
                        if (isOnline(activity)) {
                        }

                        // In the title scene the call with false is made whether or not isOnline
                        // reports a connection.
                        NyokiAdHelper.showGenuineAd(activity, false);
                    }
					bannerBottom.setVisibility(View.VISIBLE);
					rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.GONE);
				}
			});


			showNativeRectAdWithCount(false, -1, activity);
		}
		else if (GameSceneCode.SCENE_ENDING.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (activity.getResources().getString(R.string.Layout_Type).equals("A")) {
                        if (isOnline(activity)) {
                            NyokiAdHelper.showGenuineAd(activity, true);
                        }
                    }

                    // The Five end rectangle is reloaded on entry only when the end rectangle type
                    // is "F". The ending scene passes true and the pause scene passes false.
                    if (CheckSplSpfJson.getRectangleEndType().equalsIgnoreCase("F")) {
                        FiveHelper.reloadAds(activity, true);
                    }

					bannerBottom.setVisibility(View.GONE);
					rectangleBottom.setVisibility(View.VISIBLE);

                    rectangleCenter.setVisibility(View.GONE);
				}
			});
			

			showNativeRectAdWithCount(false, -1, activity);
			}
		else if (GameSceneCode.SCENE_INGAME.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (activity.getResources().getString(R.string.Layout_Type).equals("A")) {
                        NyokiAdHelper.showGenuineAd(activity, false);

                    }
					bannerBottom.setVisibility(View.VISIBLE);
					rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.GONE);


				}
			});

			showNativeRectAdWithCount(false, -1, activity);
		}
		else if (GameSceneCode.SCENE_HELP.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (activity.getResources().getString(R.string.Layout_Type).equals("A")) {
                        NyokiAdHelper.showGenuineAd(activity, false);
                    }
					bannerBottom.setVisibility(View.VISIBLE);
					rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.GONE);
				}
			});

			showNativeRectAdWithCount(false, -1, activity);
		}
		else if (GameSceneCode.SCENE_PAUSE.isEquals(scene)) {

			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (activity.getResources().getString(R.string.Layout_Type).equals("A")) {
                        NyokiAdHelper.showGenuineAd(activity, false);
                    }
                    if (CheckSplSpfJson.getRectangleType().equalsIgnoreCase("F")) {
                        FiveHelper.reloadAds(activity, false);
                    }
					bannerBottom.setVisibility(View.VISIBLE);
					rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.VISIBLE);

					
				}
			});

			showNativeRectAdWithCount(false, -1, activity);
		}
		else if (GameSceneCode.SCENE_SELECT.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (activity.getResources().getString(R.string.Layout_Type).equals("A")) {
                        NyokiAdHelper.showGenuineAd(activity, false);
                    }
					bannerBottom.setVisibility(View.VISIBLE);
					rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.GONE);

				}
			});

            showNativeRectAdWithCount(false, -1, activity);

		}
        else if (GameSceneCode.SCENE_STARTENDING.isEquals(scene)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity.getResources().getString(R.string.Layout_Type).equals("A")) {
                        NyokiAdHelper.showGenuineAd(activity, false);
                    }
                    bannerBottom.setVisibility(View.GONE);
                    rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.GONE);

                }
            });

            showNativeRectAdWithCount(false, -1, activity);

        }
        else {

			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (activity.getResources().getString(R.string.Layout_Type).equals("A")) {
                        NyokiAdHelper.showGenuineAd(activity, false);
                    }
					bannerBottom.setVisibility(View.VISIBLE);
					rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.GONE);

                    if (nendRectNativeAds != null) nendRectNativeAds.setVisibility(View.GONE);
                    if (adstirRectNativeAds1 != null){
                        adstirRectNativeAds1.setVisibility(View.GONE);
                        Log.v(TAG, "hide adstir 1");
                    }
                }
			});
		}
	}
	
	// Intentionally does nothing
	private static void setNativeBannerVisible(Activity activity, int visibility) {
		if(activity.getResources().getString(R.string.Layout_Type).equals("A")) {
		}
	}
	
	// Intentionally does nothing
	public static void setNativeBannerVisible(Activity activity) {
		if(activity != null && activity.getResources().getString(R.string.Layout_Type).equals("A")) {
		}
	}
	

	/**
	 * Viewを生成して返す.
	 * 
	 * @param activity
	 * @param view
	 * @param l marginLeft
	 * @param t marginTop
	 * @param r marginRight
	 * @param b marginBottom
	 * @return RelativeLayout
	 */
	protected static RelativeLayout createRectLayoutByMargins(final Activity activity, View view, int l, int t, int r, int b) {
		// Metrics of the default display give the full screen size in pixels, which is the basis
		// for the scaling below.
		DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);

		// Only logs; the layout is still built, and w or h below can then come out negative.
		if (WINDOW_HEIGHT < t + b || WINDOW_WIDTH < l + r) {
			Log.w(TAG, "Your layout is too small, probably will show unexpectedly");
		}
		// Each margin keeps its share of the logical window: with WINDOW_WIDTH 640 on a
		// 1080-pixel-wide display, l = 20 becomes (20 / 640) * 1080 = 33.
		l = (int)((l / WINDOW_WIDTH) * outMetrics.widthPixels);
		t = (int)((t / WINDOW_HEIGHT) * outMetrics.heightPixels);
		r = (int)((r / WINDOW_WIDTH) * outMetrics.widthPixels);
		b = (int)((b / WINDOW_HEIGHT) * outMetrics.heightPixels);
		// The inner size is whatever the pixel margins leave of the screen, so margins and size
		// always add up to the full display.
		int w = outMetrics.widthPixels - l - r;
		int h = outMetrics.heightPixels - t - b;

		RelativeLayout mainLayout = new RelativeLayout(activity);
		mainLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		RelativeLayout posLayout = new RelativeLayout(activity);
		LayoutParams param = new LayoutParams(w, h);
		param.setMargins(l, t, r, b);
		// The outer layout fills the parent and the inner one carries the margins, so the wrapped
		// view is positioned inside that rectangle.
		mainLayout.addView(posLayout, param);
		posLayout.addView(view);
		return mainLayout;
	}


	/**
	 * Viewを生成して返す.
	 * 
	 * @param activity
	 * @param view
	 * @param x putX
	 * @param y putY
	 * @param w putWidth
	 * @param h putHeight
	 * @return RelativeLayout
	 */

    protected static RelativeLayout createRectLayoutBySize(final Activity activity, View view, int x, int y, int w, int h) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);

        if (WINDOW_WIDTH < x + w || WINDOW_HEIGHT < y + h) {
            Log.w(TAG, "Your layout is too big, out of bounds, probably will show unexpectedly");
        }
        // Position and size are turned into four margins: with WINDOW_WIDTH 640, a display 1080
        // pixels wide, x = 20 and w = 600, l = 33, r = ((640 - 600 - 20) / 640) * 1080 = 33, and w
        // becomes 1080 - 33 - 33 = 1014.
        int l = (int)((x / WINDOW_WIDTH) * outMetrics.widthPixels);
        int t = (int)((y / WINDOW_HEIGHT) * outMetrics.heightPixels);
        int r = (int)(((WINDOW_WIDTH-w-x) / WINDOW_WIDTH) * outMetrics.widthPixels);
        int b = (int)(((WINDOW_HEIGHT-h-y) / WINDOW_HEIGHT) * outMetrics.heightPixels);
        w = outMetrics.widthPixels - l - r;
        h = outMetrics.heightPixels - t - b;

        RelativeLayout mainLayout = new RelativeLayout(activity);
        mainLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        RelativeLayout posLayout = new RelativeLayout(activity);
        LayoutParams param = new LayoutParams(w, h);
        param.setMargins(l, t, r, b);
        mainLayout.addView(posLayout, param);
        posLayout.addView(view);
        return mainLayout;
    }






	/**
	 *  ダイナミックアイコンを取得
	 * @return View
	 */
	protected static View getDynamicIcon(Activity activity, String key, String 
			adType) {
		// Every shorter overload forwards to the seven-argument form, taking any missing count,
		// title flag, title color and orientation from the static defaults.
		return getDynamicIcon(activity, key, adType, icons, titleVisible,
				titleColor, orientation);
	}


	protected static View getDynamicIcon(Activity activity, String key, String 
			adType, int icon) {
		return getDynamicIcon(activity, key, adType, icon, titleVisible, titleColor,
				orientation);
	}

	protected static View getDynamicIcon(Activity activity, String key, String 
			adType, int icon, boolean titleVisible) {
		return getDynamicIcon(activity, key, adType, icon, titleVisible, titleColor,
				orientation);
	}

	protected static View getDynamicIcon(Activity activity, String key, String 
			adType, int icon, boolean titleVisible, int titleColor) {
		return getDynamicIcon(activity, key, adType, icon, titleVisible, titleColor,
				orientation);
	}

	/**
	 *  ダイナミックアイコンを取得
	 * @param titleColor タイトルカラー 
	 * @param titleVisible タイトル表示フラグ
	 * @param icon アイコン個数
	 * @param orientation 表示型
	 * @return View
	 */
	protected static View getDynamicIcon(Activity activity, String key, String 
			adType, int icon, boolean titleVisible, int titleColor, int orientation) {
		// The icon provider code is read from CheckSplSpfJson under key; the value "0" means no
		// provider was set there, and then adType is used if it is not null.
		CheckSplSpfJson.doOnCreate(activity);
		String adName = CheckSplSpfJson.getValueSpl(key);

		if (adName.equalsIgnoreCase("0") && adType != null) {
			adName = adType;
		}

		View v;
		// Only "N" selects NendHelper; "I" and any other value, including an adType passed in, go
		// to IMobileHelper with the fixed iconSize and the color as a hex string.
		if (adName.equalsIgnoreCase("N")) {
			// Nend Icon
			v = NendHelper.getNendIconLayout(activity, icon, titleVisible, titleColor,
					orientation);
		} else if (adName.equalsIgnoreCase("I")) {
			// iMobile Icon
			v = IMobileHelper.getAdIconView(activity, icon, iconSize, titleVisible, 
					colorToHex(titleColor), orientation);
		} else {
			// unknown -> iMobile Icon
			v = IMobileHelper.getAdIconView(activity, icon, iconSize, titleVisible, 
					colorToHex(titleColor), orientation);
		}
		return v;
	}
	

	
	private static String colorToHex(int color) {
		// The mask drops the alpha byte, so Color.BLACK (0xFF000000) gives "#000000" and
		// 0x80FF8000 gives "#FF8000".
		return String.format("#%06X", 0xFFFFFF & color);
	}
	

	
	/**
	 *  ダイナミックレクタングルを取得
	 * @param rect_y 上マージン
	 * @return RelativeLayout
	 */
	protected static RelativeLayout getDynamicRectangleAd(final Activity activity, int rect_y) {

		// Switch Ad Provider
		CheckSplSpfJson.doOnCreate(activity);
		String adName = CheckSplSpfJson.getRectangleType();
        
        Log.d("myFive", adName);

		DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
		// The top margin in logical units is scaled to pixels; rect_y 180 with WINDOW_HEIGHT 960
		// on a 1920-pixel display gives 360.
		int t = (int)((rect_y / WINDOW_HEIGHT) * outMetrics.heightPixels);

		RelativeLayout v = new RelativeLayout(activity);

		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.topMargin = t;
		v.setGravity(Gravity.CENTER_HORIZONTAL);
		// WRAP_CONTENT height plus horizontal centering keeps the ad at its own size, centered
		// across the width at the computed top offset.
		v.setLayoutParams(lp);
    	
		// The FiveHelper rectangle view is added for every rectangle type, before the provider
		// view, so it sits beneath whichever view is chosen below.
		v.addView(FiveHelper.getAdRectangleView(activity));


		// Codes are compared ignoring case; any code not listed falls back to NendHelper.
		if (adName.equalsIgnoreCase("N")) {
			// Nend View
			v.addView(NendHelper.getNendRectangleAd(activity));
		} else if (adName.equalsIgnoreCase("I")) {
			// iMobile View
			v.addView(IMobileHelper.getAdRectangleView(activity));
		} else if (adName.equalsIgnoreCase("G")) {
			// AdGeneration View
			v.addView(AdGenerationHelper.getAdRectangleView(activity));
		} else if (adName.equalsIgnoreCase("F")) {
			// Five View
			v.addView(FiveHelper.getAdRectangleView(activity));
        }else if (adName.equalsIgnoreCase("IX")) {
            // Google Mobile View
            v.addView(GoogleMobileHelper.getAdRectangleView(activity));
        }
        // unknown -> nend
		else {
			// Nend View
			v.addView(NendHelper.getNendRectangleAd(activity));
		}

		return v;
	}

	protected static RelativeLayout getDynamicRectangleEndAd(final Activity activity, int rect_y) {

		// Switch Ad Provider
		CheckSplSpfJson.doOnCreate(activity);
		String adName = CheckSplSpfJson.getRectangleEndType();

		DisplayMetrics outMetrics = new DisplayMetrics();
		((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
		// The same scaling as for the center rectangle, applied as a bottom margin so the end
		// rectangle sits that far above the bottom edge.
		int b = (int)((rect_y / WINDOW_HEIGHT) * outMetrics.heightPixels);

		RelativeLayout v = new RelativeLayout(activity);

		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.bottomMargin = b;
		// Aligning to the parent bottom is what makes bottomMargin count from the bottom of
		// fullLayout.
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		v.setGravity(Gravity.CENTER_HORIZONTAL);
		v.setLayoutParams(lp);


		// Codes are compared ignoring case, the first matching branch wins, and any unknown code
		// falls back to the NendHelper end rectangle.
		if (adName.equalsIgnoreCase("N")) {
			// Nend View
			v.addView(NendHelper.getNendRectangleEndAd(activity));
		} else if (adName.equalsIgnoreCase("I")) {
			// iMobile View
			v.addView(IMobileHelper.getAdRectangleEndView(activity));
		} else if (adName.equalsIgnoreCase("G")) {
			// AdGeneration View
			v.addView(AdGenerationHelper.getAdRectangleEndView(activity));
        } else if (adName.equalsIgnoreCase("N")) {
            // Nend Rect Native
            v.addView(NendNativeRectAdHelper.getNendRectangleView(activity));
        } else if (adName.equalsIgnoreCase("F")) {
            // Five View
            v.addView(FiveHelper.getAdRectangleEndView(activity));
        }else if (adName.equalsIgnoreCase("IX")) {
            // Google Mobile View
            v.addView(GoogleMobileHelper.getAdRectangleEndView(activity));
        }
        // unknown -> nend
		else {
			// Nend View
			v.addView(NendHelper.getNendRectangleEndAd(activity));
		}

		return v;
	}


    protected static RelativeLayout getNendNativeRectangleAd(final Activity activity, int rect_y) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
        int t = (int)((rect_y / WINDOW_HEIGHT) * outMetrics.heightPixels);

        RelativeLayout v = new RelativeLayout(activity);

        // The container fills its parent and centers the helper view; its vertical position comes
        // later from the bottom padding set by updateNativeRectPS.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        v.setGravity(Gravity.CENTER);
        v.setLayoutParams(lp);

        v.addView(NendNativeRectAdHelper.getNendRectangleView(activity));

        return v;
    }

    protected static RelativeLayout getAdstirNativeRectangleAd1(final Activity activity, int rect_y) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
        int t = (int)((rect_y / WINDOW_HEIGHT) * outMetrics.heightPixels);

        RelativeLayout v = new RelativeLayout(activity);

        // Like the nend native container, it fills the parent and centers its view, and
        // updateNativeRectPS shifts it with bottom padding.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        v.setGravity(Gravity.CENTER);
        v.setLayoutParams(lp);

        v.addView(AdstirNativeRectAdHelper.getAdstirRectangleView(activity));

        return v;
    }

    protected static RelativeLayout getAdstirNativeRectangleAd2(final Activity activity, int rect_y) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
        int t = (int)((rect_y / WINDOW_HEIGHT) * outMetrics.heightPixels);

        RelativeLayout v = new RelativeLayout(activity);

        // This variant is aligned to the parent bottom and keeps its content height, unlike the
        // first adstir container.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        v.setGravity(Gravity.CENTER_HORIZONTAL);
        v.setLayoutParams(lp);

        v.addView(AdstirNativeRectAdHelper.getAdstirRectangleView2(activity));

        return v;
    }

    /**
     * Repositions whichever native container exists by setting bottom padding on its first child,
     * which must be a LinearLayout; the cast to WebView also requires that LinearLayout's first
     * child to be a WebView.
     */
    public static void updateNativeRectPS(float posY, float sX, float sY, Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);

        if (nendRectNativeAds != null) {
            LinearLayout linear = (LinearLayout)nendRectNativeAds.getChildAt(0);
            WebView web = (WebView)linear.getChildAt(0);
            // Example with WINDOW_HEIGHT 960, heightPixels 1920 and sY 200: webviewHeight =
            // (67.7625 / 960) * 1920 = 135, so marginValue = 960 + 15 + 100 - 135 = 940 pixels of
            // bottom padding.
            int webviewHeight = (int)((67.7625f/WINDOW_HEIGHT) * outMetrics.heightPixels);
            int marginValue = (int)(outMetrics.heightPixels*0.5f) + 15 + (int)(sY*0.5f) - webviewHeight;
            Log.v(TAG, "webviewHeight: "+webviewHeight+"marginValue: "+marginValue);
            linear.setPadding(0, 0, 0, marginValue);
        }

        if (adstirRectNativeAds1 != null) {
            LinearLayout linear = (LinearLayout)adstirRectNativeAds1.getChildAt(0);
            WebView web = (WebView)linear.getChildAt(0);
            // Same formula with a different logical height: (79.229996 / 960) * 1920 = 158, so
            // with sY 200 the padding is 960 + 15 + 100 - 158 = 917.
            int webviewHeight = (int)((79.229996f/WINDOW_HEIGHT) * outMetrics.heightPixels);
            int marginValue = (int)(outMetrics.heightPixels*0.5f) + 15 + (int)(sY*0.5f) - webviewHeight;
            Log.v(TAG, "webviewHeight: "+webviewHeight+"marginValue: "+marginValue);
            linear.setPadding(0, 0, 0, marginValue);
        }

    }

    /**
     * With willBigShow false it hides both native containers, checking each for null; with true it
     * shows one of them without a null check, so the type must match the container that
     * setWindowSize built.
     */
    public static void showNativeRectAdWithCount(boolean willBigShow, int count, Activity activity_) {
        CheckSplSpfJson.doOnCreate(activity_);
        final Activity activity = activity_;

        // Read on the calling thread before the runnables are posted, after doOnCreate, so the
        // branch below uses the type current at call time.
        final String adType = CheckSplSpfJson.getNativeRectangleType();

        if(!willBigShow){        //常に消す
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (nendRectNativeAds != null) {
                        nendRectNativeAds.setVisibility(View.GONE);
                    }
                    if (adstirRectNativeAds1 != null){
                        adstirRectNativeAds1.setVisibility(View.GONE);
                        Log.v(TAG, "hide adstir 1");
                    }
                }
            });
        }else{

	        // "S" shows the first adstir container; any other type shows the nend container.
	        if (adType.equalsIgnoreCase("S")) {
	            activity.runOnUiThread(new Runnable() {
	                @Override
	                public void run() {
                        Log.v(TAG, "show adstir 1");
	                    adstirRectNativeAds1.setVisibility(View.VISIBLE);
	                }
	            });
	        } else{
	        	activity.runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
	            		nendRectNativeAds.setVisibility(View.VISIBLE);
		            }
		        });
	        }

        }
    }



    //ネット環境確認
    private static boolean isOnline(Activity activity) {

        // Stays false when there is no active network or when the active network is neither Wi-Fi
        // nor mobile, such as Ethernet.
        boolean isOnline = false;

        ConnectivityManager cm = (ConnectivityManager)activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            int ntype = ni.getType();
            if (ntype == ConnectivityManager.TYPE_WIFI||ntype == ConnectivityManager.TYPE_MOBILE) {
                Log.d("myTag", "NetworkInfo:" + ni.getTypeName());
                isOnline = true;
            }
        }

        return isOnline;
    }




}
