/*
 * Gson model of one Lpu entry, mapping the service's upper-case JSON keys onto fields through
 * @SerializedName. It is also marked for Parceler, whose Lpu$$Parcelable wrapper reads and writes
 * these package-private fields directly, and it implements Serializable. Identity is decided by
 * lpuCode alone. The class has only a setter for phone; the other fields are filled by Gson or by
 * the parcel reader.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;

@org.parceler.Parcel
public class Lpu implements Serializable {
    /**
     * Starts as an empty list; the parcel reader can still set it to null when a null list was
     * written.
     */
    @SerializedName("IDUNDERGROUND")
    List<MetroStation> metroStations = new ArrayList<>();

    @SerializedName("NLONG")
    double lon;

    /**
     * Gson accepts either SFULLLPU_ADDRESS or SADDRESS on input and writes SFULLLPU_ADDRESS on
     * output.
     */
    @SerializedName(value = "SFULLLPU_ADDRESS", alternate = "SADDRESS")
    String address;

    @SerializedName("SPHONE")
    String phone;

    @SerializedName("SSHORTADDRESS")
    String shortAddress;

    @SerializedName("SPHONEBOTTOM")
    String phoneAction;

    /**
     * Separate from signupBottom: this int comes from IDBOTTOMTYPE, while
     * supportsOnlineAppointment reads only the boolean.
     */
    @SerializedName("IDBOTTOMTYPE")
    int onlineAppointmentStatus;

    @SerializedName("SGRAF")
    String workTime;

    @SerializedName("IDACCESS")
    int accessType;

    /**
     * Starts as an empty list, like metroStations, and can likewise become null after
     * unparcelling.
     */
    @SerializedName("CPHONE")
    List<ResoPhone> phones = new ArrayList<>();

    @SerializedName("SWORKSHEDUELE")
    String schedule;

    @SerializedName("SPHONEBOTTOMTEXT")
    String phoneActionText;

    @SerializedName("SLPU_PHONE")
    String phoneInfo;

    @SerializedName("SACCESS")
    String accessTypeText;

    @SerializedName("NRATING")
    int rating;

    @SerializedName("STRAVELPUBLIC")
    String publicTransportRoute;

    @SerializedName("LSIGNUPBOTTOM")
    boolean signupBottom;  //Lpu supports online appointment

    @SerializedName("LFIRSTSCREEN")
    boolean showOnFirstScreen; //Show Lpu on the first screen

    /**
     * Sole input to equals and hashCode, so two entries with the same code count as the same Lpu
     * whatever their other fields.
     */
    @SerializedName("IDMED_EXECUTOR")
    long lpuCode;

    @SerializedName("SSHORTNAME")
    String shortName;

    @SerializedName("SLPU_NAME")
    String name;

    @SerializedName("NLAT")
    double lat;

    @SerializedName("STRAVELCAR")
    String carRoute;

    public List<MetroStation> getMetroStations() {
        return metroStations;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public String getShortName() {
        return shortName;
    }

    public String getWorkTime() {
        return workTime;
    }

    public int getAccessType() {
        return accessType;
    }

    public String getAccessTypeText() {
        return accessTypeText;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public long getLpuCode() {
        return lpuCode;
    }

    public String getName() {
        return name;
    }

    public int getOnlineAppointmentStatus() {
        return onlineAppointmentStatus;
    }

    public String getPhoneAction() {
        return phoneAction;
    }

    public String getPhoneActionText() {
        return phoneActionText;
    }

    public boolean isSignupBottom() {
        return signupBottom;
    }

    public String getPhoneInfo() {
        return phoneInfo;
    }

    public int getRating() {
        return rating;
    }

    public String getSchedule() {
        return schedule;
    }

    public boolean isShowOnFirstScreen() {
        return showOnFirstScreen;
    }

    public List<ResoPhone> getPhones() {
        return phones;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits onto the low 32 with XOR, the same way Long.hashCode works;
        // lpuCode 5 gives 5, and lpuCode 4294967297 (high 1, low 1) gives 0, the same as lpuCode
        // 0.
        return (int) (lpuCode ^ (lpuCode >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means a subclass instance never equals a plain Lpu.
        if (o == null || getClass() != o.getClass()) return false;

        Lpu lpu = (Lpu) o;

        return lpuCode == lpu.lpuCode;

    }

    /**
     * @return true if the LPU supports online appointment.
     */
    public boolean supportsOnlineAppointment() {
        // Returns the same value as isSignupBottom.
        return signupBottom;
    }

    public String getCarRoute() {
        return carRoute;
    }

    public String getPublicTransportRoute() {
        return publicTransportRoute;
    }

    public int getOfficeMapPinResource() {
        // Every instance returns the same drawable, regardless of its fields.
        return R.drawable.ic_map_pin;
    }
}
