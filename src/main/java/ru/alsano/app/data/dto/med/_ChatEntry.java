/*
 * Chat message record that Gson fills from server JSON keys and Parceler can parcel, exposing its
 * fields through getters and the Entry interface. Equality and hashing use only id, so calling
 * setId changes which entries compare equal and where an instance already stored in a hash-based
 * collection would be looked up.
 */
package ru.alsano.app.data.dto.med;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import ru.alsano.app.data.model.chat.ChatInfo;

@Parcel
public class _ChatEntry implements Entry {

    @SerializedName(value = "ID")
    long id;
    @SerializedName(value = "ADMDATE")
    String date;
    @SerializedName(value = "SNAME")
    String name;
    @SerializedName(value = "SUSERFROM")
    String userFrom;
    @SerializedName(value = "SMESSAGE")
    String message;
    @SerializedName(value = "SFILENAME")
    String fileName;
    @SerializedName(value = "DSEND")
    String dateSend;
    @SerializedName(value = "IDCHATUSER")
    long idChatUser;
    @SerializedName(value = "IDCHATTYPE")
    long idChatType;

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its halves: id = 7 hashes to 7.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        _ChatEntry chatInfo = (_ChatEntry) o;

        return id == chatInfo.id;
    }

    public ChatInfo getChatInfo() {
        // Builds a ChatInfo from this entry's id and name alone; every other argument is a fixed
        // zero or null.
        return new ChatInfo(id, name, 0L, 0L, null, null, null, null);
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getUserFrom() {
        return userFrom;
    }

    public String getMessage() {
        return message;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDateSend() {
        return dateSend;
    }

}
