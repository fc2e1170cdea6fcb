/*
 * Receives push traffic from Firebase Cloud Messaging. A new token starts GcmTokenDeliveryService
 * without the force extra, so the token is sent only if it differs from the stored one. Each
 * message's data map becomes a Signal: a valid one goes to notifySignal, otherwise the
 * notifications cache is cleared, a NewNotificationsReceivedEvent is posted and a generic
 * notification is shown. Any exception is logged, not rethrown.
 */
package ru.alsano.app.service;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import ru.alsano.app.core.App;
import ru.alsano.app.data.model.chat.Signal;
import ru.alsano.app.event.notification.NewNotificationsReceivedEvent;
import ru.alsano.app.notification.ResoNotificationManager;

public class AppFirebaseMessageService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The new token is not passed on; the delivery service fetches the current token itself
        // and compares it with the saved one.
        startService(new Intent(this, GcmTokenDeliveryService.class));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        try {
            Map<String, String> data = message.getData();
            Signal sig = new Signal(data);
            if (sig.isValid())
                ResoNotificationManager.notifySignal(sig);
            else {
                App.getDataController().clearNotificationsCache(); // очищаем кеш хранения уведомлений
                App.postEvent(new NewNotificationsReceivedEvent()); // оповещаем что получили новые уведомления
                // A data-only message has no notification part, so an empty body is used then,
                // while the data map is still passed along.
                ResoNotificationManager.notify(message.getNotification() != null ? message.getNotification().getBody() : "", data);
            }

        } catch (Throwable ex) {
            Log.e("FCM", ex.getMessage(), ex);
        }
    }
}
