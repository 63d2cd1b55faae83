// Stand-in for the i-mobile SDK's failure reasons.
package jp.co.imobile.sdkads.android;

public enum FailNotificationReason { AD_NOT_READY }
