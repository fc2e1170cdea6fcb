/*
 * Binds the listitem_chat_item layout, whose FrameLayout root contains an avatar, a container, a
 * divider view and texts for date, last message, name, title and unread count. inflate creates the
 * tree and passes it to bind. bind resolves eight children by id in order, throws on the first one
 * missing, and uses the root itself for dialogRootLayout. A returned binding therefore has all ten
 * references filled, with rootView and dialogRootLayout pointing to the same FrameLayout.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.alsano.app.R;

public final class ListitemChatItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView dialogAvatar;

    @NonNull
    public final RelativeLayout dialogContainer;

    @NonNull
    public final TextView dialogDate;

    /**
     * Held as a plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View dialogDivider;

    @NonNull
    public final TextView dialogLastMessage;

    @NonNull
    public final TextView dialogName;

    /**
     * Refers to the same object as rootView; bind fills it from the root, not from a child lookup.
     */
    @NonNull
    public final FrameLayout dialogRootLayout;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView dialogUnreadBubble;

    /**
     * Receives all views already resolved; when called from bind, the two FrameLayout arguments
     * are the same object.
     */
    private ListitemChatItemBinding(@NonNull FrameLayout rootView,
            @NonNull CircleImageView dialogAvatar, @NonNull RelativeLayout dialogContainer,
            @NonNull TextView dialogDate, @NonNull View dialogDivider,
            @NonNull TextView dialogLastMessage, @NonNull TextView dialogName,
            @NonNull FrameLayout dialogRootLayout, @NonNull TextView dialogTitle,
            @NonNull TextView dialogUnreadBubble) {
        this.rootView = rootView;
        this.dialogAvatar = dialogAvatar;
        this.dialogContainer = dialogContainer;
        this.dialogDate = dialogDate;
        this.dialogDivider = dialogDivider;
        this.dialogLastMessage = dialogLastMessage;
        this.dialogName = dialogName;
        this.dialogRootLayout = dialogRootLayout;
        this.dialogTitle = dialogTitle;
        this.dialogUnreadBubble = dialogUnreadBubble;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemChatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemChatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's FrameLayout, which
        // bind needs for its casts.
        View root = inflater.inflate(R.layout.listitem_chat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemChatItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block and is reported.
        int id;
        missingId: {
            // Order matters for error messages. With dialogDate and dialogTitle both absent,
            // control breaks at dialogDate, the third check, and dialogTitle is never searched.
            id = R.id.dialogAvatar;
            CircleImageView dialogAvatar = ViewBindings.findChildViewById(rootView, id);
            if (dialogAvatar == null) {
                break missingId;
            }

            id = R.id.dialogContainer;
            RelativeLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogContainer == null) {
                break missingId;
            }

            id = R.id.dialogDate;
            TextView dialogDate = ViewBindings.findChildViewById(rootView, id);
            if (dialogDate == null) {
                break missingId;
            }

            id = R.id.dialogDivider;
            View dialogDivider = ViewBindings.findChildViewById(rootView, id);
            if (dialogDivider == null) {
                break missingId;
            }

            id = R.id.dialogLastMessage;
            TextView dialogLastMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogLastMessage == null) {
                break missingId;
            }

            id = R.id.dialogName;
            TextView dialogName = ViewBindings.findChildViewById(rootView, id);
            if (dialogName == null) {
                break missingId;
            }

            // No null check or id change is needed here because this is the argument itself. The
            // cast requires it to be a FrameLayout, and a failed cast throws ClassCastException
            // before the remaining lookups.
            FrameLayout dialogRootLayout = (FrameLayout) rootView;

            id = R.id.dialogTitle;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // The last lookup; passing it means all eight children were found.
            id = R.id.dialogUnreadBubble;
            TextView dialogUnreadBubble = ViewBindings.findChildViewById(rootView, id);
            if (dialogUnreadBubble == null) {
                break missingId;
            }

            return new ListitemChatItemBinding((FrameLayout) rootView, dialogAvatar,
                    dialogContainer, dialogDate, dialogDivider, dialogLastMessage, dialogName,
                    dialogRootLayout, dialogTitle, dialogUnreadBubble);
        }
        // id still holds the failed lookup's id. It is never dialogRootLayout's, because that
        // entry assigns no id and does no lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
