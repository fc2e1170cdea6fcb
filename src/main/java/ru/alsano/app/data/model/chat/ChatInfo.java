/*
 * Summary of one chat and its latest message, filled from a server JSON row, from explicit values,
 * or, through Signal.getChatInfo, from a notification. Equality and the notification id both
 * depend only on the chat id, so a ChatInfo and a Signal for the same chat match each other.
 */
package ru.alsano.app.data.model.chat;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import ru.alsano.app.util.FormatingUtils;

public class ChatInfo implements Serializable {
    private static final String FIELD_="";
    private static final String FIELD_ID="ID";
    private static final String FIELD_IDCHAT="IDCHAT";
    private static final String FIELD_CHATNAME ="SNAME";
    private static final String FIELD_IDCHATTYPE="IDCHATTYPE";
    private static final String FIELD_IDUSERFROM="IDUSERFROM";
    private static final String FIELD_IDUSERTO="IDUSERTO";
    private static final String FIELD_USERFROM="SUSERFROM";
    private static final String FIELD_USERTO="SUSERTO";
    private static final String FIELD_MESSAGE="SMESSAGE";
    private static final String FIELD_FILENAME="SFILENAME";
    private static final String FIELD_DATESEND="DSEND";

    /**
     * Values expected in chatType, read from IDCHATTYPE; 0 means the row did not give one.
     */
    public final static int ChatTypePrivate=1;
    public final static int ChatTypeGroup=2;
    public final static int ChatTypeTech=3;

    public long idChat;
    public int chatType;
    public String chatName;

    public long lastIdUserFrom;
    public long lastIdUserTo;

    public String lastUserFrom;
    public String lastUserTo;

    public String lastMessage;
    public String lastFileName;
    public Date lastDateSend;

    public ChatInfo() {
    }

    public ChatInfo(long idChat, String chatName) {
        this.idChat = idChat;
        this.chatName = chatName;
    }

    /**
     * Leaves chatType at 0 and lastFileName null, since neither is a parameter.
     */
    public ChatInfo(long idChat, String chatName, long lastIdUserFrom, long lastIdUserTo, String
        lastUserFrom, String lastUserTo,
                    String lastMessage, Date lastDateSend)
    {
        this.idChat = idChat;
        this.chatName = chatName;
        this.lastIdUserFrom = lastIdUserFrom;
        this.lastIdUserTo = lastIdUserTo;
        this.lastUserFrom = lastUserFrom;
        this.lastUserTo = lastUserTo;
        this.lastMessage = lastMessage;
        this.lastDateSend = lastDateSend;
    }

    public ChatInfo(JSONObject jsonObject) {
        // Rows that lack IDCHAT or carry 0 fall back to ID, so both list rows and plain chat rows
        // give an id.
        idChat = jsonObject.optLong(FIELD_IDCHAT, 0);
        if (idChat == 0)
            idChat = jsonObject.optLong(FIELD_ID, 0);
        chatType = jsonObject.optInt(FIELD_IDCHATTYPE, 0);
        chatName =jsonObject.optString(FIELD_CHATNAME);
        lastIdUserFrom = jsonObject.optLong(FIELD_IDUSERFROM, 0);
        lastIdUserTo = jsonObject.optLong(FIELD_IDUSERTO, 0);

        lastUserFrom = jsonObject.optString(FIELD_USERFROM);
        lastUserTo = jsonObject.optString(FIELD_USERTO);

        lastMessage = jsonObject.optString(FIELD_MESSAGE);
        lastFileName = jsonObject.optString(FIELD_FILENAME);

        // A missing DSEND is passed as null, not an empty string.
        lastDateSend = FormatingUtils.stringDateDBToDate(jsonObject.optString(FIELD_DATESEND, null));
    }

    /**
     * Returns null instead of throwing when the text is not a JSON object.
     */
    static public ChatInfo parse(String js) {
        JSONObject jo = null;
        try {
            jo = new JSONObject(js);
        } catch (JSONException e) {
        }
        return jo != null ? new ChatInfo(jo) : null;
    }

    /**
     * Same value as Signal.idNotify, so a chat and its notifications share one id.
     */
    public long idNotify(){
        return idChat;
    }

    public String getName(){
        return chatName;
    }

    /**
     * Compares only the chat id. A Signal with the same chat id also counts as equal, though
     * Signal does not return the same answer.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ChatInfo)
            return ((ChatInfo)o).idChat==this.idChat;

        else if (o instanceof Signal)
            return ((Signal)o).getIdChat()==this.idChat;

        else return false;
    }
}
