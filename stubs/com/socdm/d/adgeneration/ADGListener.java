// Stand-in for the AdGeneration SDK's ad listener.
package com.socdm.d.adgeneration;

public abstract class ADGListener {

    public abstract void onReceiveAd();

    public void onFailedToReceiveAd(ADGConsts.ADGErrorCode code) {
    }
}
