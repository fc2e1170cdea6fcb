/*
 * Carries a new evacuation request for Gson to serialize. It holds the car id, a comment, an
 * evacuation type id, and a pickup and destination, each as an address plus latitude and
 * longitude. The JSON keys match those EvacEntry reads for the same data, such as IDCAR, SADDRESS,
 * NLAT and NLONGDEST. The exception is IDEVACTYPE, which sends a numeric type id, whereas
 * EvacEntry receives SEVACTYPE as a string.
 */
package ru.alsano.app.data.dto.evacuation;

import com.google.gson.annotations.SerializedName;

public class EvacuationRequest {

    @SerializedName("IDCAR")
    long carId;

    @SerializedName("SCOMMENT")
    String comment;

    @SerializedName("SADDRESS")
    String address;

    @SerializedName("NLAT")
    double latitude;

    @SerializedName("NLONG")
    double longitude;

    @SerializedName("SADDRESSDEST")
    String addressTo;

    @SerializedName("NLATDEST")
    double latTo;

    @SerializedName("NLONGDEST")
    double longTo;

    @SerializedName("IDEVACTYPE")
    long idEvacType;

    /**
     * Argument order differs from field order: idEvacType comes third, between comment and the
     * pickup address, and the destination triple comes last. Since the coordinates are all
     * doubles, a swapped latitude and longitude compiles without complaint.
     */
    public EvacuationRequest(long carId, String comment, long idEvacType, String address, double latitude, double longitude, String addressTo, double latTo, double longTo) {
        this.carId = carId;
        this.comment = comment;
        this.idEvacType = idEvacType;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addressTo = addressTo;
        this.latTo = latTo;
        this.longTo = longTo;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * The pickup accessors say From while the fields they use are address, latitude and longitude.
     */
    public String getAddressFrom() {
        return address;
    }

    public void setAddressFrom(String address) {
        this.address = address;
    }

    public double getLatitudeFrom() {
        return latitude;
    }

    public void setLatitudeFrom(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitudeFrom() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns addressTo, the destination sent as SADDRESSDEST.
     */
    public String getAddressToFrom() {
        return addressTo;
    }

    public void setAddressTo(String addressTo) {
        this.addressTo = addressTo;
    }

    public double getLatitudeTo() {
        return latTo;
    }

    public void setLatitudeTo(double latTo) {
        this.latTo = latTo;
    }

    public double getLongitudeTo() {
        return longTo;
    }

    public void setLongitudeTo(double longTo) {
        this.longTo = longTo;
    }

    public long getIdEvacType() {
        return idEvacType;
    }

    public void setIdEvacType(long idEvacType) {
        this.idEvacType = idEvacType;
    }
}
