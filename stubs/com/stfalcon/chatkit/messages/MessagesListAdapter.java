// Replaces ChatKit's MessagesListAdapter (com.github.stfalcon:chatkit, not served by any registry): the messages of a chat, newest first.
package com.stfalcon.chatkit.messages;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps messages newest first (position 0); MessagesList lays them out from the bottom, so the newest
 * is at the bottom of the screen. Messages by senderId are outgoing, all others incoming.
 */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MessageHolders.BaseMessageViewHolder<MESSAGE>> {
    protected ImageLoader imageLoader;
    private final String senderId;
    private final MessageHolders holders;
    private final List<MESSAGE> items = new ArrayList<>();
    private MessagesListStyle style;
    private RecyclerView.LayoutManager layoutManager;
    private OnMessageClickListener<MESSAGE> onMessageClickListener;
    private OnMessageLongClickListener<MESSAGE> onMessageLongClickListener;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemViewType(int position) {
        return holders.getViewType(items.get(position), senderId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public MessageHolders.BaseMessageViewHolder<MESSAGE> onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageHolders.BaseMessageViewHolder<MESSAGE> holder =
                (MessageHolders.BaseMessageViewHolder<MESSAGE>) holders.createViewHolder(parent, viewType);
        if (style != null) holder.applyStyle(style);
        return holder;
    }

    @Override
    public void onBindViewHolder(MessageHolders.BaseMessageViewHolder<MESSAGE> holder, int position) {
        final MESSAGE message = items.get(position);
        holder.imageLoader = imageLoader;
        holder.itemView.setOnClickListener(v -> {
            if (onMessageClickListener != null) onMessageClickListener.onMessageClick(message);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onMessageLongClickListener == null) return false;
            onMessageLongClickListener.onMessageLongClick(message);
            return true;
        });
        holder.onBind(message);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Adds a new message at the newest end; scroll brings it into view. */
    public void addToStart(MESSAGE message, boolean scroll) {
        // Unlike ChatKit's adapter, this stub inserts no date header rows between messages of
        // different days, so items holds only messages and adapter positions match list indices
        // one to one.
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll && layoutManager != null) layoutManager.scrollToPosition(0);
    }

    /** Adds older messages at the oldest end; reverse when the list runs oldest first. */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        List<MESSAGE> older = new ArrayList<>(messages);
        if (reverse) Collections.reverse(older);
        int start = items.size();
        items.addAll(older);
        notifyItemRangeInserted(start, older.size());
    }

    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void setOnMessageClickListener(OnMessageClickListener<MESSAGE> listener) {
        onMessageClickListener = listener;
    }

    public void setOnMessageLongClickListener(OnMessageLongClickListener<MESSAGE> listener) {
        onMessageLongClickListener = listener;
    }

    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    void setStyle(MessagesListStyle style) {
        this.style = style;
    }

    public interface OnMessageClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnMessageLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(MESSAGE message);
    }
}
