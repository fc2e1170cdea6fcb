/*
 * Builds and posts status-bar notifications for chat signals and for generic push messages that
 * arrive as string maps. Both entry points return early when the user is not logged in, and they
 * log any Throwable to CrashlyticsHelper instead of rethrowing it. Each path gets its channel id
 * from createChannel and posts under the shared tag NOTIFICATION_ID. A signal that is not plain
 * text first has its attached file loaded as a bitmap by Glide, and is posted when the load
 * succeeds or fails. Signals are keyed by chat id, so a new signal replaces that chat's earlier
 * notification. Generic messages all share the fixed id ID, and a tap opens MainActivity with the
 * map copied into the intent extras.
 */
package ru.alsano.app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Map;

import ru.alsano.app.R;
import ru.alsano.app.activity.main.MainActivity;
import ru.alsano.app.api.DataController;
import ru.alsano.app.core.App;
import ru.alsano.app.data.model.chat.Signal;
import ru.alsano.app.data.model.chat.Type;
import ru.alsano.app.service.ScriptService;
import ru.alsano.app.util.CrashlyticsHelper;

public class ResoNotificationManager {
    /**
     * Boolean extra that buildMessageNotification puts as true on every MainActivity content
     * intent it builds.
     */
    public static final String NotificationIdIntentExtra = "rsntfyid";

    /**
     * Tag passed to every notify and cancel call here; together with the integer id it identifies
     * one posted notification. It is computed when the class loads, so App.getContext() must
     * already return a context by then.
     */
    public static final String NOTIFICATION_ID = App.getContext().getPackageName() + "ntfyid";
    /**
     * Extra key under which sendSignalNotification stores the signal's group number for
     * ScriptService.
     */
    public static final String TAG_NOTIFICATION_ID = "notificationId";
    /**
     * Fixed notification id for generic messages, also used as their PendingIntent request code.
     */
    public static final int ID = 200;

    /**
     * Prefix for channel ids; createChannel appends the numeric id, so id 2 gives this prefix
     * followed by "2".
     */
    private static final String CHANNEL_ID = App.getContext().getPackageName() + ".channel.id.";
    /**
     * Channel number that createChannel treats as the chat channel and gives high importance;
     * every other number gets default importance.
     */
    public static int ID_CHANNEL_CHAT = 2;

    /**
     * Wraps the application context anew on each call; no manager instance is kept.
     */
    public static NotificationManagerCompat getNotificationManager() {
        return NotificationManagerCompat.from(App.getContext());
    }

    public static void cancelAll() {
        getNotificationManager().cancelAll();
    }

    /**
     * Removes only a notification posted with the NOTIFICATION_ID tag and this id, such as a chat
     * id from sendSignalNotification or ID.
     */
    public static void cancel(int id) {
        getNotificationManager().cancel(NOTIFICATION_ID, id);
    }

    protected static void addSound(NotificationCompat.Builder builder, @RawRes int id) {
        Uri uri = Uri.parse("android.resource://" + App.getContext().getPackageName() + "/" + id);
        builder.setSound(uri);
    }

    protected static void addVibration(NotificationCompat.Builder builder) {
        // The pattern alternates pause and vibration in milliseconds: wait 100, vibrate 200, wait
        // 100, vibrate 500.
        builder.setVibrate(new long[]{100, 200, 100, 500});
    }

    /**
     * По переданным данным генерирует и отображает notification в панели
     * уведомлений
     *
     * @param text - текст уведомления
     * @param data - данные для транслирования в intent
     */
    public static void notify(String text, Map<String, String> data) {
        try {
            // Nothing is posted while logged out. A Throwable raised while building the
            // notification from a bad payload is logged below and never reaches the caller.
            if (!App.getSettings().getSystemSettings().isLoggedIn()) return;
            // The sound, count and group arguments passed here are not read by
            // buildMessageNotification.
            getNotificationManager().notify(NOTIFICATION_ID, ID, buildMessageNotification(text, data, true, 1, false));
        } catch (Throwable e) {
            CrashlyticsHelper.logException(e);
        }
    }

    public static String createChannel(int id, String title) {
        // The same id is returned on every path, so callers always get a usable channel id even
        // when no channel is created.
        String chat_channel_id = CHANNEL_ID + id;
        // Channels exist only from Android O, so older versions just receive the id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return chat_channel_id;

        final NotificationManager systemService = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (systemService == null) return chat_channel_id;
        NotificationChannel chatChannel = systemService.getNotificationChannel(chat_channel_id);
        // An existing channel is returned unchanged, so a later call with a different title does
        // not rename it or reset its settings.
        if (chatChannel != null) return chat_channel_id;

        // Only channel 2 (ID_CHANNEL_CHAT) gets high importance, e.g. createChannel(0, …) makes a
        // default-importance channel.
        int priority = id == ID_CHANNEL_CHAT ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT;
        chatChannel = new NotificationChannel(chat_channel_id, title, priority);
        chatChannel.enableLights(true);
        chatChannel.enableVibration(true);
        chatChannel.setLightColor(R.color.colorPrimary);
        chatChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        systemService.createNotificationChannel(chatChannel);
        return chat_channel_id;
    }

    public static void notifySignal(final Signal signal) {
        try {
            if (!App.getSettings().getSystemSettings().isLoggedIn()) return;

            // Text signals are posted immediately without a picture; every other type goes through
            // the image load first.
            if (signal.getType() == Type.Text) {
                sendSignalNotification(signal, null);
            } else {
                sendSignalImageNotification(signal);
            }
        } catch (Throwable e) {
            CrashlyticsHelper.logException(e);
        }
    }

    private static void sendSignalImageNotification(final Signal signal) {
        // Loads the file at chatId/docId as a bitmap. Both success and failure end in exactly one
        // sendSignalNotification call, so a failed image still produces a text notification.
        Glide.with(App.getContext())
                .asBitmap()
                .load(DataController.urlChatMessageFile(signal.getIdChat() + "/" + signal.getIdDoc()))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        sendSignalNotification(signal, resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        sendSignalNotification(signal, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private static void sendSignalNotification(Signal signal, Bitmap bitmap) {
        String chatName = signal.getChatName();
        String message = signal.getMessage();
        // The group number is idNotify() cast to int. It serves as the group key, the
        // PendingIntent request code and an intent extra.
        final int group = (int) signal.idNotify();

        // An empty chat name falls back to the full application name as the title.
        if (TextUtils.isEmpty(chatName)) {
            chatName = App.getContext().getString(R.string.full_application_name);
        }

        // A file signal without a preview gets its file name appended on a new line, e.g. a
        // message "hi" with file a.pdf becomes "hi", a line break, then the label and the quoted
        // name.
        if (signal.getType() == Type.File && bitmap == null) {
            message += (TextUtils.isEmpty(message) ? "" : "\n") + "Файл:\"" + signal.getFileName() + "\"";
        }

        // The fixed prompt text is used only when there is neither text nor a picture; with a
        // picture an empty message is allowed.
        if (TextUtils.isEmpty(message) && bitmap == null) {
            message = "У вас есть новые сообщения, нажмите, чтобы прочитать.";
        }

        final String ticker = String.format("%s %s", chatName, message);

        // Posts on the chat channel, which is created with high importance on first use.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getContext(), createChannel(ID_CHANNEL_CHAT, App.getContext().getString(R.string.full_application_name)))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(chatName)
                .setContentText(message)
                .setTicker(ticker)
                .setLargeIcon(bitmap)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setGroup("Group" + group);

        // A tap starts ScriptService rather than an activity, passing the whole signal and its
        // group number.
        final Intent intent = new Intent(App.getContext(), ScriptService.class);
        intent.putExtra(Signal.TAG, signal);
        intent.putExtra(TAG_NOTIFICATION_ID, group);

        // Using the group as the request code keeps one PendingIntent per group;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same code.
        builder.setContentIntent(PendingIntent.getService(App.getContext(), group, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        if (bitmap != null) {
            // bigLargeIcon(null) hides the small thumbnail when expanded, because the same bitmap
            // is shown full size; the message becomes the summary line.
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigLargeIcon(null)
                    .bigPicture(bitmap)
                    .setBigContentTitle(chatName)
                    .setSummaryText(message));
        } else {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            builder.setStyle(bigTextStyle
                    .setBigContentTitle(chatName)
                    .bigText(message));
        }
        // Unlike generic messages, chat notifications stay after a tap until cancelled, e.g. via
        // cancel with the chat id.
        builder.setAutoCancel(false);
        // The notify id is the chat id cast to int, so each chat keeps a single notification that
        // newer signals overwrite.
        getNotificationManager().notify(NOTIFICATION_ID, (int) signal.getIdChat(), builder.build());
    }

    /**
     * Возвращает {@link Notification} сообщения
     *
     * @param text  - текст сообщения
     * @param data  - данные сообщения, которые отправятся вместе с интентом
     */
    private static Notification buildMessageNotification(String text, Map<String, String> data, boolean sound, int count, boolean group) {
        String sTitle = data.get("STITLE");
        String sText = data.get("STEXT");
        String dDateF = data.get("DDATE");
        int idRmNotifyType = 0;
        // A missing or non-numeric IDRMNOTIFYTYPE leaves the type at 0. Type 0 takes every default
        // branch: application name as title, the read button label and the info icon.
        try {
            idRmNotifyType = Integer.parseInt(data.get("IDRMNOTIFYTYPE"));
        } catch (Throwable ignore) {
        }
        // STITLE wins when present; only when it is empty does the type pick the title, with types
        // 1 to 11 mapped and any other value using the application name.
        String firstPartMessage = TextUtils.isEmpty(sTitle) ? "" : sTitle;
        if (TextUtils.isEmpty(sTitle)) {
            switch (idRmNotifyType) {
                case 1:
                    firstPartMessage = App.getContext().getString(R.string.nf_type_news);
                    break;
                case 2:
                    firstPartMessage = App.getContext().getString(R.string.nf_type_customersinfo);
                    break;
                case 3:
                    firstPartMessage = App.getContext().getString(R.string.nf_type_accrualwarn);
                    break;
                case 4:
                    firstPartMessage = App.getContext().getString(R.string.nf_type_action);
                    break;
                case 5:
                    firstPartMessage = App.getContext().getString(R.string.nf_type_stoaappt);
                    break;
                case 6:
                    firstPartMessage = App.getContext().getString(R.string.nf_type_doctorappt);
                    break;
                case 7:
                    firstPartMessage = App.getContext().getString(R.string.nf_type_doctorapptcancellation);
                    break;
                case 8:
                    firstPartMessage = App.getContext().getString(R.string.nf_type_frwarn);
                    break;
                case 9:
                    firstPartMessage = App.getContext().getString(R.string.nf_type_claimstatus);
                    break;
                case 10:
                    firstPartMessage = App.getContext().getString(R.string.nf_type_personaloffer);
                    break;
                case 11:
                    firstPartMessage = App.getContext().getString(R.string.nf_type_ratelpu);
                    break;
                default:
                    firstPartMessage = App.getContext().getString(R.string.full_application_name);
                    break;
            }
        }
        String secondPartMessage = TextUtils.isEmpty(sText) ? "" : sText;

        String sBtnText = "";
        // The button label depends only on the type, not on STITLE; type 12 has a label here
        // though it has no title case above.
        switch (idRmNotifyType) {
            case 1:
            case 2:
            case 4:
                sBtnText = App.getContext().getString(R.string.nf_type_btn_read);
                break;
            case 3:
            case 8:
                sBtnText = App.getContext().getString(R.string.nf_type_btn_pay);
                break;
            case 5:
            case 6:
            case 7:
            case 9:
            case 12:
                sBtnText = App.getContext().getString(R.string.nf_type_btn_view);
                break;
            case 10:
                sBtnText = App.getContext().getString(R.string.nf_type_btn_order);
                break;
            case 11:
                sBtnText = App.getContext().getString(R.string.nf_type_btn_rate);
                break;
            default:
                sBtnText = App.getContext().getString(R.string.nf_type_btn_read);
                break;
        }

        int iIcon = R.drawable.ic_info_outline_green_24dp;
        // Icon for the action button; unlisted types keep the info icon.
        switch (idRmNotifyType) {
            case 3:
            case 8:
                iIcon = R.drawable.ic_credit_card_green_24dp;
                break;

            case 5:
                iIcon = R.drawable.ic_room_green_24dp;
                break;

            case 10:
                iIcon = R.drawable.ic_perm_phone_msg_green_24dp;
                break;

            case 11:
                iIcon = R.drawable.ic_grade_green_24dp;
                break;

            default:
                break;
        }


        // Body precedence is STEXT, then the text argument, then the empty_notification_text
        // resource, e.g. empty STEXT with text "Hello" yields "Hello".
        String bodyText = secondPartMessage;
        if (TextUtils.isEmpty(secondPartMessage)) {
            if (TextUtils.isEmpty(text)) {
                bodyText = App.getContext().getString(R.string.empty_notification_text);
            } else {
                bodyText = text;
            }
        }
        String tickerText = String.format("%s %s", firstPartMessage, bodyText);

        // Channel 0 has default importance and is created with app_name on first use.
        String channelId = createChannel(0, App.getContext().getString(R.string.app_name));
        NotificationCompat.Builder b = new NotificationCompat.Builder(App.getContext(), channelId);
        b.setSmallIcon(R.drawable.ic_notification);
        b.setContentTitle(firstPartMessage);
        b.setContentText(bodyText)
                .setTicker(tickerText);

        b.setCategory(NotificationCompat.CATEGORY_MESSAGE);
        b.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        b.setDefaults(NotificationCompat.DEFAULT_ALL);

        // High priority is used only while the app is in the foreground.
        b.setPriority(App.isInForeground() ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT);

        Intent contentIntent = new Intent(App.getContext(), MainActivity.class);
        contentIntent.putExtra(NotificationIdIntentExtra, true);
        // Every map entry is copied as a string extra; a key equal to NotificationIdIntentExtra
        // would replace the boolean set above.
        for (String key : data.keySet()) {
            contentIntent.putExtra(key, data.get(key));
        }

        // The parent stack declared for MainActivity is placed under it for back navigation. The
        // fixed request code ID with FLAG_UPDATE_CURRENT means the newest message's extras replace
        // those of the earlier pending intent.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(App.getContext());
        taskStackBuilder.addParentStack(MainActivity.class);
        taskStackBuilder.addNextIntent(contentIntent);
        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(ID, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        b.setContentIntent(pendingIntent);
        // The action button fires the same pending intent as tapping the notification body.
        b.addAction(iIcon, sBtnText, pendingIntent);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(bodyText);
        b.setStyle(bigText);
        // Auto-cancel removes the notification once it is tapped.
        b.setAutoCancel(true);

        return b.build();
    }
}
