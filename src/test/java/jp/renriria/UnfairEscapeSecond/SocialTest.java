/*
 * Drives the activity's static sharing, review, hint and analytics calls after launch() and checks
 * what they leave: the next started intent, the latest alert dialog, or log lines. The two helpers
 * fix the intent shapes the sharing calls produce. The review tests together pin the store
 * fallback: the market: link when an app answers it, the web page otherwise.
 */
package jp.renriria.UnfairEscapeSecond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Sharing, rewards, review, hint and analytics, through the activity's static calls. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest extends ActivityTestBase {

    /**
     * Parsed Uris compare by their string form, so the url's exact encoding must match.
     */
    private static void assertViewing(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
    }

    private static void assertImageTweet(String message, String path, Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(message, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sharingStartsUrlTweetAndImageIntents() {
        launch();
        UnfairEscapeSecond.launchWebView("https://example.com/page");
        assertViewing("https://example.com/page", nextStartedActivity());
        UnfairEscapeSecond.launchTwitterWithMessage("Escaped! #game");
        // The message is percent-encoded: the space becomes %20, # becomes %23 and ! stays as it
        // is.
        assertViewing("https://twitter.com/intent/tweet?text=Escaped!%20%23game", nextStartedActivity());
        UnfairEscapeSecond.launchTwitterWithImage("Look", "/sdcard/shot.png");
        assertImageTweet("Look", "/sdcard/shot.png", nextStartedActivity());
    }

    @Test
    public void twitterRewardOpensTheComposerAndResultsAreHandedOn() {
        launch();
        // The reward variants start the same intents as the plain sharing calls.
        UnfairEscapeSecond.oauthLaunchTwitterWithMessage("reward");
        assertViewing("https://twitter.com/intent/tweet?text=reward", nextStartedActivity());
        UnfairEscapeSecond.oauthLaunchTwitterWithImage("reward", "/sdcard/r.png");
        assertImageTweet("reward", "/sdcard/r.png", nextStartedActivity());

        // One result with code 7 and RESULT_OK, which is -1, must reach both helpers, each logging
        // "7 -1".
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertTrue(logsOf("HintHelper").contains("onActivityResult: 7 -1"));
        assertTrue(logsOf("TwitterRewardHelper").contains("onActivityResult: 7 -1"));
    }

    @Test
    public void reviewPopupYesOpensTheStorePage() {
        launch();
        UnfairEscapeSecond.showReviewPopup();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hot News!", shadowOf(popup).getTitle());
        assertEquals("YES", popup.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are delivered through the main looper, so it must run before the
        // started activity is read.
        idle();
        // No app answers market: links here, so review opens the web store page.
        assertViewing("https://play.google.com/store/apps/details?id=jp.renriria.UnfairEscapeSecond", nextStartedActivity());
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void reviewPopupIsJapaneseInJapan() {
        launch();
        UnfairEscapeSecond.showReviewPopup();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("お知らせ", shadowOf(popup).getTitle());
        assertEquals("いいえ", popup.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        popup.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(nextStartedActivity());
    }

    @Test
    public void reviewOpensTheStoreAppWhenOneAnswers() {
        launch();
        String market = "market://details?id=jp.renriria.UnfairEscapeSecond";
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store.app";
        store.activityInfo.name = "StoreActivity";
        // Registering an activity for the market: intent makes it resolvable, so showReview opens
        // that link instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), store);
        UnfairEscapeSecond.showReview();
        assertViewing(market, nextStartedActivity());
    }

    @Test
    public void hintAlertShowsTheStageHint() {
        launch();
        UnfairEscapeSecond.showHintAlert("Look under the rug.", 12);
        ShadowAlertDialog hint = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Look under the rug.", hint.getMessage());
        // Only the stage number in the title is pinned, not its wording.
        assertTrue(hint.getTitle().toString().contains("12"));
    }

    @Test
    public void flurryReportsGameCountAndEvents() {
        launch();
        UnfairEscapeSecond.reportFlurryWithGameCount(5);
        UnfairEscapeSecond.reportFlurryWithEvent("STAGE_CLEAR");
        List<String> events = logsOf("FlurryAgent");
        // Only the last two lines are compared, as other FlurryAgent lines may precede them; the
        // count is sent as GAME_COUNT:5.
        assertEquals(Arrays.asList("logEvent GAME_COUNT:5", "logEvent STAGE_CLEAR"), events.subList(events.size() - 2, events.size()));
    }
}
