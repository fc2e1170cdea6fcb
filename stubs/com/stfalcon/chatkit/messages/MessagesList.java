// Replaces ChatKit's MessagesList (com.github.stfalcon:chatkit, not served by any registry): the list view of a chat.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;

/** A RecyclerView laid out from the bottom up, so its adapter's newest message (position 0) sits at the bottom. */
public class MessagesList extends RecyclerView {
    private final MessagesListStyle style;

    public MessagesList(Context context) {
        this(context, null);
    }

    public MessagesList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessagesList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        style = new MessagesListStyle(context);
    }

    public <MESSAGE extends IMessage> void setAdapter(MessagesListAdapter<MESSAGE> adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        adapter.setStyle(style);
        super.setAdapter(adapter);
    }
}
