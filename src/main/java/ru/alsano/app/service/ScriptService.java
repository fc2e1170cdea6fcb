/*
 * Handles a tap on a chat signal notification. It reads the Signal serialized into the intent,
 * dismisses that notification and opens a screen for it. If the app is in the foreground and a
 * user is logged in, the chat opens directly in ChatMessagesActivity. Otherwise MainActivity is
 * started with the Signal and its chat id as extras. Intents without a valid Signal are ignored.
 */
package ru.alsano.app.service;

import android.app.IntentService;
import android.content.Intent;

import ru.alsano.app.activity.chat.ChatMessagesActivity;
import ru.alsano.app.activity.main.MainActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.model.chat.ChatInfo;
import ru.alsano.app.data.model.chat.Signal;
import ru.alsano.app.notification.ResoNotificationManager;

public class ScriptService extends IntentService {

    private static final String TAG = "productionResoMobileScriptService";

    // Script type
    public static final String FIELD_SCRIPT_TYPE = "SCRIPT_TYPE";
    public static final String SCRIPT_TYPE_LINK = "SCRIPT_LINK";

    // Parameters
    public static final String FIELD_RELDATA = "RELDATA";
    public static final String FIELD_ALARMLEVEL = "NALARMLEVEL";
    public static final String FIELD_RELAMNOTIFY = "RELAMNOTIFY";
    public static final String FIELD_IDAMNOTIFY = "IDAMNOTIFY";
    public static final String FIELD_IDMODULE = "IDMODULE";
    public static final String FIELD_IDMENUITEM = "IDMENUITEM";
    public static final String FIELD_IDDATA = "IDDATA";
    public static final String FIELD_IDLIST = "IDLIST";
    public static final String FIELD_ISREAD = "ISREAD";


    public ScriptService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Signal sig = (Signal) intent.getSerializableExtra(Signal.TAG);

        // Returning here happens before the cancel call below, so the notification for a null or
        // invalid signal stays in the shade.
        if (sig == null || !sig.isValid()) {
            return;
        }

        // удаляет уведомление в шторке
        ResoNotificationManager.cancel(intent.getIntExtra("notificationId", 0));

        // Both conditions are checked when the tap is handled, not when the notification was
        // posted.
        boolean showChatMessages = App.isInForeground() && App.getSettings().getSystemSettings().isLoggedIn();
        // FLAG_ACTIVITY_NEW_TASK is needed in both branches because the activity is started from a
        // service context rather than from an activity.
        startActivity(showChatMessages
                ? new Intent(App.getContext(), ChatMessagesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("chat_info", new ChatInfo(sig.getIdChat(), sig.getChatName()))
                : new Intent(App.getContext(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Signal.TAG, sig)
                .putExtra(Signal.TAG_ID, sig.getIdChat()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
