/*
 * The one reason code the init-failed callback receives.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    EXCEPTION_ON_INIT
}
