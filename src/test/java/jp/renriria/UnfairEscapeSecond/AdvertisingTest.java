/*
 * Drives the ad layer through the activity and its static game entry points. It checks view trees,
 * dialogs, started intents, logs and recorded native calls instead of calling the managers
 * directly. The ja-rJP qualifier switches the config to its Japanese providers. One test rewrites
 * CheckSplSpfJson's private config by reflection and resets it to null afterwards, so the next
 * doOnCreate reads the file again.
 */
package jp.renriria.UnfairEscapeSecond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ad_stir.AdstirView;
import com.five_corp.ad.FiveAdW320H180;
import com.heyzap.sdk.ads.BannerAdView;

import net.nend.android.NendAdNativeView;
import net.nend.android.NendAdView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.renriria.Advertising.CheckSplSpfJson;
import jp.renriria.Advertising.NativeAdManager;
import jp.renriria.Advertising.Providers.AdstirNativeRectAdHelper;
import standin.PlainAdView;

/** The ad layer's jobs, through the activity as the game and Android reach it. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingTest extends ActivityTestBase {

    /** The ad container's views once the window size is set: banner, end, centre, native. */
    private ViewGroup[] adViews() {
        // The ad container is the game frame's last child, and its content description confirms
        // that it is the right view.
        ViewGroup ads = (ViewGroup) gameFrame().getChildAt(gameFrame().getChildCount() - 1);
        assertEquals("advertisingLayout", ads.getContentDescription());
        ViewGroup[] views = new ViewGroup[ads.getChildCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = (ViewGroup) ads.getChildAt(i);
        }
        return views;
    }

    private static void assertShown(ViewGroup[] views, boolean banner, boolean end, boolean centre, boolean nativeRect) {
        // All four flags are compared as one list, so a failure shows the whole visibility pattern
        // at once.
        assertEquals(Arrays.asList(banner, end, centre, nativeRect), Arrays.asList(
                views[0].getVisibility() == View.VISIBLE, views[1].getVisibility() == View.VISIBLE,
                views[2].getVisibility() == View.VISIBLE, views[3].getVisibility() == View.VISIBLE));
    }

    @Test
    public void launchLaysSplashUnderAdLayerAndShowsHouseAdFromSecondOnlineLaunch() throws Exception {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        launch();
        // The splash comes first, with the ad container laid on top of it.
        assertEquals(2, gameFrame().getChildCount());
        assertTrue(gameFrame().getChildAt(0).isShown());
        assertEquals("advertisingLayout", gameFrame().getChildAt(1).getContentDescription());
        idle();
        // After the first online launch no popup shows yet, and the stored count is 1.
        assertNull(shownDialog());
        assertEquals(1, activity.getSharedPreferences("NewsPopUp", Context.MODE_PRIVATE).getInt("LaunchCount", 0));

        launch();
        // The test waits three seconds of wall time before running the looper, since the popup is
        // found only after that wait.
        Thread.sleep(3000);
        idle();
        assertNotNull(shownDialog());
        assertEquals(1, activity.getSharedPreferences("NewsPopUp", Context.MODE_PRIVATE).getInt("LaunchCount", 0));
    }

    @Test
    public void offlineLaunchCountsNothing() {
        setNetwork(null);
        launch();
        // With no active network the launch is not counted, so the stored count stays at its
        // default of 0.
        assertEquals(0, activity.getSharedPreferences("NewsPopUp", Context.MODE_PRIVATE).getInt("LaunchCount", 0));
    }

    @Test
    public void lifecycleReachesAdLayerAndDestroyEndsProcess() {
        // The controller is kept so that pause, resume and destroy act on this same activity.
        ActivityController<UnfairEscapeSecond> controller = Robolectric.buildActivity(UnfairEscapeSecond.class).setup();
        activity = controller.get();
        idle();
        String spot = activity.getString(R.string.iMobile_InterstitialSpotID);
        // The i-mobile spot reads showable once the looper runs, not showable while paused, and
        // showable again after resume.
        assertTrue(ImobileSdkAd.isShowAd(spot));
        controller.pause();
        assertFalse(ImobileSdkAd.isShowAd(spot));
        controller.resume();
        idle();
        assertTrue(ImobileSdkAd.isShowAd(spot));

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The incentive log holds exactly create, resume, pause and resume in that order, and the
        // back press adds nothing to it.
        assertEquals(Arrays.asList("doOnCreate()", "doOnResume()", "doOnPause()", "doOnResume()"), logsOf("IncentiveManager"));

        controller.pause().stop().destroy();
        // Destroying the activity kills the whole process, which ShadowProcess records.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void windowSizeBuildsTheViewsTheConfigNamesForJapanese() {
        launch();
        UnfairEscapeSecond.setWindowSize(640, 1136);
        ViewGroup[] views = adViews();
        assertNotNull(find(views[0], AdstirView.class));
        // Comparing getClass means a subclass of PlainAdView would fail this check.
        assertEquals(PlainAdView.class, find(views[1], PlainAdView.class).getClass());
        assertNotNull(find(views[2], FiveAdW320H180.class));
        assertNotNull(find(views[2], NendAdView.class));
        WebView nativeRect = find(views[3], WebView.class);
        assertEquals("file:///android_asset/ads/nend_native.html", shadowOf(nativeRect).getLastLoadedUrl());
        // Right after the window size is set, only the banner slot is visible.
        assertShown(views, true, false, false, false);
        assertEquals("0", CheckSplSpfJson.getValueSpl("NoSuchKey"));
        idle();
        // Five's load callback is logged only after the looper runs.
        assertTrue(logsOf("FiveHelper").contains("FiveHelper: onFiveAdLoad. five-slot-1"));
    }

    @Test
    public void windowSizeBuildsHeyzapBannerForOtherLanguages() {
        launch();
        UnfairEscapeSecond.setWindowSize(640, 1136);
        // Without the Japanese qualifier, the banner slot holds a Heyzap view instead of Adstir.
        assertNotNull(find(adViews()[0], BannerAdView.class));
    }

    @Test
    public void scenesShowAndHideBannerAndRectangles() {
        launch();
        UnfairEscapeSecond.setWindowSize(640, 1136);
        ViewGroup[] views = adViews();
        // Scene 4 removes the splash, leaving one child in the game frame, and shows the banner
        // and the centre rectangle.
        UnfairEscapeSecond.onSceneEnter(4);
        assertEquals(1, gameFrame().getChildCount());
        assertShown(views, true, false, true, false);
        UnfairEscapeSecond.onSceneEnter(2);
        // Scene 2 shows only the end rectangle, scene 7 hides every slot, and the unlisted scene
        // 42 falls back to the banner alone.
        assertShown(views, false, true, false, false);
        UnfairEscapeSecond.onSceneEnter(7);
        assertShown(views, false, false, false, false);
        UnfairEscapeSecond.onSceneEnter(42);
        assertShown(views, true, false, false, false);
        UnfairEscapeSecond.onSceneEnter(0);
        // Scene 0 keeps the frame at one child, so the splash does not come back.
        assertEquals(1, gameFrame().getChildCount());
    }

    @Test
    public void fiveRectanglesReloadOnlyTheirOwnSlot() throws Exception {
        Field config = CheckSplSpfJson.class.getDeclaredField("config");
        config.setAccessible(true);
        try {
            for (String endType : new String[] {"IX", "F"}) {
                launch();
                // doOnCreate does nothing once the config is loaded, but it makes sure the config
                // exists before the put.
                CheckSplSpfJson.doOnCreate(activity);
                ((JSONObject) config.get(null)).put("RectangleType", "F").put("RectangleEndType", endType);
                UnfairEscapeSecond.setWindowSize(640, 1136);
                UnfairEscapeSecond.onSceneEnter(4);
                UnfairEscapeSecond.onSceneEnter(2);
                // After scenes 4 and 2 the centre's Five layout holds one ad, whether the end slot
                // uses IX or Five.
                assertEquals(1, ((ViewGroup) adViews()[2].getChildAt(1)).getChildCount());
            }
            // Both "F": the end rectangle's Five layout holds one ad.
            assertEquals(1, ((ViewGroup) adViews()[1].getChildAt(0)).getChildCount());
        } finally {
            // Resetting to null makes the next doOnCreate read the real file, so later tests see
            // the real config.
            config.set(null, null);
        }
    }

    @Test
    public void endingSceneShowsHouseAdOnlyOnlineAndNextSceneHidesIt() {
        setNetwork(null);
        launch();
        UnfairEscapeSecond.setWindowSize(640, 1136);
        UnfairEscapeSecond.onSceneEnter(2);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // While offline, scene 2 adds nothing beside the game frame.
        assertEquals(1, content.getChildCount());

        setNetwork(ConnectivityManager.TYPE_MOBILE);
        UnfairEscapeSecond.onSceneEnter(2);
        // The house ad is added as the content view's second child.
        View houseAd = content.getChildAt(1);
        assertEquals(View.VISIBLE, houseAd.getVisibility());
        WebView page = find(houseAd, WebView.class);
        // The house ad page is loaded from a localhost address.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://localhost:"));
        // A link with no host opens outside, and one that no app takes is dropped.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:a@example.com"));
        assertEquals("mailto:a@example.com", nextStartedActivity().getDataString());
        // From here on, startActivity throws when no activity resolves, so the second call tests
        // the path where the link is dropped.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:a@example.com"));
        UnfairEscapeSecond.onSceneEnter(1);
        // Scene 1 hides the house ad, which stays attached with its visibility set to GONE.
        assertEquals(View.GONE, houseAd.getVisibility());
    }

    @Test
    public void nativeRectangleShowsHidesAndFollowsTheGameFrame() {
        launch();
        UnfairEscapeSecond.setWindowSize(640, 1136);
        ViewGroup[] views = adViews();
        UnfairEscapeSecond.showOptionalNativeRectAd(true, 1);
        // The native slot shows while the banner stays visible.
        assertShown(views, true, false, false, true);

        UnfairEscapeSecond.updateNativeRectAdsFrame(0, 200, 300, 100);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // For example, with heightPixels 1136, webviewHeight is 67 and the expected bottom padding
        // is 568 + 15 + 50 - 67 = 566.
        int webviewHeight = (int) ((67.7625f / 1136) * metrics.heightPixels);
        LinearLayout linear = (LinearLayout) views[3].getChildAt(0);
        assertEquals((int) (metrics.heightPixels * 0.5f) + 15 + 50 - webviewHeight, linear.getPaddingBottom());
        // A link that no app takes is dropped, on this page and on the adstir one that other configs show.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The nend page and the Adstir page both return true for a link that no app takes.
        for (View page : new View[] {linear.getChildAt(0), AdstirNativeRectAdHelper.getAdstirRectangleView(activity).getChildAt(0)}) {
            assertTrue(shadowOf((WebView) page).getWebViewClient().shouldOverrideUrlLoading((WebView) page, "market://details?id=x"));
        }

        UnfairEscapeSecond.showOptionalNativeRectAd(false, 1);
        // Hiding the native rectangle leaves the banner as it was.
        assertShown(views, true, false, false, false);
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void optionalAdShowsNendOnEveryThirdCallAndCloseReachesGame() {
        launch();
        idle();
        UnfairEscapeSecond.showOptionalAd(1);
        // Counts 1 and 2 show nothing and count 3 shows the ad, since the splash appears only on
        // counts that are multiples of the frequency.
        UnfairEscapeSecond.showOptionalAd(2);
        assertNull(shownDialog());
        UnfairEscapeSecond.showOptionalAd(3);
        Dialog ad = shownDialog();
        assertNotNull(ad);
        // No close event is pushed while the ad is still up.
        assertTrue(ShadowUnfairEscapeSecond.calls.isEmpty());
        ad.dismiss();
        idle();
        assertEquals(Collections.singletonList("pushCloseEvent()"), ShadowUnfairEscapeSecond.calls);
    }

    @Test
    public void optionalAdForOtherLanguagesShowsHeyzapOnceFetched() {
        launch();
        UnfairEscapeSecond.showOptionalAd(3);
        // Heyzap has nothing fetched until the looper runs, so count 3 shows nothing and count 6
        // shows the ad.
        assertNull(shownDialog());
        idle();
        UnfairEscapeSecond.showOptionalAd(6);
        Dialog ad = shownDialog();
        assertNotNull(ad);
        ad.dismiss();
        idle();
        // Closing the Heyzap ad pushes no close event to the game.
        assertTrue(ShadowUnfairEscapeSecond.calls.isEmpty());
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void rankAndIMobileAdsShowIMobileAndCloseReachesGame() {
        launch();
        idle();
        UnfairEscapeSecond.showOptionalAdRank();
        shownDialog().dismiss();
        UnfairEscapeSecond.showIMobileOptionalAd();
        shownDialog().dismiss();
        idle();
        // The rank ad and the i-mobile ad each push exactly one close event.
        assertEquals(Arrays.asList("pushCloseEvent()", "pushCloseEvent()"), ShadowUnfairEscapeSecond.calls);
    }

    @Test
    public void nativeBannerViewIsPinnedToTheTop() {
        launch();
        RelativeLayout banner = NativeAdManager.getBannerView(activity);
        View nend = banner.getChildAt(0);
        assertTrue(nend instanceof NendAdNativeView);
        // The nend native view is the banner's first child and is pinned to the parent's top edge.
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) nend.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
    }
}
