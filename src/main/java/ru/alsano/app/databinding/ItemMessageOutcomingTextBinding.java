/*
 * Holds typed references to the root RelativeLayout and to the bubble, text and time views of the
 * item_message_outcoming_text layout. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each child by id and throws if one is absent, so any binding it returns has all
 * three fields set.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import ru.alsano.app.R;

public final class ItemMessageOutcomingTextBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FlexboxLayout bubble;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView messageTime;

    private ItemMessageOutcomingTextBinding(@NonNull RelativeLayout rootView,
            @NonNull FlexboxLayout bubble, @NonNull TextView messageText,
            @NonNull TextView messageTime) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.messageText = messageText;
        this.messageTime = messageTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageOutcomingTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageOutcomingTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater take layout params from it, while false keeps the view
        // detached. Attaching happens below only on request, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_message_outcoming_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageOutcomingTextBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block and is reported.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still names the view that
            // was not found. For example, with bubble present and messageText absent, the
            // exception names messageText.
            id = R.id.bubble;
            FlexboxLayout bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.messageTime;
            TextView messageTime = ViewBindings.findChildViewById(rootView, id);
            if (messageTime == null) {
                break missingId;
            }

            return new ItemMessageOutcomingTextBinding((RelativeLayout) rootView, bubble,
                    messageText, messageTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
