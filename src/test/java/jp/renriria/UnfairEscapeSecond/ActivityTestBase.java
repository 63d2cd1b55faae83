/*
 * A shared Robolectric fixture for activity tests. launch runs the activity through setup, and the
 * static helpers read back what Android would show, start or log. The recorder of native calls in
 * ShadowUnfairEscapeSecond is cleared before each test, so each test sees only its own calls.
 */
package jp.renriria.UnfairEscapeSecond;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** What the tests share: the activity as Android starts it, the main looper and the network. */
abstract class ActivityTestBase {

    UnfairEscapeSecond activity;

    @Before
    public void clearNativeCalls() {
        ShadowUnfairEscapeSecond.calls.clear();
    }

    UnfairEscapeSecond launch() {
        // setup() takes the activity through create, start and resume. Each call replaces the
        // field, so a second launch in one test acts as a relaunch in the same process.
        activity = Robolectric.buildActivity(UnfairEscapeSecond.class).setup().get();
        return activity;
    }

    static void idle() {
        // Runs the tasks queued on the main looper, so work posted to the UI thread happens at a
        // point the test chooses.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The active network: a ConnectivityManager type, or null for none. */
    static void setNetwork(Integer type) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Null clears the active network, so connectivity checks see offline; otherwise a
        // connected network of the given type is reported.
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that has been dismissed counts as none, so only one still on screen is
        // returned.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static List<String> logsOf(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The game frame that the engine makes the content view. */
    ViewGroup gameFrame() {
        // The first child of android.R.id.content is taken to be the game frame.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The first view of the given type at or below root, or null. */
    static <T> T find(View root, Class<T> type) {
        // The search is depth first, with children taken in order, so root itself wins before any
        // of its children.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
