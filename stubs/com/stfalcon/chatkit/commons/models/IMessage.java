// Replaces ChatKit's IMessage (com.github.stfalcon:chatkit, not served by any registry): one message of the list.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
