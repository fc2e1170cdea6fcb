/*
 * Groups the chat event types. ChatNotify and SignalInputMesage carry a Signal, and ChangeChat
 * carries a ChatInfo. OpenChat, Refresh and SignalOutputMesage have no fields, so their type alone
 * is the message.
 */
package ru.alsano.app.event.notification;

import ru.alsano.app.data.model.chat.ChatInfo;
import ru.alsano.app.data.model.chat.Signal;

public class EventsChat {

        public static class ChatNotify {
            public final Signal signal;

            public ChatNotify(Signal signal) {
                this.signal = signal;
            }
        }

        public static class OpenChat {}
        public static class ChangeChat {
            /**
             * Final and set once, so every receiver of the event sees the same ChatInfo.
             */
            public final ChatInfo chatInfo;

            public ChangeChat(ChatInfo chatInfo) {
                this.chatInfo = chatInfo;
            }
        }

        public static class Refresh {}
        public static class SignalOutputMesage {
        }

        public static class SignalInputMesage {
        public final Signal signal;

        public SignalInputMesage(Signal signal) {
            this.signal = signal;
        }
    }
}
