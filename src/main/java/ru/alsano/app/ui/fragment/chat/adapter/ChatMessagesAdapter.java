/*
 * Shows chat messages through ChatKit's MessagesListAdapter, using custom incoming and outgoing
 * text and image holders. Server JSON arrays are wrapped in ChatMessageItem objects and added at
 * either end of the list. For image rows, ChatKit calls the custom ImageLoader with the URL from
 * getImageUrl. The payload it passes is the holder itself, returned by getPayloadForImageLoader.
 * The loader then drives the holder through the DocMessage methods to show a file card, a spinner,
 * the loaded picture or an error card. Glide takes its Context from the RecyclerView captured on
 * attach, so picture loading depends on the adapter being attached first.
 */
package ru.alsano.app.ui.fragment.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.stfalcon.chatkit.messages.MessagesListStyle;

import java.util.ArrayList;
import java.util.List;

import mdw.utils.drawable.DrawableUtils;

import org.json.JSONArray;
import org.json.JSONException;

import ru.alsano.app.R;
import ru.alsano.app.api.DataController;
import ru.alsano.app.core.App;
import ru.alsano.app.util.GraphicUtils;

/**
 * The adapter is also its own long-click listener. ChatKit compares the senderId given to the
 * superclass with each message's user id to choose an outgoing or an incoming holder.
 */
public class ChatMessagesAdapter extends MessagesListAdapter<ChatMessageItem> implements MessagesListAdapter.OnMessageLongClickListener<ChatMessageItem> {

    /**
     * This field is set in onAttachedToRecyclerView. Until then it is null, and getContext returns
     * null.
     */
    private RecyclerView recyclerView;

    public ChatMessagesAdapter(String senderId, OnMessageClickListener<ChatMessageItem> messageClickListener) {
        // The image loader is passed as null here and assigned just below. The anonymous loader
        // calls this adapter's getContext, and instance members cannot be used inside the super
        // call.
        super(senderId, holdersConfig(), null);

        imageLoader = new ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, String url, Object payload) {
                DocMessage chatMessage = null;
                // Only holders that implement DocMessage are handled. With any other payload, or
                // none, the ImageView is left untouched.
                if (payload instanceof DocMessage) {
                    chatMessage = (DocMessage) payload;
                }
                if (chatMessage == null) {
                    return;
                }

                // The DOC_URL marker means an attachment that is not a picture. Holders are
                // recycled, so any pending Glide request on this view is cleared first; otherwise
                // an earlier picture load could still finish into it. The file-name card is shown
                // instead.
                if (ChatMessageItem.DOC_URL.equals(url)) {
                    Glide.with(imageView).clear(imageView);
                    chatMessage.showMessageInfoDoc(chatMessage.getChatMessageItem().getFileName());
                    return;
                }
                // The spinner shows first. The listener below then swaps it for either the picture
                // or the error card.
                chatMessage.showProgress();
                // chatMessage is reassigned above, so it is not effectively final. This copy lets
                // the anonymous listener capture it.
                final DocMessage coming = chatMessage;

                // The url is "idChat/idDoc", and DataController turns it into a full address. The
                // request times out after 1000 ms. Both disk and memory caches are allowed, so a
                // rebound row can show a picture it has already fetched.
                Glide.with(getContext())
                        .load(DataController.urlChatMessageFile(url))
                        .apply(new RequestOptions().timeout(1000))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(false)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The error card shows a fixed error caption followed by the file
                                // name. The null check covers a holder whose item was never
                                // stored.
                                coming.showMessageInfoError("Ошибка изображения" +
                                        "\nФайл: " + (coming.getChatMessageItem() == null ? "" : coming.getChatMessageItem().getFileName()));
                                // Returning false leaves Glide's normal failure handling on the
                                // target in place.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false below lets Glide put the drawable into imageView
                                // itself. showImage only resizes the view and reveals it.
                                coming.showImage();
                                return false;
                            }
                        })
                        .into(imageView);
            }
        };

        // Long clicks come to this adapter, and taps go to the caller's listener.
        setOnMessageLongClickListener(this);
        setOnMessageClickListener(messageClickListener);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public Context getContext() {
        return recyclerView != null ? recyclerView.getContext() : null;
    }

    /**
     * Only four holders are customized. ChatKit treats a message as an image row when getImageUrl
     * is non-null, so document attachments (DOC_URL) also use the image holders.
     */
    private static MessageHolders holdersConfig() {
        final MessageHolders holdersConfig = new MessageHolders();
        holdersConfig.setOutcomingTextConfig(OutTextMessageViewHolder.class, R.layout.item_message_outcoming_text);
        holdersConfig.setOutcomingImageConfig(OutImageMessageViewHolder.class, R.layout.item_message_outcoming_image);

        holdersConfig.setIncomingTextConfig(InTextMessageViewHolder.class, R.layout.item_message_incoming_text);
        holdersConfig.setIncomingImageConfig(InImageMessageViewHolder.class, R.layout.item_message_incoming_image);
        return holdersConfig;
    }

    /**
     * Each element is wrapped and the whole batch is appended once, with the flag telling ChatKit
     * to reverse the batch order before adding. A null array is ignored. If an element is not an
     * object, getJSONObject throws before anything is added, because the list is built first.
     */
    public void addAll(JSONArray messages) throws JSONException {
        if (messages == null) {
            return;
        }
        List<ChatMessageItem> messageList = new ArrayList<>();

        for (int i = 0; i < messages.length(); i++) {
            messageList.add(new ChatMessageItem(messages.getJSONObject(i)));
        }
        addToEnd(messageList, true);
    }

    /**
     * Each message is inserted at the start one by one, with ChatKit's scroll flag set, so the
     * last array element ends up at the start. Unlike addAll, a bad element throws after the
     * earlier elements were already added.
     */
    public void add(JSONArray messages) throws JSONException {
        if (messages == null) {
            return;
        }
        List<ChatMessageItem> messageList = new ArrayList<>();

        for (int i = 0; i < messages.length(); i++) {
            addToStart(new ChatMessageItem(messages.getJSONObject(i)), true);
        }
    }

    @Override
    public void onMessageLongClick(ChatMessageItem chatMessageItem) {
        if (chatMessageItem.isDoc()) {
        }
    }

    /**
     * These are the callbacks the image loader uses to switch an image row between its document,
     * error, loading and loaded states. Both image holders implement them and hand themselves over
     * as the loader payload.
     */
    interface DocMessage {
        void showMessageInfoDoc(String message);

        void showMessageInfoError(String message);

        void showProgress();

        void showImage();

        ChatMessageItem getChatMessageItem();
    }

    /**
     * This is the incoming picture or document row. It adds a sender label, a caption, a spinner
     * and a file or error card on top of ChatKit's image holder.
     */
    public static class InImageMessageViewHolder extends MessageHolders.IncomingImageMessageViewHolder<ChatMessageItem> implements DocMessage {
        TextView messageFrom;
        ViewGroup bubble;
        TextView text;
        ProgressBar progressCircular;
        ViewGroup messageInfodoc;
        ImageView messageInfodocImage;
        TextView messageInfodocText;
        /**
         * Each icon is created on first use and reused for every later bind of this holder.
         */
        Drawable errorIcon = null;
        Drawable docIcon = null;
        /**
         * This field is stored in getPayloadForImageLoader, so the loader's callbacks can read the
         * bound message's file name.
         */
        ChatMessageItem chatMessageItem;

        public InImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            init(itemView);
        }

        private void init(View itemView) {
            bubble = itemView.findViewById(R.id.bubble);
            text = itemView.findViewById(R.id.messageText);
            messageFrom = itemView.findViewById(R.id.messageFrom);
            progressCircular = itemView.findViewById(R.id.progressCircular);
            // The spinner is gray here; the outgoing holder uses white to suit its bubble.
            progressCircular.setIndeterminateDrawable(GraphicUtils.createCicle(Color.GRAY, 32f));
            messageInfodoc = itemView.findViewById(R.id.messageInfodoc);
            messageInfodocImage = itemView.findViewById(R.id.messageInfodocImage);
            messageInfodocText = itemView.findViewById(R.id.messageInfodocText);
        }

        @Override
        public void onBind(ChatMessageItem message) {
            // The super call binds the image, which runs the image loader with this holder as
            // payload before the label and caption are set below.
            super.onBind(message);

            if (bubble != null) {
                bubble.setSelected(isSelected());
            }

            if (messageFrom != null) {
                // The sender label is never shown for chat type 1. For other chat types it is
                // hidden when ChatMessageItem left the name null, which happens when IDCHAT is not
                // positive.
                if (message.idChatType() == 1) {
                    messageFrom.setVisibility(View.GONE);
                } else if (message.getUser().getName() == null) {
                    messageFrom.setVisibility(View.GONE);
                } else {
                    messageFrom.setVisibility(View.VISIBLE);
                    messageFrom.setText(message.getUser().getName());
                }
            }

            if (text != null) {
                text.setText(message.getText());
                // An empty caption is hidden so it takes no space under the image.
                text.setVisibility(TextUtils.isEmpty(message.getText()) ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void applyStyle(MessagesListStyle style) {
            super.applyStyle(style);
            if (bubble != null) {
                // The caption and bubble use the incoming colours and sizes from the list style,
                // in place of the superclass defaults.
                ViewCompat.setBackground(bubble, style.getIncomingBubbleDrawable());
            }
            if (text != null) {
                text.setTextColor(style.getIncomingTextColor());
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getIncomingTextSize());
                text.setTypeface(text.getTypeface(), style.getIncomingTextStyle());
                text.setAutoLinkMask(style.getTextAutoLinkMask());
                text.setLinkTextColor(style.getIncomingTextLinkColor());
                configureLinksBehavior(text);
            }
        }

        @Override
        public void showMessageInfoDoc(String message) {
            messageInfodocText.setText(message);
            // The document icon is built once per holder and reused.
            if (docIcon == null)
                docIcon = DrawableUtils.Iconic(App.getContext(), "faw-file-alt", 32, Color.GRAY);
            messageInfodocImage.setImageDrawable(docIcon);

            // The picture is cleared and shrunk to wrap content at its minimum height, then
            // hidden, so the bubble is sized by the card alone.
            image.setImageBitmap(null);
            image.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            image.getLayoutParams().height = image.getMinimumHeight();
            image.setVisibility(View.GONE);
            progressCircular.setVisibility(View.GONE);
            messageInfodoc.setVisibility(View.VISIBLE);
        }

        @Override
        public void showMessageInfoError(String message) {
            messageInfodocText.setText(message);
            if (errorIcon == null)
                errorIcon = DrawableUtils.Iconic(App.getContext(), "faw-exclamation-triangle", 32, Color.GRAY);
            // The error state reuses the same card as the document state and swaps only the icon
            // and text.
            messageInfodocImage.setImageDrawable(errorIcon);

            image.setImageBitmap(null);
            image.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            image.getLayoutParams().height = image.getMinimumHeight();
            image.setVisibility(View.GONE);
            progressCircular.setVisibility(View.GONE);
            messageInfodoc.setVisibility(View.VISIBLE);
        }

        @Override
        public void showProgress() {
            image.setImageBitmap(null);
            image.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            image.getLayoutParams().height = image.getMinimumHeight();
            // INVISIBLE keeps the image view in the layout while the spinner shows, unlike GONE in
            // the card states.
            image.setVisibility(View.INVISIBLE);
            messageInfodoc.setVisibility(View.GONE);
            progressCircular.setVisibility(View.VISIBLE);
        }

        @Override
        public void showImage() {
            messageInfodoc.setVisibility(View.GONE);
            progressCircular.setVisibility(View.GONE);
            // Width fills the bubble, and height wraps the loaded drawable. This reverses the
            // shrinking done in the other three states.
            image.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            image.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            image.setVisibility(View.VISIBLE);
        }

        @Override
        public ChatMessageItem getChatMessageItem() {
            return chatMessageItem;
        }

        @Override
        protected Object getPayloadForImageLoader(ChatMessageItem chatMessage) {
            this.chatMessageItem = chatMessage;
            return this;
        }
    }

    /**
     * This is the incoming text row. It adds the sender label with the same rules as the incoming
     * image row.
     */
    public static class InTextMessageViewHolder extends MessageHolders.IncomingTextMessageViewHolder<ChatMessageItem> {
        TextView messageFrom;

        public InTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            messageFrom = itemView.findViewById(R.id.messageFrom);
        }

        @Override
        public void onBind(ChatMessageItem message) {
            super.onBind(message);
            if (messageFrom != null) {
                if (message.idChatType() == 1) {
                    messageFrom.setVisibility(View.GONE);
                } else if (message.getUser().getName() == null) {
                    messageFrom.setVisibility(View.GONE);
                } else {
                    messageFrom.setVisibility(View.VISIBLE);
                    messageFrom.setText(message.getUser().getName());
                }
            }
        }
    }

    /**
     * This is the outgoing counterpart of InImageMessageViewHolder, with the same four display
     * states but a white spinner and white icons.
     */
    public static class OutImageMessageViewHolder extends MessageHolders.OutcomingImageMessageViewHolder<ChatMessageItem> implements DocMessage {
        TextView messageFrom;
        ViewGroup bubble;
        TextView text;
        ProgressBar progressCircular;
        ViewGroup messageInfodoc;
        ImageView messageInfodocImage;
        TextView messageInfodocText;
        Drawable errorIcon = null;
        Drawable docIcon = null;
        ChatMessageItem chatMessageItem;

        public OutImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            init(itemView);
        }

        private void init(View itemView) {
            bubble = itemView.findViewById(R.id.bubble);
            text = itemView.findViewById(R.id.messageText);
            messageFrom = itemView.findViewById(R.id.messageFrom);
            progressCircular = itemView.findViewById(R.id.progressCircular);
            // A white spinner is used for the outgoing bubble.
            progressCircular.setIndeterminateDrawable(GraphicUtils.createCicle(Color.WHITE, 32f));
            messageInfodoc = itemView.findViewById(R.id.messageInfodoc);
            messageInfodocImage = itemView.findViewById(R.id.messageInfodocImage);
            messageInfodocText = itemView.findViewById(R.id.messageInfodocText);
        }

        @Override
        public void onBind(ChatMessageItem message) {
            super.onBind(message);

            if (bubble != null) {
                bubble.setSelected(isSelected());
            }

            if (messageFrom != null) {
                // Unlike incoming rows, the chat type is ignored here: the label appears whenever
                // the name is non-null.
                if (message.getUser().getName() == null) {
                    messageFrom.setVisibility(View.GONE);
                } else {
                    messageFrom.setVisibility(View.VISIBLE);
                    messageFrom.setText(message.getUser().getName());
                }
            }

            // An empty caption is hidden, as in the incoming image row.
            if (text != null) {
                text.setText(message.getText());
                text.setVisibility(TextUtils.isEmpty(message.getText()) ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void applyStyle(MessagesListStyle style) {
            super.applyStyle(style);
            if (bubble != null) {
                ViewCompat.setBackground(bubble, style.getOutcomingBubbleDrawable());
            }
            // Of the two image holders, only this one restyles the time label.
            if (time != null) {
                time.setTextColor(style.getOutcomingTimeTextColor());
            }
            if (text != null) {
                text.setTextColor(style.getOutcomingTextColor());
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getOutcomingTextSize());
                text.setTypeface(text.getTypeface(), style.getOutcomingTextStyle());
                text.setAutoLinkMask(style.getTextAutoLinkMask());
                text.setLinkTextColor(style.getOutcomingTextLinkColor());
                configureLinksBehavior(text);
            }
        }

        @Override
        protected Object getPayloadForImageLoader(ChatMessageItem chatMessage) {
            this.chatMessageItem = chatMessage;
            return this;
        }

        @Override
        public ChatMessageItem getChatMessageItem() {
            return chatMessageItem;
        }


        @Override
        public void showMessageInfoDoc(String message) {
            messageInfodocText.setText(message);
            if (docIcon == null)
                docIcon = DrawableUtils.Iconic(App.getContext(), "faw-file-alt", 32, Color.WHITE);
            messageInfodocImage.setImageDrawable(docIcon);

            // This matches the incoming document state: the picture is cleared, shrunk and hidden
            // behind the card.
            image.setImageBitmap(null);
            image.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            image.getLayoutParams().height = image.getMinimumHeight();
            image.setVisibility(View.GONE);
            progressCircular.setVisibility(View.GONE);
            messageInfodoc.setVisibility(View.VISIBLE);
        }

        @Override
        public void showMessageInfoError(String message) {
            messageInfodocText.setText(message);
            if (errorIcon == null)
                errorIcon = DrawableUtils.Iconic(App.getContext(), "faw-exclamation-triangle", 32, Color.WHITE);
            messageInfodocImage.setImageDrawable(errorIcon);

            image.setImageBitmap(null);
            image.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            image.getLayoutParams().height = image.getMinimumHeight();
            image.setVisibility(View.GONE);
            progressCircular.setVisibility(View.GONE);
            messageInfodoc.setVisibility(View.VISIBLE);
        }

        @Override
        public void showProgress() {
            image.setImageBitmap(null);
            image.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            image.getLayoutParams().height = image.getMinimumHeight();
            // The image view stays in the layout but invisible while the spinner runs.
            image.setVisibility(View.INVISIBLE);
            messageInfodoc.setVisibility(View.GONE);
            progressCircular.setVisibility(View.VISIBLE);
        }

        @Override
        public void showImage() {
            messageInfodoc.setVisibility(View.GONE);
            progressCircular.setVisibility(View.GONE);
            // The loaded picture fills the bubble width, and its height wraps the drawable.
            image.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            image.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is the outgoing text row, which keeps ChatKit's default binding unchanged.
     */
    public static class OutTextMessageViewHolder extends MessageHolders.OutcomingTextMessageViewHolder<ChatMessageItem> {

        public OutTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void onBind(ChatMessageItem message) {
            super.onBind(message);
        }
    }
}
