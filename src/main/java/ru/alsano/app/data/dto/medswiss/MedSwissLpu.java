/*
 * Describes one LPU whose fields Gson maps from upper-case JSON keys and Parceler copies through
 * MedSwissLpu$$Parcelable, together with the error code and message inherited from MedResult.
 * Identity is the id alone, so equals and hashCode treat any two instances with the same id as one
 * entry. The getters turn raw strings into display text and numeric coordinates.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

import ru.alsano.app.R;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.util.FormatingUtils;

@Parcel
public class MedSwissLpu extends MedResult {
    @SerializedName("SPATH")
    String path;

    @SerializedName("SADDRESS")
    String address;

    @SerializedName("SPHONES.SPHONE")
    String phone;

    @SerializedName("SLPU")
    String lpuName;

    @SerializedName("NLON")
    String lon;

    @SerializedName("ID")
    long id;

    @SerializedName("D_TIME")
    String time;

    @SerializedName("NLAN")
    String lat;

    @SerializedName("SPHONES.SPHONENAME")
    String phoneName;

    public MedSwissLpu() {
    }

    /**
     * Because equality uses only id, an instance built here can serve as a lookup key for a fully
     * loaded one.
     */
    public MedSwissLpu(long id) {
        this.id = id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does. For example, id 5 gives 5, and id 2^32+1 gives 2^32, which casts to int 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so an instance of a subclass never equals a MedSwissLpu.
        // Only id is compared, in line with hashCode.
        if (o == null || getClass() != o.getClass()) return false;

        MedSwissLpu medSwissLpu = (MedSwissLpu) o;

        return id == medSwissLpu.id;
    }

    public long getId() {
        return id;
    }

    public String getLpuName() {
        return lpuName;
    }

    public String getTime() {
        StringBuilder result = new StringBuilder();
        // A null time gives an empty string rather than null.
        if (time == null) {
            return result.toString();
        }
        try {
            JSONObject jsonObject = new JSONObject(time);
            // Reads the values under keys "1" to "9" in that order and skips absent or empty ones.
            // Each is followed by a newline, so {"1":"Mon 9-18","3":"Wed 9-18"} gives "Mon
            // 9-18\nWed 9-18\n", and any other key is ignored.
            for (int i = 1; i < 10; i++) {
                String day = jsonObject.optString("" + i);
                if (!day.isEmpty()) {
                    result.append(day);
                    result.append("\n");
                }
            }
        } catch (JSONException ignored) {
            // Text that does not parse as a JSON object is returned unchanged.
            result = new StringBuilder(time);
        }

        return result.toString();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPath() {
        return path;
    }

    public String getPhoneInfo() {
        // Java string concatenation turns a null name or number into the text null.
        return phoneName + ": " + phone;
    }

    public double getLon() {
        // Coordinates are stored as strings and parsed on every call through
        // FormatingUtils.parseDouble, with 0D as its second argument.
        return FormatingUtils.parseDouble(lon, 0D);
    }

    public double getLat() {
        return FormatingUtils.parseDouble(lat, 0D);
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public int getOfficeMapPinResource() {
        return R.drawable.ic_medswiss_pin;
    }
}
