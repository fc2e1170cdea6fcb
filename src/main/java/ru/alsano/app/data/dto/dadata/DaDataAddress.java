/*
 * Holds one address suggestion as a display value, an unrestricted value and raw data JSON text,
 * and derives map coordinates from the geo_lat and geo_lon keys of that text.
 */
package ru.alsano.app.data.dto.dadata;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class DaDataAddress {
    @SerializedName("value")
    String value;

    @SerializedName("unrestricted_value")
    String unrestricted_value;

    @SerializedName("data")
    String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Returns null only when data is null. Text that fails to parse leaves the empty object, and
     * optDouble then yields NaN for each coordinate that is missing or not numeric.
     */
    public LatLng getLatLng() {
        if (data != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {

            }
            return new LatLng(jsonObject.optDouble("geo_lat"), jsonObject.optDouble("geo_lon"));
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        // A null value prints as an empty string.
        return value == null ? "" : value;
    }
}
