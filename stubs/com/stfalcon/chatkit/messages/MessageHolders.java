// Replaces ChatKit's MessageHolders (com.github.stfalcon:chatkit, not served by any registry): which holder and layout shows which message.
package com.stfalcon.chatkit.messages;

import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holder classes and layouts for the four kinds of rows: incoming/outgoing (by whether the author is
 * the list's sender) times text/image (an image message with a non-null image URL). The layouts give
 * the views by id: bubble, messageText, messageTime, image and, for incoming rows, messageUserAvatar;
 * a holder binds those that are present.
 */
public class MessageHolders {
    static final int VIEW_TYPE_INCOMING_TEXT = 1;
    static final int VIEW_TYPE_OUTCOMING_TEXT = 2;
    static final int VIEW_TYPE_INCOMING_IMAGE = 3;
    static final int VIEW_TYPE_OUTCOMING_IMAGE = 4;

    private final SparseArray<HolderConfig> configs = new SparseArray<>();

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
        configs.put(VIEW_TYPE_INCOMING_TEXT, new HolderConfig(holder, layout));
        return this;
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
        configs.put(VIEW_TYPE_OUTCOMING_TEXT, new HolderConfig(holder, layout));
        return this;
    }

    public MessageHolders setIncomingImageConfig(Class<? extends BaseMessageViewHolder<? extends MessageContentType.Image>> holder, int layout) {
        configs.put(VIEW_TYPE_INCOMING_IMAGE, new HolderConfig(holder, layout));
        return this;
    }

    public MessageHolders setOutcomingImageConfig(Class<? extends BaseMessageViewHolder<? extends MessageContentType.Image>> holder, int layout) {
        configs.put(VIEW_TYPE_OUTCOMING_IMAGE, new HolderConfig(holder, layout));
        return this;
    }

    int getViewType(IMessage message, String senderId) {
        boolean outcoming = message.getUser() != null && senderId != null && senderId.equals(message.getUser().getId());
        boolean image = message instanceof MessageContentType.Image
                && ((MessageContentType.Image) message).getImageUrl() != null;
        if (image) return outcoming ? VIEW_TYPE_OUTCOMING_IMAGE : VIEW_TYPE_INCOMING_IMAGE;
        return outcoming ? VIEW_TYPE_OUTCOMING_TEXT : VIEW_TYPE_INCOMING_TEXT;
    }

    BaseMessageViewHolder<?> createViewHolder(ViewGroup parent, int viewType) {
        HolderConfig config = configs.get(viewType);
        if (config == null) throw new IllegalStateException("No holder is configured for message view type " + viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
        try {
            // Unlike ChatKit, which also accepts a one-argument (View) constructor and passes the
            // payload given with the config, this stub tries only a (View, Object) constructor and
            // always hands it a null payload, so any holder class configured here must declare
            // that two-argument constructor.
            Constructor<? extends BaseMessageViewHolder<?>> constructor = config.holder.getDeclaredConstructor(View.class, Object.class);
            constructor.setAccessible(true);
            return constructor.newInstance(view, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + config.holder.getName() + "(View, Object)", e);
        }
    }

    private static final class HolderConfig {
        final Class<? extends BaseMessageViewHolder<?>> holder;
        final int layout;

        HolderConfig(Class<? extends BaseMessageViewHolder<?>> holder, int layout) {
            this.holder = holder;
            this.layout = layout;
        }
    }

    /** A row of the list, bound to one message. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
        protected Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public boolean isSelected() {
            return itemView.isSelected();
        }

        public abstract void onBind(MESSAGE message);

        public void applyStyle(MessagesListStyle style) {
        }

        /** Links in the text open on a tap; a tap elsewhere in it still reaches the row. */
        protected void configureLinksBehavior(TextView text) {
            text.setLinksClickable(true);
            text.setMovementMethod(LinkMovementMethod.getInstance());
            text.setFocusable(false);
            text.setClickable(false);
            text.setLongClickable(false);
        }

        /** The view with the given id name in the row's layout (ids of the app's layouts), or null. */
        @SuppressWarnings("unchecked")
        static <V extends View> V find(View itemView, String idName) {
            // Views are resolved by id name in the app's own package, whereas ChatKit's holders
            // use the library's own ids; a layout lacking a name gives null here, and the holders
            // then skip that view when binding and styling.
            int id = itemView.getResources().getIdentifier(idName, "id", itemView.getContext().getPackageName());
            return id != 0 ? (V) itemView.findViewById(id) : null;
        }

        static String formatTime(Date date) {
            return date != null ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date) : "";
        }

        static void styleText(TextView text, int color, float size, int typeface, int autoLink, int linkColor) {
            text.setTextColor(color);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            text.setTypeface(text.getTypeface(), typeface);
            text.setAutoLinkMask(autoLink);
            text.setLinkTextColor(linkColor);
        }

        /** Shows the author's avatar through the image loader, or hides the avatar view when there is none. */
        void bindAvatar(ImageView userAvatar, IMessage message) {
            if (userAvatar == null) return;
            String avatar = message.getUser() != null ? message.getUser().getAvatar() : null;
            boolean show = avatar != null && !avatar.isEmpty() && imageLoader != null;
            userAvatar.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) imageLoader.loadImage(userAvatar, avatar, null);
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected ViewGroup bubble;
        protected TextView text;
        protected TextView time;
        protected ImageView userAvatar;

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            bubble = find(itemView, "bubble");
            text = find(itemView, "messageText");
            time = find(itemView, "messageTime");
            userAvatar = find(itemView, "messageUserAvatar");
        }

        @Override
        public void onBind(MESSAGE message) {
            if (bubble != null) bubble.setSelected(isSelected());
            if (text != null) text.setText(message.getText());
            if (time != null) time.setText(formatTime(message.getCreatedAt()));
            bindAvatar(userAvatar, message);
        }

        @Override
        public void applyStyle(MessagesListStyle style) {
            if (bubble != null) ViewCompat.setBackground(bubble, style.getIncomingBubbleDrawable());
            if (text != null) {
                styleText(text, style.getIncomingTextColor(), style.getIncomingTextSize(), style.getIncomingTextStyle(),
                        style.getTextAutoLinkMask(), style.getIncomingTextLinkColor());
                configureLinksBehavior(text);
            }
            if (time != null) time.setTextColor(style.getIncomingTimeTextColor());
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected ViewGroup bubble;
        protected TextView text;
        protected TextView time;

        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            bubble = find(itemView, "bubble");
            text = find(itemView, "messageText");
            time = find(itemView, "messageTime");
        }

        @Override
        public void onBind(MESSAGE message) {
            if (bubble != null) bubble.setSelected(isSelected());
            if (text != null) text.setText(message.getText());
            if (time != null) time.setText(formatTime(message.getCreatedAt()));
        }

        @Override
        public void applyStyle(MessagesListStyle style) {
            if (bubble != null) ViewCompat.setBackground(bubble, style.getOutcomingBubbleDrawable());
            if (text != null) {
                styleText(text, style.getOutcomingTextColor(), style.getOutcomingTextSize(), style.getOutcomingTextStyle(),
                        style.getTextAutoLinkMask(), style.getOutcomingTextLinkColor());
                configureLinksBehavior(text);
            }
            if (time != null) time.setTextColor(style.getOutcomingTimeTextColor());
        }
    }

    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        protected ImageView image;
        protected TextView time;
        protected ImageView userAvatar;

        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            image = find(itemView, "image");
            time = find(itemView, "messageTime");
            userAvatar = find(itemView, "messageUserAvatar");
        }

        @Override
        public void onBind(MESSAGE message) {
            if (image != null && imageLoader != null) {
                imageLoader.loadImage(image, message.getImageUrl(), getPayloadForImageLoader(message));
            }
            if (time != null) time.setText(formatTime(message.getCreatedAt()));
            bindAvatar(userAvatar, message);
        }

        @Override
        public void applyStyle(MessagesListStyle style) {
            if (time != null) time.setTextColor(style.getIncomingTimeTextColor());
        }

        /** What the image loader gets as its payload for this message; none by default. */
        protected Object getPayloadForImageLoader(MESSAGE message) {
            return null;
        }
    }

    public static class OutcomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        protected ImageView image;
        protected TextView time;

        public OutcomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            image = find(itemView, "image");
            time = find(itemView, "messageTime");
        }

        @Override
        public void onBind(MESSAGE message) {
            if (image != null && imageLoader != null) {
                imageLoader.loadImage(image, message.getImageUrl(), getPayloadForImageLoader(message));
            }
            if (time != null) time.setText(formatTime(message.getCreatedAt()));
        }

        @Override
        public void applyStyle(MessagesListStyle style) {
            if (time != null) time.setTextColor(style.getOutcomingTimeTextColor());
        }

        /** What the image loader gets as its payload for this message; none by default. */
        protected Object getPayloadForImageLoader(MESSAGE message) {
            return null;
        }
    }
}
