/*
 * Holds one evacuation record that Gson parses from upper-case keys such as ID, NLAT and
 * SADDRESSDEST, and that is marked for Parceler so EvacEntry$$Parcelable can carry it. It exposes
 * id and date through the Entry interface. Equality and hashing use id alone, so two records with
 * the same id count as one entry in sets and maps, whatever their other fields.
 */
package ru.alsano.app.data.dto.evacuation;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import ru.alsano.app.data.dto.med.Entry;

@Parcel
public class EvacEntry implements Entry{

    @SerializedName("ID")
    long id;
    @SerializedName("IDCAR")
    long idCar;
    @SerializedName("ADMDATE")
    String date;
    @SerializedName("SSTATUS")
    String status;
    @SerializedName("SCAR")
    String car;
    @SerializedName("NLAT")
    double latFrom;
    @SerializedName("NLONG")
    double longFrom;
    @SerializedName("NLATDEST")
    double latTo;
    @SerializedName("NLONGDEST")
    double longTo;
    @SerializedName("SADDRESS")
    String addressFrom;
    @SerializedName("SADDRESSDEST")
    String addressTo;
    @SerializedName("SCOMMENT")
    String comment;
    @SerializedName("SEVACTYPE")
    String evacType;

    @Override public long getId() {
        return id;
    }

    @Override public String getDate(){ return date; }

    @Override public void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        // A newer copy with a changed status still equals the older one; a null or foreign
        // argument gives false.
        return (other instanceof EvacEntry) && (id == ((EvacEntry)other).id);
    }

    @Override
    public int hashCode() {
        // The cast keeps the low 32 bits of id, so equal ids give equal hashes as equals requires,
        // while ids differing by a multiple of 2^32 collide.
        return (int)id;
    }

    public long getIdCar() {
        return idCar;
    }

    public String getCar() {
        return car;
    }

    public String getComment(){
        return comment;
    }

    public String getAddressFrom() { return addressFrom; }

    public double getLatFrom() { return latFrom; }

    public double getLongFrom() { return longFrom; }

    public String getAddressTo() { return addressTo; }

    public double getLatTo() { return latTo; }

    public double getLongTo() { return longTo; }

    public String getEvacType() { return evacType; }

    public String getStatus() { return status; }
}
