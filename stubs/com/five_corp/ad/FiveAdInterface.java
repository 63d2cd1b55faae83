// Stand-in for the Five SDK's ad interface.
package com.five_corp.ad;

public interface FiveAdInterface {
    String getSlotId();
}
