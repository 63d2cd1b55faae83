// Stand-in for the AppLovin SDK's entry point: one instance per process. No network.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private static AppLovinSdk instance = null;
    private static boolean initialized = false;

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public static void initializeSdk(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
