// Replaces ChatKit's IUser (com.github.stfalcon:chatkit, not served by any registry): the author of a message.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getName();

    /** Avatar address for the ImageLoader, or null for none. */
    String getAvatar();
}
