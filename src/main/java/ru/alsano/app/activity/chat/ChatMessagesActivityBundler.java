/*
 * Packs a ChatInfo into intent extras for ChatMessagesActivity and reads it back. Builder stores
 * the value, writes it as a Serializable under Keys.CHAT_INFO and wraps it in an explicit intent.
 * Parser wraps an extras bundle and copies the value into the activity's chatInfo field. The
 * activity keeps no extra instance state, so saveState and restoreState store and restore nothing.
 */
package ru.alsano.app.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import ru.alsano.app.data.model.chat.ChatInfo;

public class  ChatMessagesActivityBundler {

    public static final String TAG = "ChatMessagesActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    /**
     * Gives a Parser whose isNull is true, and whose has and get calls report nothing, in two
     * cases: a null intent, or an intent with no extras, where getExtras returns null.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Only creates the bundle when none is given; no field is written into it.
     */
    public static Bundle saveState(ChatMessagesActivity activity, Bundle bundle) {
        if(bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(ChatMessagesActivity activity, Bundle bundle) {
    }

    public static class Builder {
        private ChatInfo chatInfo;

        private Builder() {
        }


        public ChatMessagesActivityBundler.Builder chatInfo(ChatInfo chatInfo) {

            this.chatInfo = chatInfo;

            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null chatInfo leaves the key out entirely, so hasChatInfo reports false rather
            // than a stored null being read back.
            if (chatInfo != null) {
                bundle.putSerializable(ChatMessagesActivityBundler.Keys.CHAT_INFO, chatInfo);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ChatMessagesActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasChatInfo() {
            return !isNull() && bundle.containsKey(ChatMessagesActivityBundler.Keys.CHAT_INFO);
        }

        public ChatInfo chatInfo() {
            if (hasChatInfo()) {
                // Reached only when the key is present. An absent key or a null bundle returns
                // null below.
                return Utils.silentCast("chatInfo", bundle.getSerializable(ChatMessagesActivityBundler.Keys.CHAT_INFO), "ru.alsano.app.data.model.chat.ChatInfo", null, TAG);
            }

            return null;
        }

        /**
         * Leaves the activity field unchanged when the key is absent.
         */
        public void into(ChatMessagesActivity chatMessagesActivity) {
            if (hasChatInfo()) {
                chatMessagesActivity.chatInfo = chatInfo();
            }
        }
    }

    public interface Keys {
        String CHAT_INFO = "chat_info";
    }
}
