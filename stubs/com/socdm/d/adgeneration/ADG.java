// Stand-in for the AdGeneration SDK's ad view: a plain view of the frame size in one solid colour;
// start() completes a fetch later on the main thread. No network.
package com.socdm.d.adgeneration;

import android.content.Context;
import android.graphics.Color;

import standin.PlainAdView;

public class ADG extends PlainAdView {

    public enum AdFrameSize { RECT }

    private ADGListener listener = null;

    public ADG(Context context) {
        super(context, 300, 250, Color.rgb(0x00, 0x89, 0x7B));
    }

    public void setLocationId(String locationId) {
    }

    public void setAdFrameSize(AdFrameSize size) {
    }

    public void setAdListener(ADGListener listener) {
        this.listener = listener;
    }

    public void start() {
        later(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onReceiveAd();
            }
        });
    }

    public void pause() {
    }
}
