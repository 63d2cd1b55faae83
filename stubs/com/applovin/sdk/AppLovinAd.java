// Stand-in for the AppLovin SDK's ad: the stand-in's ads carry no content.
package com.applovin.sdk;

public interface AppLovinAd {
}
