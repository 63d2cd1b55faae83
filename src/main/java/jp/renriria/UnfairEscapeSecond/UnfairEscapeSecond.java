/*
 * Hosts a Cocos2d-x game activity and offers static methods that reach the running activity
 * through one shared static field. Those methods cover permission checks and requests, microphone
 * loudness sampling, compass heading, vibration, a progress spinner, and calls into advertising,
 * sharing, rating, hint and analytics helpers. onCreate must run first, because it stores the
 * activity reference that those static methods dereference. The lifecycle callbacks forward to
 * AdvertisingManager and IncentiveManager, and onResume/onPause add and remove the orientation
 * listener that feeds getMagneticHeading. Permission outcomes are passed back through native
 * methods once the system answers a request.
 */
package jp.renriria.UnfairEscapeSecond;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.flurry.android.FlurryAgent;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import jp.renriria.Advertising.AdvertisingManager;
import jp.renriria.Advertising.Providers.FlurryHelper;
import jp.renriria.Advertising.Providers.HeyzapHepler;
import jp.renriria.Advertising.SceneManager;
import jp.renriria.Advertising.SplashAdManager;
import jp.renriria.GameUtils.Rewards.HintHelper;
import jp.renriria.GameUtils.Rewards.TwitterRewardHelper;
import jp.renriria.Incentive.IncentiveManager;
import jp.renriria.Social.RateApp;
import jp.renriria.Social.ShareUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class UnfairEscapeSecond extends Cocos2dxActivity implements
		SensorEventListener {

	private final static String TAG = "UnfairEscapeSecond";

	private static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;
	private static String mFileName = null;
	private static boolean permissionToRecordAccepted = false;
	/**
	 * Weight given to the newest sample in getAmplitudeEMA; the remaining 0.4 stays on the
	 * previous average, so readings are smoothed over several calls.
	 */
	private static final double EMA_FILTER = 0.6;

	/**
	 * Running average that starts at 0 and is kept across calls; stopRecording does not reset it,
	 * so it decays toward 0 through repeated zero samples.
	 */
	private static double mEMA = 0.0;
	/**
	 * Shared recorder; null means not recording, and startRecording and stopRecording keep that
	 * meaning by clearing it after a release or a failed start.
	 */
	private static MediaRecorder mRecorder;

	/**
	 * Latest azimuth in whole degrees, written by onSensorChanged; it keeps its last value while
	 * the listener is unregistered.
	 */
	private static double mMagneticHeading = 0;
	private SensorManager mSensorManager;

	/**
	 * One request code is shared by the storage and microphone requests, so
	 * onRequestPermissionsResult cannot tell them apart.
	 */
	private static final int MY_PERMISSIONS_REQUEST_STORAGE_AND_MIC = 999;
	/**
	 * Set in onCreate; the static methods dereference it, so any of them called before then throws
	 * a NullPointerException.
	 */
	private static FragmentActivity activity = null;

	/**
	 * パーミッション要求結果.のコールバック.
	 *
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 *            パーミッションチェック結果
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {

		// Only grantResults[0] is checked, which covers each request here because every request
		// asks for a single permission. Any other request code leaves the flag false, and the same
		// flag is passed to both native callbacks whichever permission was asked for.
		boolean permissionsCheck = false;
		switch (requestCode) {
		case MY_PERMISSIONS_REQUEST_STORAGE_AND_MIC: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// 許可された時の処理
				permissionsCheck = true;
			}
		}
		}
		Log.d(TAG, "onRequestPermissionsResult：" + permissionsCheck);
		requestPermissionsResultExternalStorage(permissionsCheck);
		requestPermissionsResultMic(permissionsCheck);
	}

	// PermissionのNative呼び出し
	private static native void requestPermissionsResultExternalStorage(
			boolean permissionCheck);

	private static native void requestPermissionsResultMic(boolean permissionCheck);

	/**
	 * 許可のチェック
	 *
	 * @return true：許可済み false：未許可
	 */
	public static boolean permissionCheckExternalStorage() {
		// Reads the current grant state only and never shows a dialog.
		boolean check = false;

		// パーミッションの確認
		int permissionCheck = ContextCompat.checkSelfPermission(activity,
				"android.permission.WRITE_EXTERNAL_STORAGE");
		if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
			// 許可されている
			check = true;
		} else {
			// 許可されていない
		}

		Log.d(TAG, "permissionCheckExternalStorage:" + check);

		return check;
	}

	/**
	 * 許可を求める
	 *
	 * @return true：ダイアログ表示 false：ダイアログを表示させない
	 */
	public static boolean requestPermissionExternalStorage() {
		Log.d(TAG, "requestPermissionExternalStorage: ... ");
		boolean requestCheck = false;

		if (permissionCheckExternalStorage()) {
			Log.d(TAG, "requestPermissionExternalStorage:許可 済");

		} else {
			// A true return tells the caller that a system dialog was requested; the user's answer
			// arrives later through onRequestPermissionsResult, not through this value.
			requestCheck = true;

			ActivityCompat.requestPermissions(activity,
					new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
					MY_PERMISSIONS_REQUEST_STORAGE_AND_MIC);
			Log.d(TAG, "requestPermissionExternalStorage:問い合わせ");
		}

		return requestCheck;
	}
	/**
	 * Same check as permissionCheckExternalStorage, applied to RECORD_AUDIO.
	 */
	public static boolean permissionCheckMic() {
		boolean check = false;

		// パーミッションの確認
		int permissionCheck = ContextCompat.checkSelfPermission(activity,
				"android.permission.RECORD_AUDIO");
		if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
			// 許可されている
			check = true;
		} else {
			// 許可されていない

		}

		Log.d(TAG, "permissionCheckMic:" + check);

		return check;
	}

	public static boolean requestPermissionMic() {
		Log.d(TAG, "permissionCheckMic: ... ");
		boolean requestCheck = false;

		if (permissionCheckMic()) {
			Log.d(TAG, "permissionCheckMic:許可 済");

		} else {

			// As with storage, true only means a request was sent; the outcome is delivered
			// asynchronously to onRequestPermissionsResult.
			requestCheck = true;

			ActivityCompat.requestPermissions(activity,
					new String[] { "android.permission.RECORD_AUDIO" },
					MY_PERMISSIONS_REQUEST_STORAGE_AND_MIC);
			Log.d(TAG, "requestPermissionMic:問い合わせ");
		}

		return requestCheck;
	}

	// ここまで

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// フルスクリーンのテーマをAPIレベルに応じて選ぶ
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The theme is set before super.onCreate so it applies when the window and views are
			// built: Material on API 21 and up, Holo from API 13, the old Light theme below that.
			setTheme(android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			setTheme(android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
		} else {
			setTheme(android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		}
		super.onCreate(savedInstanceState);

		// mFrameLayout is ready only after super.onCreate, so the splash view is added here;
		// onSceneEnter later removes it and clears both static fields.
		layoutReference = mFrameLayout;
		splashart = getLayoutInflater().inflate(R.layout.splash, null);
		layoutReference.addView(splashart);

		// Stored before the managers are set up, because the static helpers reach the activity
		// through this field.
		activity = UnfairEscapeSecond.this;
		AdvertisingManager.doOnCreate(activity, mFrameLayout);
		IncentiveManager.doOnCreate(activity, mFrameLayout);

		// getExternalCacheDir can return null when external storage is unavailable; the app's own
		// cache is used then.
		File cacheDir = getExternalCacheDir();
		mFileName = (cacheDir != null ? cacheDir : getCacheDir()).getAbsolutePath();
		mFileName += "/audiorecordtest.3gp";

		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		// ボリューム設定
		setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);

		// ネットワークチェック
		if (isOnline()) {
			Log.d("myTag", "online");

			SharedPreferences pref = activity.getSharedPreferences("NewsPopUp",
					Context.MODE_PRIVATE);
			// The counter only ever reaches 1. On the first online launch with no saved value it
			// stores 1 and shows nothing. Every later online launch finds 1 and shows the house
			// interstitial without changing the counter. Offline launches never read or write it.
			int counter = pref.getInt("LaunchCount", 0); // カウンターの値を読み出す
			if (counter < 1) {
				// 1回以内ならポップアップしない（回数を加算して保存）
				SharedPreferences.Editor editor = pref.edit();
				if (editor != null) {
					editor.putInt("LaunchCount", counter + 1);
					editor.commit();
				}
			} else {
				// ポップアップ表示する
				HeyzapHepler.showInterstitialHouseAd(activity);

			}
		}

	}

	/**
	 * マイク関連
	 */

	public static void startRecording() {
		// A call while a recorder already exists does nothing, so repeated enable calls keep a
		// single recorder. The audio source must be set before the output format, and the encoder
		// after the format, as MediaRecorder requires.
		if (mRecorder == null) {
			mRecorder = new MediaRecorder();
			mRecorder.setOnErrorListener(errorListener);
			mRecorder.setOnInfoListener(infoListener);

			mRecorder.setAudioSamplingRate(44100);
			mRecorder.setAudioEncodingBitRate(96000);
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

			// 音量だけを測るので録音データは捨てる
			mRecorder.setOutputFile("/dev/null");

			try {
				mRecorder.prepare();
				// start() runs only once prepare() has succeeded. On a failure the recorder is
				// released and cleared, so a later call can try again.
				mRecorder.start();
			} catch (IllegalStateException | IOException e) {
				e.printStackTrace();
				mRecorder.release();
				mRecorder = null;
			}
		}
	}

	public static void stopRecording() {
		if (mRecorder != null) {
			// The recorder is released and cleared so that startRecording can build a new one next
			// time. stop() throws when nothing has been captured yet, such as right after start.
			try {
				mRecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			mRecorder.release();
			mRecorder = null;
		}
	}

	public static double getAmplitude() {
		if (mRecorder != null) {
			// getMaxAmplitude returns the peak since its previous call, so each call measures one
			// interval; for example, a peak of 5400 gives 2.0. With no recorder the result is 0.
			return (mRecorder.getMaxAmplitude() / 2700.0);
		} else {
			return 0;
		}
	}

	public static double getAmplitudeEMA() {
		double amp = getAmplitude();
		// Example: amp 2.0 with a previous average of 1.0 gives 0.6 × 2.0 + 0.4 × 1.0 = 1.6. Once
		// the recorder is stopped amp is 0, so 1.6 falls to 0.64 on the next call.
		mEMA = EMA_FILTER * amp + (1.0 - EMA_FILTER) * mEMA;

		Log.e("EMA", "EMA: " + mEMA);
		return mEMA;
	}

	public static double getMagneticHeading() {
		return mMagneticHeading;
	}

	/**
	 * Both listeners only log; an error neither stops nor clears mRecorder.
	 */
	private static MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
		@Override
		public void onError(MediaRecorder mr, int what, int extra) {
			Log.e("CCRecorder", "Error: " + what + ", " + extra);
		}
	};

	private static MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
		@Override
		public void onInfo(MediaRecorder mr, int what, int extra) {
			Log.e("CCRecorder", "Warning: " + what + ", " + extra);
		}
	};

	// ここからメソッド
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		AdvertisingManager.doOnWindowFocusChanged(activity, hasFocus);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AdvertisingManager.doOnStart(activity);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdvertisingManager.doOnResume(activity);
		// The orientation sensor's values[0] in onSensorChanged is the azimuth.
		// The listener is registered here and unregistered in onPause, so readings arrive only
		// while the activity is resumed.
		mSensorManager.registerListener(this,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_GAME);
		IncentiveManager.doOnResume(activity);

	}

	@Override
	protected void onPause() {
		// The ad and incentive managers are paused before super.onPause, and the sensor listener
		// is removed so that no readings arrive while the activity is paused.
		AdvertisingManager.doOnPause(activity);
		IncentiveManager.doOnPause(activity);
		mSensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		AdvertisingManager.doOnStop(activity);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		AdvertisingManager.doOnDestroy(activity);
		super.onDestroy();
		// After the activity is torn down the whole process is ended, so static state such as
		// mRecorder and mEMA does not outlive it.
		Cocos2dxHelper.terminateProcess();

	}

	/* コンテンツへの復帰 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the newest intent
		// instead of the one that started the activity.
		setIntent(intent);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the back key's behaviour rests entirely on
		// AdvertisingManager.
		AdvertisingManager.doOnBackPressed(activity);

	}

	public static native int continueToGame(boolean b);

	public static native void pushCloseEvent();

	public static native float windowSizeX();

	public static native float windowSizeY();

	@Override
	public void onSensorChanged(SensorEvent event) {
		// values[0] is a float in degrees, and Math.round gives the nearest whole number; for
		// example, 123.6 becomes 124.
		mMagneticHeading = Math.round(event.values[0]);

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both helpers receive every result, and each is left to pick out its own request codes.
		HintHelper.onActivityResult(requestCode, resultCode, data);

		TwitterRewardHelper.onActivityResult(requestCode, resultCode, data);

	}
	// レコメンドアプリ誘導ポップアップ ここから

	private String getAppName(final String title) {

		// Takes the text between the first 「 and the next 」; for example, "新作「ABC」配信中" yields
		// "ABC". A title without 「 makes t[1] throw ArrayIndexOutOfBoundsException.
		String[] t = title.split("「");
		String[] t2 = t[1].split("」");
		String appname = t2[0];
		return appname;

	}

	private boolean checkInstalled(final String scheme) {
		boolean flag = false;
		final PackageManager pm = getPackageManager();
		// Scans every installed package and compares package names one by one; a null argument
		// always gives false.
		final List<ApplicationInfo> infos = pm.getInstalledApplications(0);

		for (ApplicationInfo ai : infos) {
			if (scheme != null && scheme.equals(ai.packageName)) {
				flag = true;
				break;
			}
		}

		return flag;
	}

	public static boolean getIsConnected() {
		return isOnline(activity);
	}

	public boolean isOnline() {
		return isOnline(this);
	}

	public static boolean isOnline(FragmentActivity activity) {
		// Only mobile or Wi-Fi connections count. With no active network (ni is null), or with any
		// other type such as Ethernet, the result is false.
		boolean flg = false;
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null) {
			int type = ni.getType();
			if (type == ConnectivityManager.TYPE_MOBILE
					|| type == ConnectivityManager.TYPE_WIFI) {
				Log.d("myTag", "NetworkInfo:" + ni.getTypeName());
				flg = true;
			}
		}
		return flg;
	}

	private void createRecomDialog(final String title, final String url) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);

		final Locale loc = Locale.getDefault();
		// Locale.JAPAN is ja_JP, so a "ja" locale with another country or none takes the English
		// branch. Both branches show the title as the message. Their positive button logs a Flurry
		// event named after the app in the title, then opens the URL with ACTION_VIEW.
		if (loc.equals(Locale.JAPAN)) {

			adb.setTitle("お知らせ");
			adb.setMessage(title);

			adb.setPositiveButton("はい",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							FlurryAgent.logEvent("POPUP_TAP_YES:"
									+ getAppName(title));
							Uri uri = Uri.parse(url);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);

						}
					});

			adb.setNegativeButton("いいえ",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
		} else {

			adb.setTitle("Hot News!");
			adb.setMessage(title);

			adb.setPositiveButton("YES",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							FlurryAgent.logEvent("POPUP_TAP_YES:"
									+ getAppName(title));
							Uri uri = Uri.parse(url);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);

						}
					});

			adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});

		}

		AlertDialog ad = adb.create();
		ad.show();

	}

	// ここまで

	public static void vibrate() {
		// The first value is a delay: 100 ms off, then 250 ms on, three times over; -1 plays the
		// pattern once without repeating.
		long[] pattern = { 100, 250, 100, 250, 100, 250 };
		Vibrator vibrator = (Vibrator) activity
				.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(pattern, -1);
	}

	public static void setWindowSize(float x, float y) {
		SceneManager.setWindowSize(activity, x, y);
	}

	private static View splashart = null;
	private static FrameLayout layoutReference = null;

	// 最初のシーンに入ったらスプラッシュ画像を外す
	public static void onSceneEnter(int scenetype) {
		// Checked before posting so that nothing is queued once the splash is gone; SceneManager
		// is updated on every call either way.
		if (layoutReference != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// A second scene change may post again before the first run has cleared it.
					if (layoutReference == null) {
						return;
					}
					layoutReference.removeView(splashart);
					splashart = null;
					layoutReference = null;
				}
			});
		}
		SceneManager.setScene(activity, scenetype);
	}

	// 追加

	public static void launchWebView(String url) {
		ShareUtils.launchUrl(activity, url);
	}

	public static void launchTwitterWithMessage(String message) {
		ShareUtils.launchTwitterWithMessage(activity, message);
	}

	public static void launchTwitterWithImage(String message, String path) {
		ShareUtils.launchTwitterWithImage(activity, message, path);
	}

	public static void reportFlurryWithGameCount(int count) {
		FlurryHelper.reportFlurryWithGameCount(count);
	}

	public static void reportFlurryWithEvent(String event) {
		FlurryHelper.reportFlurryWithEvent(event);
	}

	public static void rankingShowLeaderBoard(int ranking) {
	}

	public static void rankingReportScore(long time_millis, int ranking) {
	}

	public static void showOptionalAdRank() {

		// When the ad closes, the listener makes the native banner visible again.
		SplashAdManager.SplashAdListener listener = new SplashAdManager.SplashAdListener() {

			@Override
			public void onClose() {
				Log.d(TAG, "showOptionalAdRank ... onClose");
				SceneManager.setNativeBannerVisible(activity);
			}

		};
		SplashAdManager.showOptionalAdRank(activity, listener);

	}

	public static void showOptionalAd(int nAd) {

		SplashAdManager.SplashAdListener listener = new SplashAdManager.SplashAdListener() {

			@Override
			public void onClose() {
				Log.d(TAG, "showOptionalAd ... onClose");
				SceneManager.setNativeBannerVisible(activity);
			}

		};
		SplashAdManager.showOptionalAd(activity, nAd, listener);

	}

	public static void showOptionalNativeRectAd(boolean _visible, int _nAd) {

		SceneManager.showNativeRectAdWithCount(_visible, _nAd, activity);

	}

	public static void updateNativeRectAdsFrame(float x, float y, float width,
			float height) {
		// Only y, width and height are passed to SceneManager; x is logged nowhere and not used.
		Log.v("scenemanager", "nativemarginY: " + y + "nativeframeWidth: "
				+ width + "nativeframeheight: " + height);

		SceneManager.updateNativeRectPS(y, width, height, activity);
	}

	public static void showIMobileOptionalAd() {

		SplashAdManager.SplashAdListener listener = new SplashAdManager.SplashAdListener() {

			@Override
			public void onClose() {
				Log.d(TAG, "showIMobileOptionalAd ... onClose");
				SceneManager.setNativeBannerVisible(activity);
			}

		};
		SplashAdManager.showIMobileOptionalAd(activity, listener);

	}

	public static void showReviewPopup() {
		RateApp.showRateDialog(activity);
	}

	public static void showReview() {
		RateApp.rate(activity);
	}

	/**
	 * Most recent spinner; it is written and read only inside runnables posted to the UI thread.
	 */
	static private ProgressDialog pd = null;

	public static void showIndicator() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Each call builds a new dialog and overwrites pd, so after two show calls
				// hideIndicator dismisses only the newer one. pd is not cleared after dismiss.
				pd = new ProgressDialog(activity);
				pd.setMessage("処理中...");
				pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				pd.show();
			}
		});
	}

	public static void hideIndicator() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (pd != null) {
					pd.dismiss();
				}
			}
		});

	}

	public static void showHintAlert(String HintContent, int current_stage) {

		HintHelper.showHintAlert(activity, HintContent, current_stage);

	}

	public static void oauthLaunchTwitterWithMessage(String message) {

		TwitterRewardHelper.launchTwitter(activity, message);

	}

	public static void oauthLaunchTwitterWithImage(String message, String path) {

		TwitterRewardHelper.launchTwitter(activity, message, path);

	}

	/**
	 * マイク関連
	 */

	public static void enableMicBlow(boolean enable)
	{
		// true starts loudness sampling through startRecording, and false stops and releases the
		// recorder, after which getAmplitude returns 0.
		if(enable)
		{
			startRecording();
		}else
		{
			stopRecording();
		}
	}

}
