/*
 * Gives every WebSocketListener callback an empty body, so a subclass such as ClientWebSocket
 * overrides only the events it handles and the rest are ignored.
 */
package ru.alsano.app.data.chat;

import com.neovisionaries.ws.client.ThreadType;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketListener;
import com.neovisionaries.ws.client.WebSocketState;

import java.util.List;
import java.util.Map;

public class WebSocketListeners implements WebSocketListener {

    /**
     * Called once the opening handshake succeeds, with the server's response headers;
     * ClientWebSocket reads Ping-Timeout from them.
     */
    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {

    }

    @Override
    public void onConnectError(WebSocket websocket, WebSocketException exception) {

    }

    @Override
    public void onDisconnected(WebSocket websocket, com.neovisionaries.ws.client.WebSocketFrame serverCloseFrame, com.neovisionaries.ws.client.WebSocketFrame clientCloseFrame, boolean closedByServer) {

    }

    @Override
    public void onFrame(WebSocket websocket, com.neovisionaries.ws.client.WebSocketFrame frame) {

    }

    @Override
    public void onContinuationFrame(WebSocket websocket, com.neovisionaries.ws.client.WebSocketFrame frame) {

    }

    @Override
    public void onTextFrame(WebSocket websocket, com.neovisionaries.ws.client.WebSocketFrame frame) {

    }

    @Override
    public void onBinaryFrame(WebSocket websocket, com.neovisionaries.ws.client.WebSocketFrame frame) {

    }

    @Override
    public void onCloseFrame(WebSocket websocket, com.neovisionaries.ws.client.WebSocketFrame frame) {

    }

    /**
     * The library replies to pings with pongs on its own, so overrides only observe them;
     * ClientWebSocket uses this to refresh its liveness time.
     */
    @Override
    public void onPingFrame(WebSocket websocket, com.neovisionaries.ws.client.WebSocketFrame frame) {

    }

    @Override
    public void onPongFrame(WebSocket websocket, com.neovisionaries.ws.client.WebSocketFrame frame) {

    }

    /**
     * Receives a complete text message as a String, after any continuation frames are joined.
     */
    @Override
    public void onTextMessage(WebSocket websocket, String text) {

    }

    /**
     * Byte-array variant of the text callback; it is the only one here declared to throw, and
     * ClientWebSocket leaves it empty.
     */
    @Override
    public void onTextMessage(WebSocket websocket, byte[] data) throws Exception {

    }

    @Override
    public void onBinaryMessage(WebSocket websocket, byte[] binary) {

    }

    @Override
    public void onSendingFrame(WebSocket websocket, com.neovisionaries.ws.client.WebSocketFrame frame) {

    }

    @Override
    public void onFrameSent(WebSocket websocket, com.neovisionaries.ws.client.WebSocketFrame frame) {

    }

    @Override
    public void onFrameUnsent(WebSocket websocket, com.neovisionaries.ws.client.WebSocketFrame frame) {

    }

    /**
     * Overrides must accept a null socket, since WebSocketConnectTask calls this with null after a
     * failed connect.
     */
    @Override
    public void onError(WebSocket websocket, WebSocketException cause) {

    }

    @Override
    public void onFrameError(WebSocket websocket, WebSocketException cause, com.neovisionaries.ws.client.WebSocketFrame frame) {

    }

    @Override
    public void onMessageError(WebSocket websocket, WebSocketException cause, List<com.neovisionaries.ws.client.WebSocketFrame> frames) {

    }

    @Override
    public void onMessageDecompressionError(WebSocket websocket, WebSocketException cause, byte[] compressed) {

    }

    @Override
    public void onTextMessageError(WebSocket websocket, WebSocketException cause, byte[] data) {

    }

    @Override
    public void onSendError(WebSocket websocket, WebSocketException cause, com.neovisionaries.ws.client.WebSocketFrame frame) {

    }

    @Override
    public void onUnexpectedError(WebSocket websocket, WebSocketException cause) {

    }

    /**
     * The library calls this when another listener callback throws; the empty body lets such
     * exceptions pass with no report.
     */
    @Override
    public void handleCallbackError(WebSocket websocket, Throwable cause) {

    }

    @Override
    public void onSendingHandshake(WebSocket websocket, String requestLine, List<String[]> headers) {

    }

    /**
     * Reports each socket state change; ClientWebSocket tracks openness through isOpen instead.
     */
    @Override
    public void onStateChanged(WebSocket websocket, WebSocketState newState) {

    }

    @Override
    public void onThreadCreated(WebSocket websocket, ThreadType threadType, Thread thread) {

    }

    @Override
    public void onThreadStarted(WebSocket websocket, ThreadType threadType, Thread thread) {

    }

    @Override
    public void onThreadStopping(WebSocket websocket, ThreadType threadType, Thread thread) {

    }
}
