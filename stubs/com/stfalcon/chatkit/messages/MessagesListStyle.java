// Replaces ChatKit's MessagesListStyle (com.github.stfalcon:chatkit, not served by any registry): the look of the message bubbles.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.util.Linkify;
import android.util.TypedValue;

/**
 * Colours and sizes the holders apply: light rounded bubbles with dark text for incoming messages,
 * dark green bubbles with white text for outgoing ones, links made clickable in both.
 */
public class MessagesListStyle {
    /**
     * Fixed values that no XML attribute can change; ChatKit's class takes them from the
     * MessagesList attributes.
     */
    private static final int INCOMING_BUBBLE_COLOR = 0xFFEEEEEE;
    private static final int INCOMING_TEXT_COLOR = 0xFF212121;
    private static final int INCOMING_LINK_COLOR = 0xFF1565C0;
    private static final int INCOMING_TIME_COLOR = 0xFF9E9E9E;
    private static final int OUTCOMING_BUBBLE_COLOR = 0xFF2E7D5B;
    private static final int OUTCOMING_TEXT_COLOR = 0xFFFFFFFF;
    private static final int OUTCOMING_LINK_COLOR = 0xFFFFFFFF;
    private static final int OUTCOMING_TIME_COLOR = 0xB3FFFFFF;

    private final float cornerRadius;
    private final float textSize;

    MessagesListStyle(Context context) {
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
    }

    /**
     * One colour in every state; ChatKit's bubble switches to the pressed and selected colours set
     * in its attributes.
     */
    private Drawable bubble(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    public Drawable getIncomingBubbleDrawable() {
        return bubble(INCOMING_BUBBLE_COLOR);
    }

    public Drawable getOutcomingBubbleDrawable() {
        return bubble(OUTCOMING_BUBBLE_COLOR);
    }

    public int getIncomingTextColor() {
        return INCOMING_TEXT_COLOR;
    }

    public int getOutcomingTextColor() {
        return OUTCOMING_TEXT_COLOR;
    }

    public int getIncomingTextLinkColor() {
        return INCOMING_LINK_COLOR;
    }

    public int getOutcomingTextLinkColor() {
        return OUTCOMING_LINK_COLOR;
    }

    int getIncomingTimeTextColor() {
        return INCOMING_TIME_COLOR;
    }

    public int getOutcomingTimeTextColor() {
        return OUTCOMING_TIME_COLOR;
    }

    /** In pixels. */
    public float getIncomingTextSize() {
        return textSize;
    }

    /** In pixels. */
    public float getOutcomingTextSize() {
        return textSize;
    }

    public int getIncomingTextStyle() {
        return Typeface.NORMAL;
    }

    public int getOutcomingTextStyle() {
        return Typeface.NORMAL;
    }

    public int getTextAutoLinkMask() {
        return Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS;
    }
}
