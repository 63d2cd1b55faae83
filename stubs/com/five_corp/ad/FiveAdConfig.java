// Stand-in for the Five SDK's configuration: the app id and the formats that may be loaded.
package com.five_corp.ad;

import java.util.EnumSet;

public class FiveAdConfig {

    public final String appId;
    public EnumSet<FiveAdFormat> formats = EnumSet.noneOf(FiveAdFormat.class);

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
