/*
 * Gson and Parceler both fill the fields directly. The two methods turn the fields into text, one
 * for dialling and one for display.
 */
package ru.alsano.app.data.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

import ru.alsano.app.util.FormattingUtil;

/**
 * One phone of an office, clinic or station: number, kind and extension. Serializable because
 * Lpu, which holds a list of them, is.
 */
@Parcel
public class ResoPhone implements Serializable {
    @SerializedName("SPHONE")
    String phone;

    @SerializedName("STYPE")
    String type;

    @SerializedName("SEXT")
    String ext;

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    /**
     * The number to dial: the extension, when there is one, follows a comma, which dialers take as
     * a pause.
     */
    public String toCallableString() {
        // With phone "123" and ext "45" this returns "123,45". With an empty or null ext it
        // returns the phone alone.
        return TextUtils.isEmpty(ext) ? phone : phone + "," + ext;
    }

    @Override
    public String toString() {
        // The same text as one line of ResoAgency.buildPhonesTextList, without the newline.
        StringBuilder sb = new StringBuilder();
        // Each part is added only when it is non-empty, so a phone with no type, number or
        // extension prints as an empty string. The number is passed through FormattingUtil for
        // display.
        if (!TextUtils.isEmpty(type)) sb.append(type).append(" ");
        if (!TextUtils.isEmpty(phone)) sb.append(FormattingUtil.formatPhoneNumberForDisplay(phone));
        if (!TextUtils.isEmpty(ext)) sb.append(" etx:").append(ext);
        return sb.toString();
    }
}
