/*
 * Event kinds; each name becomes the suffix of the broadcast action.
 */
package com.ironsource.adqualitysdk.sdk.internal;

enum EventType {
    DEFAULT
}
