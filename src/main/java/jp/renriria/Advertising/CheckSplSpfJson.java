package jp.renriria.Advertising;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * 広告設定. Reads the ad config, assets/ads/splspf.json, once per process: which provider serves
 * each slot, and how often the splash ad shows.
 */
public class CheckSplSpfJson {

    private static final String TAG = "CheckSplSpfJson";

    private static final String CONFIG_FILE = "ads/splspf.json";

    /** A key the config lacks reads as this value, "not set". */
    private static final String NOT_SET = "0";

    /**
     * Stays null until the first doOnCreate, so every getter needs doOnCreate to have run.
     */
    private static JSONObject config = null;

    /**
     * Loads the config on the first call; later calls return at once. An unreadable config leaves
     * every key not set.
     */
    public static void doOnCreate(Activity activity) {
        if (config != null) {
            return;
        }
        try (InputStream in = activity.getAssets().open(CONFIG_FILE)) {
            // "\\A" matches only at the start of input, so next() returns the whole file as one
            // token.
            config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "config not read: " + e);
            // An empty object rather than null, so later calls still return early and every key
            // reads "0".
            config = new JSONObject();
        }
    }

    public static String getValueSpl(String key) {
        // optString also turns a non-string value into its text; for example the number 3 reads as
        // "3".
        return config.optString(key, NOT_SET);
    }

    public static String getBannerType() {
        return getValueSpl("BannerType");
    }

    public static String getSplashType() {
        return getValueSpl("SplashType");
    }

    public static String getSplashTypeRank() {
        return getValueSpl("SplashTypeRank");
    }

    /** An integer string: the splash ad shows on every call whose count is a multiple of it. */
    public static String getAdSplashFrequency() {
        // For example, "3" shows the splash ad at counts 3, 6 and 9, and at no other count.
        return getValueSpl("AdSplashFrequency");
    }

    public static String getRectangleType() {
        return getValueSpl("RectangleType");
    }

    public static String getRectangleEndType() {
        return getValueSpl("RectangleEndType");
    }

    public static String getNativeRectangleType() {
        return getValueSpl("NativeRectangleType");
    }
}
