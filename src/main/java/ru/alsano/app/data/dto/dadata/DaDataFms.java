/*
 * Holds one suggestion with a display value, an unrestricted value and a nested DaDataFmsData, and
 * Parceler can parcel it.
 */
package ru.alsano.app.data.dto.dadata;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DaDataFms {
    @SerializedName("value")
    String value;

    @SerializedName("unrestricted_value")
    String unrestricted_value;

    @SerializedName("data")
    DaDataFmsData data;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnrestricted_value() {
        return unrestricted_value;
    }

    public void setUnrestricted_value(String unrestricted_value) {
        this.unrestricted_value = unrestricted_value;
    }

    public DaDataFmsData getData() {
        return data;
    }

    public void setData(DaDataFmsData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Puts the code in parentheses before the value when data and its code exist. For example,
        // code "123-456" and value "Dept" give "(123-456) Dept", and with both missing the result
        // is "".
        return (data != null && data.code != null ? "(" + data.code + ") " : "") + (value != null ? value : "");
    }
}
