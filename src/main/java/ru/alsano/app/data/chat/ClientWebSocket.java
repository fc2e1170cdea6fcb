/*
 * Keeps one authenticated chat WebSocket open and turns its traffic into app events. connect drops
 * any current socket, sets connectRequested and starts a WebSocketConnectTask, whose results come
 * back through the listener overrides here. onConnected adopts the new socket and starts a timer
 * that reconnects when frames stop arriving. onError queues a delayed retry on a Handler unless
 * the handshake got 401. The library callbacks, the timer thread and the Handler share webSocket
 * and connectRequested under lock, and resume and pause lifecycle events open and close the link.
 */
package ru.alsano.app.data.chat;

import android.os.Handler;

import com.neovisionaries.ws.client.OpeningHandshakeException;
import com.neovisionaries.ws.client.StatusLine;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketError;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import ru.alsano.app.activity.chat.ChatMessagesActivity;
import ru.alsano.app.api.ResoClient;
import ru.alsano.app.core.App;
import ru.alsano.app.data.model.chat.Signal;
import ru.alsano.app.event.notification.EventsChat;
import ru.alsano.app.notification.ResoNotificationManager;

public class ClientWebSocket extends WebSocketListeners implements App.LifecycleAppListener {
    private static final String TAG = "Websocket";
    private final String host;
    private WebSocket webSocket = null;
    /**
     * Epoch milliseconds of the last ping or text frame; checkPing compares it against the ping
     * timeout.
     */
    private long lastPingTime = 0L;
    private final Object lock = new Object();
    /**
     * onConnected closes any socket that finishes its handshake while this is false, so a task
     * started before a disconnect cannot revive the link.
     */
    private boolean connectRequested = false;
    private long pingTimeout = 30;    // in seconds
    private static final long timerCheckPingTimeout = 30;      // in seconds, interval in which we check ping time

    private Timer timerCheckPing = null;
    private TimerTask timerTaskCheckPing = null;

    private static final long connectionErrorTimeout = 30;          // in seconds
    private static final long connectionErrorConnectTimeout = 30;   // in seconds
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so delayed reconnects run
     * there and the object must be built on a Looper thread.
     */
    private final Handler socketConnectionHandler;
    private final Runnable socketConnectionRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isConnected()) {
                connect();
            }
        }
    };


    public ClientWebSocket(String host) {
        this.host = host;
        socketConnectionHandler = new Handler();
    }

    public void connect() {
        disconnect();
        synchronized (lock) {
            connectRequested = true;
        }
        new WebSocketConnectTask(host, App.getSettings().getSystemSettings().getAccessToken(), this).execute();
    }

    private void connectDelayed(long connectTimeout) {
        // disconnect also removes any queued reconnect, so at most one is pending; the delay is in
        // seconds, so 30 posts the runnable 30000 ms later.
        disconnect();
        socketConnectionHandler.postDelayed(socketConnectionRunnable, connectTimeout * 1000);
    }

    private boolean isConnected() {
        synchronized (lock) {
            return webSocket != null && webSocket.isOpen();
        }
    }

    private void startCheckPing() {
        stopCheckPing();
        lastPingTime = System.currentTimeMillis();

        timerCheckPing = new Timer();
        timerCheckPing.schedule(timerTaskCheckPing = new TimerTask() {
            @Override
            public void run() {
                checkPing();
            }
        }, timerCheckPingTimeout * 1000, timerCheckPingTimeout * 1000);
    }

    private void stopCheckPing() {
        if (timerTaskCheckPing != null) {
            timerTaskCheckPing.cancel();
            timerTaskCheckPing = null;
        }

        if (timerCheckPing != null) {
            timerCheckPing.cancel();
            timerCheckPing = null;
        }
    }

    private void checkPing() {
        if (isConnected()) {
            // Stale after one and a half ping timeouts: pingTimeout 30 gives 45000 ms, and with
            // checks every 30 s a silent link is caught 45 to 75 s after its last frame.
            if (lastPingTime < System.currentTimeMillis() - pingTimeout * 1500) {
                connect();
                stopCheckPing();
            }
        } else {
            stopCheckPing();
        }
    }

    public void disconnect() {
        synchronized (lock) {
            socketConnectionHandler.removeCallbacks(socketConnectionRunnable);
            stopCheckPing();
            connectRequested = false;

            if (webSocket != null) {
                webSocket.disconnect();
            }
            webSocket = null;
        }
    }

    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
        synchronized (lock) {
            if (!connectRequested) {
                websocket.disconnect();
                return;
            }
            // If two connect tasks overlap, the later handshake replaces and closes the earlier
            // socket.
            if (webSocket != null && webSocket != websocket) {
                webSocket.disconnect();
            }
            this.webSocket = websocket;
            try {
                // An absent header yields null from get, and a non-numeric one fails parsing; both
                // land in the catch and fall back to 30 seconds.
                pingTimeout = Long.parseLong(headers.get("Ping-Timeout").get(0));
            } catch (Exception e) {
                pingTimeout = 30;
            }
            App.postEvent(new EventsChat.Refresh());
            startCheckPing();
        }
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
        synchronized (lock) {
            // Close events from a socket already replaced or dropped are ignored, so the current
            // socket and its timer survive.
            if (webSocket == websocket) {
                stopCheckPing();
                webSocket = null;
            }
        }
    }

    @Override
    public void onError(WebSocket websocket, WebSocketException cause) {
        disconnect();

        if (cause instanceof OpeningHandshakeException) {
            StatusLine statusLine = ((OpeningHandshakeException) cause).getStatusLine();
            // A 401 ends here with no retry queued; the next connect, such as from onResumeEvent,
            // tries again.
            if (statusLine != null && statusLine.getStatusCode() == 401) {
                return;
            }
        }

        // В случае ошибке устанавливаем соединение через определенное время
        if (cause.getError() == WebSocketError.SOCKET_CONNECT_ERROR || !ResoClient.isNetworkConnected()) {
            connectDelayed(connectionErrorConnectTimeout);
        } else {
            connectDelayed(connectionErrorTimeout);
        }
    }

    @Override
    public void onPingFrame(WebSocket websocket, WebSocketFrame frame) {
        lastPingTime = System.currentTimeMillis();
    }

    @Override
    public void onTextMessage(WebSocket websocket, String text) {
        // Any text frame also counts as proof the link is alive.
        lastPingTime = System.currentTimeMillis();
        Signal signal = new Signal(text);
        // The system notification appears only while ChatMessagesActivity.isCreated is false; the
        // event is posted either way.
        if (!ChatMessagesActivity.isCreated) {
            ResoNotificationManager.notifySignal(signal);
        }
        App.postEvent(new EventsChat.SignalInputMesage(signal));
    }

    @Override
    public void onResumeEvent() {
        // Each resume with a logged-in user replaces any existing socket with a fresh one.
        if (App.getSettings().getSystemSettings().isLoggedIn()) {
            connect();
        }
    }

    @Override
    public void onPauseEvent() {
        disconnect();
    }

    @Override
    public void onCreateEvent() {

    }

    @Override
    public void onStartEvent() {

    }

    @Override
    public void onStopEvent() {

    }
}
