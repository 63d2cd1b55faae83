// Stand-in for the Five SDK's ad listener.
package com.five_corp.ad;

public interface FiveAdListener {
    /**
     * This stub has only NO_AD; the SDK defines more codes.
     */
    enum ErrorCode { NO_AD }

    void onFiveAdLoad(FiveAdInterface ad);

    void onFiveAdError(FiveAdInterface ad, ErrorCode errorCode);

    void onFiveAdClick(FiveAdInterface ad);

    void onFiveAdClose(FiveAdInterface ad);

    void onFiveAdStart(FiveAdInterface ad);

    void onFiveAdPause(FiveAdInterface ad);

    void onFiveAdResume(FiveAdInterface ad);

    void onFiveAdViewThrough(FiveAdInterface ad);

    void onFiveAdReplay(FiveAdInterface ad);
}
