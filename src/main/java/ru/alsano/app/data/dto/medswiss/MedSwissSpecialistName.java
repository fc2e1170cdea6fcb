/*
 * Specialist record read from JSON by Gson and made parcelable through the @Parcel annotation,
 * with equality and hash based on id alone.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import ru.alsano.app.data.dto.med.MedResult;

@Parcel
public class MedSwissSpecialistName extends MedResult {
    @SerializedName("ID")
    long id;
    @SerializedName("SSPECIALIST")
    String specialist;
    @SerializedName("SFULLNAME")
    String fullName;
    @SerializedName("IDSPECIALIST")
    long idSpecialist;

    /**
     * Read relies on this constructor, creating an empty instance and then setting each field.
     */
    public MedSwissSpecialistName() {
    }

    /**
     * Sets only id and fullName; specialist stays null and idSpecialist stays 0.
     */
    public MedSwissSpecialistName(long id, String fullName) {
        this.id = id;
        this.fullName = fullName;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the same way as MedSwissSchedule; because equals also
        // compares only id, two records with the same id but different names are equal and collide
        // in sets and maps.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MedSwissSpecialistName that = (MedSwissSpecialistName) o;

        if (id != that.id) return false;
        return true;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSpecialist() {
        return specialist;
    }

    public void setSpecialist(String specialist) {
        this.specialist = specialist;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public long getIdSpecialist() {
        return idSpecialist;
    }

    public void setIdSpecialist(long idSpecialist) {
        this.idSpecialist = idSpecialist;
    }
}
