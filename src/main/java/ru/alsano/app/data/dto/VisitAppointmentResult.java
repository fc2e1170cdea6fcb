/*
 * Receives the state of a visit request from JSON: the visit id, the id of the photo document and
 * the photo's sequence number within the visit, each read through its @SerializedName key. Absent
 * keys leave the numbers at 0.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Ответ о состоянии вызова
 */
public class VisitAppointmentResult {
    /**
     * ID визита
     */
    @SerializedName("IDVISIT")
    long visitId;

    /**
     * ID документа фотографии
     */
    @SerializedName("IDDOCPHOTO")
    long idDocPhoto;

    /**
     * порядковый номер фотографии в визите
     */
    @SerializedName("NUMPHOTO")
    int numPhoto;

    public long getVisitId() {
        return visitId;
    }

    public void setVisitId(long visitId) {
        this.visitId = visitId;
    }

    public long getIdDocPhoto() {
        return idDocPhoto;
    }

    public void setIdDocPhoto(long idDocPhoto) {
        this.idDocPhoto = idDocPhoto;
    }

    public int getNumPhoto() {
        return numPhoto;
    }

    public void setNumPhoto(int numPhoto) {
        this.numPhoto = numPhoto;
    }
}
