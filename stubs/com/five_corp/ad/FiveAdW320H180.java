// Stand-in for the Five SDK's 320x180 ad view: one solid colour. loadAd fails at once when the SDK
// is not initialised for this format or loading is off; otherwise the fetch completes later on the
// main thread. No network.
package com.five_corp.ad;

import android.content.Context;
import android.graphics.Color;

import standin.PlainAdView;

public class FiveAdW320H180 extends PlainAdView implements FiveAdInterface {

    private final String slotId;
    private FiveAdState state = FiveAdState.NOT_LOADED;
    private FiveAdListener listener = null;

    public FiveAdW320H180(Context context, String slotId) {
        super(context, 320, 180, Color.rgb(0xE5, 0x39, 0x35));
        this.slotId = slotId;
    }

    public void loadAd() {
        FiveAd five = FiveAd.getSingleton();
        if (five == null || !five.loadingEnabled || !five.config.formats.contains(FiveAdFormat.W320_H180)) {
            state = FiveAdState.ERROR;
            return;
        }
        state = FiveAdState.LOADING;
        later(new Runnable() {
            @Override
            public void run() {
                state = FiveAdState.LOADED;
                if (listener != null) listener.onFiveAdLoad(FiveAdW320H180.this);
            }
        });
    }

    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }

    public FiveAdState getState() {
        return state;
    }

    @Override
    public String getSlotId() {
        return slotId;
    }
}
