// Stand-in for the i-mobile SDK's spot listener: every event does nothing unless overridden.
package jp.co.imobile.sdkads.android;

public abstract class ImobileSdkAdListener {

    public void onAdReadyCompleted() {
    }

    public void onAdShowCompleted() {
    }

    public void onAdCliclkCompleted() {
    }

    public void onAdCloseCompleted() {
    }

    public void onFailed(FailNotificationReason reason) {
    }
}
