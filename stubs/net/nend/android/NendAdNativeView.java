// Stand-in for the nend SDK's native banner: a 320x50 view in one solid colour, with no ad content.
// No network.
package net.nend.android;

import android.content.Context;
import android.graphics.Color;

import standin.PlainAdView;

public class NendAdNativeView extends PlainAdView {

    public NendAdNativeView(Context context, String spotId, String apiKey) {
        super(context, 320, 50, Color.rgb(0x2E, 0x7D, 0x32));
    }

    public void loadAd() {
    }
}
