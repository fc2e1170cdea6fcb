/*
 * Chat notification read either from a JSON string or from a map of string values. Every field has
 * a default, so a partial or broken payload still yields an object that isValid can reject.
 * getChatInfo turns it into a ChatInfo for the chat list.
 */
package ru.alsano.app.data.model.chat;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

import ru.alsano.app.util.FormatingUtils;

public class Signal implements Serializable {
  public static String TAG = "Signal";
  public static String TAG_ID = "Signal_id";

  private static final String FIELD_ID = "ID";
  private static final String FIELD_CHAT_ID = "IDCHAT";
  private static final String FIELD_IDDOC = "IDDOC";
  private static final String FIELD_USERFROM = "SUSERFROM";
  private static final String FIELD_MESSAGE = "SMESSAGE";
  private static final String FIELD_FILENAME = "SFILENAME";
  private static final String FIELD_DATESEND = "DSEND";

  private static final String FIELD_TYPE = "TYPE";
  private static final String FIELD_IDUSERTO = "IDUSERTO";
  private static final String FIELD_IDUSERFROM = "IDUSERFROM";
  private static final String FIELD_CHATNAME = "SNAME";
  private static final String FIELD_CHATNOTIFY = "LCHATNOTIFY";


  private Type type = Type.Unknown;
  private boolean isChatNotify = false;
  private String message = "";
  private long id = 0;
  private long idChat = 0;
  private long idUserTo = 0;
  private long idUserFrom = 0;
  private long idDoc = 0;

  private String userFrom = "";
  private Date dateSend = null;

  private String chatName = "";
  private String fileName = "";



  public Signal(){}

  /**
   * All steps share one try, so the first exception leaves every later field at its default. A
   * missing DSEND reaches the date parser as an empty string.
   */
  public Signal(String payload){
    try {
      JSONObject data = new JSONObject(payload);

      type = Type.getValue(data.optLong(FIELD_TYPE, 0));
      isChatNotify = data.optBoolean(FIELD_CHATNOTIFY, false);
      id = data.optLong(FIELD_ID, 0);
      message = data.optString(FIELD_MESSAGE);
      dateSend = FormatingUtils.stringDateDBToDate(data.optString(FIELD_DATESEND));

      idUserTo = data.optLong(FIELD_IDUSERTO, 0);
      idUserFrom = data.optLong(FIELD_IDUSERFROM, 0);
      userFrom = data.optString(FIELD_USERFROM);
      idChat = data.optLong(FIELD_CHAT_ID, 0);
      chatName = data.optString(FIELD_CHATNAME);
      idDoc = data.optLong(FIELD_IDDOC, 0);
      fileName = data.optString(FIELD_FILENAME);
    } catch (Exception e){
    }
  }

  /**
   * Numbers and the flag arrive as strings. A value that does not parse, e.g. TYPE "abc", throws
   * at once, so every field keeps its default and isValid is false.
   */
  public Signal(Map<String, String> data) {
    try {
      type = Type.getValue(Long.parseLong(getPayload(data, FIELD_TYPE, "0")));
      isChatNotify = Boolean.parseBoolean(getPayload(data, FIELD_CHATNOTIFY, "false"));
      id = Long.parseLong(getPayload(data, FIELD_ID, "0"));
      message = getPayload(data, FIELD_MESSAGE, "");
      dateSend = FormatingUtils.stringDateDBToDate(getPayload(data, FIELD_DATESEND, ""));

      idUserTo = Long.parseLong(getPayload(data, FIELD_IDUSERTO, "0"));
      idUserFrom = Long.parseLong(getPayload(data, FIELD_IDUSERFROM, "0"));
      userFrom = getPayload(data, FIELD_USERFROM, "");
      idChat = Long.parseLong(getPayload(data, FIELD_CHAT_ID, "0"));
      chatName = getPayload(data, FIELD_CHATNAME, "");
      idDoc = Long.parseLong(getPayload(data, FIELD_IDDOC, "0"));
      fileName = getPayload(data, FIELD_FILENAME, "");

    } catch (Exception e){ }
  }

  /**
   * No receiver name is carried, so lastUserTo is empty; chatType and lastFileName are not set.
   */
  public ChatInfo getChatInfo() {
    return new ChatInfo(idChat, chatName, idUserFrom, idUserTo, userFrom, "", message, dateSend);
  }

  /**
   * Only a missing key gets the default; an empty string is returned as is and then fails
   * Long.parseLong.
   */
  private String getPayload(Map<String, String> map, String key, String aDefault) {
    String result = map.get(key);
    result = (result == null ? aDefault : result);
    return result;
  }

  /**
   * Needs the LCHATNOTIFY flag, a known type and non-zero ID, IDCHAT and IDUSERFROM; IDUSERTO and
   * IDDOC are not checked.
   */
  public boolean isValid(){
    return isChatNotify
        && type != Type.Unknown
        && idUserFrom != 0
        && idChat != 0
        && id != 0;
  }

  public long idNotify(){
    return idChat;
  }

  public long getIdDoc() {
    return idDoc;
  }

  public String getFileName() {
    return fileName;
  }

  public String getChatName() {
    return chatName;
  }

  public Type getType() {
    return type;
  }

  public boolean isChatNotify() {
    return isChatNotify;
  }

  public String getMessage() {
    return message;
  }

  public long getId() {
    return id;
  }

  public long getIdUserTo() {
    return idUserTo;
  }

  public String getUserFrom() {
    return userFrom;
  }

  public long getIdChat() {
    return idChat;
  }

  public long getIdUserFrom() {
    return idUserFrom;
  }

  public Date getDateSend() {
    return dateSend;
  }
}
