/*
 * Key names used in chat message JSON rows.
 */
package ru.alsano.app.data.model.chat;

public class Consts {
    public static final String FIELD_ID="ID";
    public static final String FIELD_IDUSER="IDUSER";
    public static final String FIELD_MESSAGE="SMESSAGE";
    public static final String FIELD_DATESEND="DSEND";
}
