/*
 * Tests, under Robolectric, the device work the activity does from its static methods: permission
 * checks and requests, microphone loudness and its average, the compass, connectivity, vibration
 * and the busy indicator. The nested shadows give MediaRecorder a fixed loud peak or a failing
 * prepare, and a subclass hides external storage. Permission results are read back from
 * ShadowUnfairEscapeSecond.calls. The compass test builds its own controller so it can add a
 * sensor before setup and pause afterwards.
 */
package jp.renriria.UnfairEscapeSecond;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.util.Arrays;

/** The jobs that the activity does itself with the device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest extends ActivityTestBase {

    /** The microphone: a peak of 27000 on every reading. */
    @Implements(MediaRecorder.class)
    public static class ShadowLoudMediaRecorder extends ShadowMediaRecorder {
        /**
         * A fixed peak makes readings repeatable; with it the activity reports an amplitude of
         * 10.0, which the average test relies on.
         */
        @Implementation
        protected int getMaxAmplitude() {
            return 27000;
        }
    }

    /** A microphone that cannot be set up: prepare fails, and start before prepare throws. */
    @Implements(MediaRecorder.class)
    public static class ShadowBusyMediaRecorder extends ShadowLoudMediaRecorder {
        /**
         * Extends the loud shadow, so getMaxAmplitude would still give 27000; the 0.0 the busy
         * test expects therefore comes from the activity handling the failed prepare, not from a
         * quiet microphone.
         */
        @Implementation
        protected void prepare() {
            throw new IllegalStateException("busy");
        }

        @Implementation
        protected void start() {
            throw new IllegalStateException();
        }
    }

    /** A device whose external storage is unavailable. */
    public static class NoExternalStorage extends UnfairEscapeSecond {
        @Override
        public File getExternalCacheDir() {
            return null;
        }
    }

    /**
     * setup() creates, starts and resumes the activity, which must keep running when
     * getExternalCacheDir gives null.
     */
    @Test
    public void launchesWithoutExternalStorage() {
        assertFalse(Robolectric.buildActivity(NoExternalStorage.class).setup().get().isFinishing());
    }

    @Test
    public void permissionsAreCheckedRequestedAndTheResultReachesTheGame() {
        launch();
        // Robolectric grants no runtime permission until told to, so the check fails and each
        // request is sent.
        assertFalse(UnfairEscapeSecond.permissionCheckExternalStorage());
        assertTrue(UnfairEscapeSecond.requestPermissionExternalStorage());
        // Kept so its request code can be passed back in the results below.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertTrue(UnfairEscapeSecond.requestPermissionMic());
        assertArrayEquals(new String[] {permission.RECORD_AUDIO}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.WRITE_EXTERNAL_STORAGE, permission.RECORD_AUDIO);
        assertTrue(UnfairEscapeSecond.permissionCheckExternalStorage());
        assertFalse(UnfairEscapeSecond.requestPermissionExternalStorage());
        assertTrue(UnfairEscapeSecond.permissionCheckMic());
        assertFalse(UnfairEscapeSecond.requestPermissionMic());

        // The platform refuses the microphone request at once while the storage one is pending.
        ShadowUnfairEscapeSecond.calls.clear();
        // Each of the four results calls both native callbacks with one shared value: true only
        // for a grant under the saved request code; a denial, an empty grant array (what the
        // platform sends when a request is interrupted) and a grant under code 1 all give false.
        String[] asked = {permission.RECORD_AUDIO};
        activity.onRequestPermissionsResult(request.requestCode, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(request.requestCode, asked, new int[] {PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(request.requestCode, asked, new int[0]);
        activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList(
                "requestPermissionsResultExternalStorage(true)", "requestPermissionsResultMic(true)",
                "requestPermissionsResultExternalStorage(false)", "requestPermissionsResultMic(false)",
                "requestPermissionsResultExternalStorage(false)", "requestPermissionsResultMic(false)",
                "requestPermissionsResultExternalStorage(false)", "requestPermissionsResultMic(false)"),
                ShadowUnfairEscapeSecond.calls);
    }

    @Test
    @Config(shadows = ShadowLoudMediaRecorder.class)
    public void micBlowFollowsTheAmplitudeAverageUntilDisabled() {
        launch();
        UnfairEscapeSecond.enableMicBlow(true);
        assertEquals(10.0, UnfairEscapeSecond.getAmplitude(), 1e-9);
        // Each getAmplitudeEMA call advances the average to 0.6 times the amplitude plus 0.4 times
        // the previous average, so even a read changes the next result; a previous 6.0 gives
        // 0.6*10 + 0.4*6 = 7.6.
        double first = UnfairEscapeSecond.getAmplitudeEMA();
        assertEquals(0.6 * 10.0 + 0.4 * first, UnfairEscapeSecond.getAmplitudeEMA(), 1e-9);

        UnfairEscapeSecond.enableMicBlow(false);
        // With the amplitude at 0.0 the average decays to 0.4 of itself per call, e.g. 7.6 then
        // 3.04.
        assertEquals(0.0, UnfairEscapeSecond.getAmplitude(), 0.0);
        double last = UnfairEscapeSecond.getAmplitudeEMA();
        assertEquals(0.4 * last, UnfairEscapeSecond.getAmplitudeEMA(), 1e-9);
    }

    @Test
    @Config(shadows = ShadowBusyMediaRecorder.class)
    public void micBlowMeasuresNothingWhenTheMicrophoneIsBusy() {
        launch();
        UnfairEscapeSecond.enableMicBlow(true);
        assertEquals(0.0, UnfairEscapeSecond.getAmplitude(), 0.0);
    }

    @Test
    public void compassReadingsArriveRoundedOnlyWhileResumed() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The sensor must exist before setup so the activity has an orientation sensor to listen
        // to.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        ActivityController<UnfairEscapeSecond> controller = Robolectric.buildActivity(UnfairEscapeSecond.class).setup();

        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[] {123.6f, 0, 0}).build());
        // An azimuth of 123.6 arrives as 124.0, so headings are rounded, not truncated to 123.
        assertEquals(124.0, UnfairEscapeSecond.getMagneticHeading(), 0.0);

        // Pausing must unregister the listener, so no readings arrive while paused.
        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(controller.get()));
    }

    @Test
    public void onlyWifiAndMobileCountAsConnected() {
        launch();
        setNetwork(ConnectivityManager.TYPE_WIFI);
        assertTrue(UnfairEscapeSecond.getIsConnected());
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        assertTrue(UnfairEscapeSecond.getIsConnected());
        // An active Ethernet network still reports not connected.
        setNetwork(ConnectivityManager.TYPE_ETHERNET);
        assertFalse(UnfairEscapeSecond.getIsConnected());
        setNetwork(null);
        assertFalse(UnfairEscapeSecond.getIsConnected());
    }

    @Test
    public void vibratePlaysThreePulsesOnce() {
        launch();
        UnfairEscapeSecond.vibrate();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern starts with a 100 ms wait, then alternates 250 ms on and 100 ms off, giving
        // three 250 ms pulses; a repeat index of -1 plays it once.
        assertArrayEquals(new long[] {100, 250, 100, 250, 100, 250}, shadowOf(vibrator).getPattern());
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void indicatorShowsAndHides() {
        launch();
        UnfairEscapeSecond.showIndicator();
        ProgressDialog indicator = (ProgressDialog) shownDialog();
        assertNotNull(indicator);
        UnfairEscapeSecond.hideIndicator();
        // hideIndicator must dismiss the same dialog that showIndicator opened.
        assertFalse(indicator.isShowing());
    }
}
