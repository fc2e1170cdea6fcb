/*
 * Outgoing chat message: a Type and a text, with static helpers that build the JSON body to send.
 */
package ru.alsano.app.data.model.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageOut {
  public static String FIELD_TYPE = "TYPE";
  public static String FIELD_TEXT = "TEXT";

  private Type type;
  private String text;

  public MessageOut(Type type, String text) {
    this.type = type;
    this.text = text;
  }

  public Type getType() {
    return type;
  }

  public String getText() {
    return text;
  }

  /**
   * Example: textMessage("hi") yields {"TYPE":1,"TEXT":"hi"}; TYPE holds the numeric Type id, not
   * its name.
   */
  public static JSONObject textMessage(String text) throws JSONException {
    JSONObject result = new JSONObject();
    return result
        .put(FIELD_TYPE, Type.Text.getId())
        .put(FIELD_TEXT, text);
  }

  /**
   * Same shape as textMessage, but with TYPE 2; the file reference travels in TEXT.
   */
  public static JSONObject fileMessage(String text) throws JSONException {
    JSONObject result = new JSONObject();
    return result
        .put(MessageOut.FIELD_TYPE, Type.File.getId())
        .put(MessageOut.FIELD_TEXT, text);
  }
}
