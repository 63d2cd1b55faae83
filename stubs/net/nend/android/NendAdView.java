// Stand-in for the nend SDK's ad view, used here for rectangle spots only: a 300x250 creative in
// one solid colour, shown at once. No network.
package net.nend.android;

import android.content.Context;
import android.graphics.Color;

import standin.PlainAdView;

public class NendAdView extends PlainAdView {

    public NendAdView(Context context, String spotId, String apiKey) {
        super(context, 300, 250, Color.rgb(0x43, 0xA0, 0x47));
    }

    /**
     * Does nothing here, unlike nend, where loadAd requests the ad.
     */
    public void loadAd() {
    }
}
