/*
 * Wraps one chat message JSON object so the ChatKit list can read it as a message that may carry
 * an image. Every accessor reads the wrapped object on demand through opt getters, so a missing
 * field gives an empty string or zero rather than an exception. Only the sender is built once, in
 * the constructor. isDoc, isImage and getImageUrl together decide whether a message has an
 * attachment, whether that attachment is a picture, and which URL string the image loader
 * receives.
 */
package ru.alsano.app.ui.fragment.chat.adapter;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.Date;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONObject;

import ru.alsano.app.util.FormatingUtils;

public class ChatMessageItem implements IMessage, MessageContentType.Image {
    private static final String FIELD_USERFROM = "SUSERFROM";
    private static final String FIELD_IDUSERFROM = "IDUSERFROM";
    public static final String DOC_URL = "Document";
    public static final String FIELD_IDCHATTYPE = "IDCHATTYPE";
    public static final String FIELD_IDCHAT = "IDCHAT";
    public static final String FIELD_IDDOC = "IDDOC";
    private final User user;
    private final JSONObject message;

    public ChatMessageItem(JSONObject message) {
        this.message = message;
        // The sender name is kept only when IDCHAT is positive. Otherwise it is null, and the view
        // holders hide the sender label for a null name.
        this.user = new User(message.optString(FIELD_IDUSERFROM), message.optLong(FIELD_IDCHAT, 0) > 0 ? message.optString(FIELD_USERFROM) : null);
    }

    @Override
    public String getId() {
        return message.optString("ID");
    }

    @Override
    public String getText() {
        return message.optString("SMESSAGE");
    }

    @Override
    public IUser getUser() {
        return user;
    }

    @Override
    public Date getCreatedAt() {
        return FormatingUtils.stringDateTimeDBToDate(message.optString("DSEND"));
    }

    @Override
    public String getImageUrl() {
        // A picture gets "idChat/idDoc"; for example, IDCHAT 12 and IDDOC 345 give "12/345". Any
        // other attachment gets the DOC_URL marker, and a plain text message gets null.
        if (isImage()) {
            return idChat() + "/" + idDoc();
        } else if (isDoc()) {
            return DOC_URL;
        }
        return null;
    }

    public boolean isImage() {
        // Upper-casing makes the match case-insensitive, so photo.Jpeg counts as a picture.
        String fileName = FilenameUtils.getExtension(getFileName()).toUpperCase();

        return isDoc() && ("JPG".equals(fileName) || "PNG".equals(fileName) || "JPEG".equals(fileName));
    }

    public boolean isDoc() {
        // Both ids must be non-zero, and a missing field reads as 0, so a message with only one id
        // is plain text.
        return idChat() != 0 && idDoc() != 0;
    }

    public long idChat() {
        return message.optLong(FIELD_IDCHAT, 0 );
    }

    public long idDoc() {
        return message.optLong(FIELD_IDDOC, 0);
    }

    public String getFileName() {
        return message.optString("SFILENAME");
    }

    public long idChatType() {
        return message.optLong(FIELD_IDCHATTYPE, 0);
    }

    public static class User implements IUser {

        private final String id;
        private final String name;

        public User(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return null;
        }
    }
}
