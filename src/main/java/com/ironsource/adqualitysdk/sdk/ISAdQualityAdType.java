/*
 * Ad kinds passed with every displayed or closed report.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    BANNER,
    INTERSTITIAL,
    REWARDED_VIDEO
}
