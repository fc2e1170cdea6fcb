/*
 * Passes each event to the listener field when one is set; when the field is null the event is
 * dropped.
 */
package com.rsa.accident.osago.sdk.internal;

public final class ForwardingListener implements EventSink {

    public EventReceiver listener;

    @Override
    public void onEvent(ListenerEvent event) {
        EventReceiver listener = this.listener;
        if(listener != null) {
            listener.receive(event);
        }
    }

}
