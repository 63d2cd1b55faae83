// Stand-in for the AdStir SDK's banner view: a 320x50 creative in one solid colour, placed by the
// view's gravity. No network.
package com.ad_stir;

import android.content.Context;
import android.graphics.Color;

import standin.PlainAdView;

public class AdstirView extends PlainAdView {

    public AdstirView(Context context, String media, int spot) {
        super(context, 320, 50, Color.rgb(0xFB, 0x8C, 0x00));
    }
}
