package com.ironsource.adqualitysdk.sdk.internal;

// Shared state of the pair-substitution decoders in InitTask and SegmentTask.
final class DecodeState {

    static final Object LOCK = new Object();
    static int index;
    static char charA;
    static char charB;
    static int rowA;
    static int colA;
    static int rowB;
    static int colB;
}
