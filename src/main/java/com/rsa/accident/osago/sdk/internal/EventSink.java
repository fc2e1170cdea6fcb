/*
 * Shaped like EventReceiver but a separate type, so one cannot stand in for the other.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Takes events.
 */
public interface EventSink {

    void onEvent(ListenerEvent event);
}
