/*
 * Starts a session by building a JSON start event from it, then posts that event and a success
 * report to the session's handler, so both run later on that handler's thread, event first. stop
 * discards whatever that handler still has queued and then reports a completed result; in the
 * tests this makes the core run init again. Segment data goes straight to the event listener.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

final class SdkClient {

    private final ISAdQualityInitListener initListener;
    private final EventListener eventListener;
    private final Callbacks.Result result;
    private Session session;

    SdkClient(ISAdQualityInitListener initListener, EventListener eventListener, Callbacks.Result result) {
        this.initListener = initListener;
        this.eventListener = eventListener;
        this.result = result;
    }

    final void open(String name, Session session) {
        // Only the latest session is kept, and stop clears that one's queue.
        this.session = session;
        final JSONObject event = new JSONObject();
        try {
            // With put, a null userId or config removes that key instead of failing.
            event.put("name", name)
                    .put("userId", session.userId)
                    .put("firstSession", session.firstSession)
                    .put("trackingFlag", session.trackingFlag)
                    .put("config", session.config);
        } catch (JSONException e) {
            // A build failure reports init failure at once and posts nothing.
            initListener.adQualitySdkInitFailed(ISAdQualityInitError.EXCEPTION_ON_INIT, e.toString());
            return;
        }
        session.handler.post(new Runnable() {
            @Override
            public final void run() {
                eventListener.onEventReceived(event);
                initListener.adQualitySdkInitSuccess();
            }
        });
    }

    // Drops what the session still had posted and asks for a fresh one.
    final void stop() {
        if (session != null) {
            // A null token removes every queued callback and message on that handler.
            session.handler.removeCallbacksAndMessages(null);
            session = null;
        }
        // Runs even when no session is open.
        result.onComplete();
    }

    final void handle(ISAdQualitySegment segment) {
        eventListener.onEventReceived(segment.getData());
    }
}
