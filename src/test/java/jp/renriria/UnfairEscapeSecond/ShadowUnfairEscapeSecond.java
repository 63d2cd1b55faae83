/*
 * Shadows the activity's native calls, each static printing the call and appending its text, such
 * as "requestPermissionsResultMic(true)", to the shared calls list that tests compare whole.
 */
package jp.renriria.UnfairEscapeSecond;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The native game's stand-in: the activity's native methods have no library here, so each call
 * is printed and recorded.
 */
@Implements(UnfairEscapeSecond.class)
public class ShadowUnfairEscapeSecond extends ShadowActivity {

    /**
     * Nothing here clears it, so a test clears it before the calls it compares.
     */
    public static final List<String> calls = new ArrayList<>();

    private static void record(String call) {
        System.out.println("native " + call);
        calls.add(call);
    }

    @Implementation
    protected static void pushCloseEvent() {
        record("pushCloseEvent()");
    }

    @Implementation
    protected static void requestPermissionsResultExternalStorage(boolean permissionCheck) {
        record("requestPermissionsResultExternalStorage(" + permissionCheck + ")");
    }

    @Implementation
    protected static void requestPermissionsResultMic(boolean permissionCheck) {
        record("requestPermissionsResultMic(" + permissionCheck + ")");
    }
}
