/*
 * Maps a ProtocolMessage to a ProtocolComponent through one create method.
 */
package com.rsa.accident.osago.sdk.internal;

public interface ResponseFactory {

    ProtocolComponent create(ProtocolMessage message);

}
