/*
 * Opens the chat WebSocket off the main thread: doInBackground builds and connects the socket with
 * the access token attached, and onPostExecute hands any failure to the listener's onError on the
 * main thread, while later events reach the listener from the library.
 */
package ru.alsano.app.data.chat;

import android.os.AsyncTask;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketError;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;

public class WebSocketConnectTask extends AsyncTask<Void, Void, WebSocketException> {
    private volatile WebSocketListeners webSocketListeners;

    private String url;
    private String token;

    public WebSocketConnectTask(String url, String token, WebSocketListeners webSocketListeners) {
        this.url = url;
        this.token = token;
        this.webSocketListeners = webSocketListeners;
    }

    @Override
    protected WebSocketException doInBackground(Void... params) {
        try {
            WebSocketFactory factory = new WebSocketFactory();
            factory.setConnectionTimeout(10 * 1000);

            WebSocket webSocket = factory.createSocket(url);
            // The token travels as a Bearer| subprotocol, as the same value in an explicit
            // sec-websocket-protocol header, and in a standard Authorization header.
            webSocket.addProtocol("Bearer|" + token);
            webSocket.addHeader("sec-websocket-protocol", "Bearer|" + token);
            webSocket.addHeader("Authorization", "Bearer " + token);
            webSocket.addHeader("ChatUser-Agent", "okhttp/3.10.0");
            webSocket.addHeader("User-Agent", "okhttp/3.10.0");
            // The listener is attached before connect, so onConnected fires for this socket.
            webSocket.addListener(webSocketListeners);
            webSocket.connect();
        } catch (Exception ex) {
            if (ex instanceof WebSocketException) {
                return (WebSocketException) ex;
            }

            // Other failures, such as an IOException, are wrapped as SOCKET_CONNECT_ERROR, which
            // onError treats as a connection error.
            return new WebSocketException(WebSocketError.SOCKET_CONNECT_ERROR, ex);
        }

        return null;
    }

    @Override
    protected void onPostExecute(WebSocketException exception) {
        super.onPostExecute(exception);

        if (exception != null) {
            // The socket argument is null here, so onError overrides must not rely on it.
            webSocketListeners.onError(null, exception);
        }
    }
}
