package com.ironsource.adqualitysdk.sdk.internal;

// Shared state of InitTask's table decoder.
final class DecodeTables {

    static final Object LOCK = new Object();
    static int size;
    static int index;
}
