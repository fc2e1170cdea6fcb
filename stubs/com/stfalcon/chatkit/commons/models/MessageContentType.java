// Replaces ChatKit's MessageContentType (com.github.stfalcon:chatkit, not served by any registry): marks messages that carry more than text.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {

    /** A message showing a picture: a non-null image URL makes the list use its image holders. */
    interface Image extends IMessage {
        String getImageUrl();
    }
}
