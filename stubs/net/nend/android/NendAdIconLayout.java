// Stand-in for the nend SDK's icon ad layout: the given number of 57x57 icons in one solid colour,
// without titles. No network.
package net.nend.android;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import standin.PlainAdView;

public class NendAdIconLayout extends LinearLayout {

    public NendAdIconLayout(Context context, String spotId, String apiKey, int iconCount) {
        super(context);
        for (int i = 0; i < iconCount; i++) {
            addView(new PlainAdView(context, 57, 57, Color.rgb(0x81, 0xC7, 0x84)));
        }
    }

    public void setTitleVisible(boolean visible) {
    }

    public void setTitleColor(int color) {
    }

    /**
     * Does nothing here, unlike nend, where loadAd requests the icons.
     */
    public void loadAd() {
    }
}
