// Stand-in for the AdStir SDK's clean-up call: the stand-in holds nothing to release.
package com.ad_stir;

import android.app.Activity;
import android.util.Log;

public class AdstirTerminate {

    public static void init(Activity activity) {
        Log.v("AdstirTerminate", "init");
    }
}
