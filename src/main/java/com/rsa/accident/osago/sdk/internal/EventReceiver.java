/*
 * Has one method, so Java lambdas and Kotlin SAM conversion can implement it.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Receives the events a ForwardingListener passes on.
 */
public interface EventReceiver {

    void receive(ListenerEvent event);
}
