/*
 * Common shape of the core's tasks; run may fail with an encoding exception.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.io.UnsupportedEncodingException;

abstract class BaseTask {

    public abstract void run() throws UnsupportedEncodingException;
}
