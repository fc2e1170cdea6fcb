/*
 * Gson model of one phone entry: an int id, a number and the name of its kind.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import ru.alsano.app.util.FormattingUtil;

/**
 * Call-centre phone; id is its kind, which CallPhonesCallback orders by.
 */
public class CallPhone {
    @SerializedName("ID")
    int id;

    @SerializedName("SPHONE")
    String phone;

    @SerializedName("SNAME")
    String typeName;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * With a null phone the label is the kind followed by one trailing space. A null typeName
     * prints as the word null.
     */
    @Override
    public String toString() {
        // The phone chooser shows the kind and the number.
        return typeName + " " + (phone == null ? "" : FormattingUtil.formatPhoneNumberForDisplay(phone));
    }
}
