/*
 * Gson-mapped record of one medical entry from server responses, also made parcelable through
 * Parceler's @Parcel, which reads and writes its package-private fields directly. Many fields
 * accept several JSON keys, so responses that name a value differently still land in the same
 * field. Identity is the numeric id alone: equals and hashCode both use only id. Display helpers
 * combine fields, such as the date and time line and the cancel rule built from the status and the
 * close flag.
 */
package ru.alsano.app.data.dto.med;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import ru.alsano.app.util.FormatingUtils;

@Parcel
public class MedEntry extends MedResult implements Entry {
    /**
     * Gson sets this from DDATE or from any of the three alternate keys; getDate and the Entry
     * contract return it unchanged.
     */
    @SerializedName(alternate = {"DFROM", "DGLETTER", "date_image"}, value = "DDATE")
    String date;
    @SerializedName(alternate = "SDOCTOR", value = "SFULLNAME")
    String fullName;
    @SerializedName("SCOLOR")
    String color;
    @SerializedName(alternate = "SBONUS", value = "SREASON")
    String reason;
    @SerializedName(alternate = "FKIDMED_EXECUTOR", value = "SLPU")
    String lpuName;
    @SerializedName(alternate = "SINSNAME", value = "SCONTACTNAME")
    String contactName;
    @SerializedName("SCONTACTPHONE")
    String contactPhone;
    @SerializedName(alternate = {"IDMED_PROF", "SSERVICE"}, value = "SSPECIALIST")
    String specialist;
    @SerializedName("SDATE")
    String sDate;
    /**
     * Filled from ID or IDVISIT; it is the sole input to equals and hashCode, so changing it
     * through setId changes which entries compare equal.
     */
    @SerializedName(alternate = "IDVISIT", value = "ID")
    long id;
    @SerializedName("SERROR")
    String error;
    @SerializedName(alternate = "DCREATE", value = "DREQUIRED")
    String required;
    @SerializedName("SSTATUS")
    String status;
    /**
     * Starts at -1 and keeps that value when NSTATUS is absent, since Gson uses the no-arg
     * constructor and only overwrites keys present in the JSON; canCancel tests it against 1.
     */
    @SerializedName("NSTATUS")
    long idStatus = -1L;
    @SerializedName("SADDRESS")
    String address;
    @SerializedName("SHEADER")
    String header;
    @SerializedName("IDDOCPHOTO")
    long idDocPhoto;
    @SerializedName("DTIME")
    String time;
    @SerializedName("SREQUIREDWITH")
    String requiredWith;
    @SerializedName("LCANCLOSE")
    boolean canClose;
    @SerializedName("ACTIVENAME")
    String activeName;
    @SerializedName("LSHOWATTACH")
    boolean showAttach;
    @SerializedName("IDLPU")
    long idLpu;
    @SerializedName("LREPEAT")
    boolean repeat = false;
    @SerializedName("LINKGL")
    String linkGL;
    @SerializedName("NUMPHOTO")
    int numPhoto;
    @SerializedName("link")
    String analysisLink;
    @SerializedName("label")
    String label;

    public MedEntry() {

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its two halves; id 5 gives 5, id 4294967296
        // gives 1.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact class check keeps a subclass instance from ever equalling a plain MedEntry.
        if (obj == null || getClass() != obj.getClass()) return false;
        MedEntry other = (MedEntry) obj;
        return id == other.id;
    }

    public String getActiveName() {
        return activeName;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public long getIdDocPhoto() {
        return idDocPhoto;
    }

    public void setIdDocPhoto(long idDocPhoto) {
        this.idDocPhoto = idDocPhoto;
    }

    public long getIdStatus() {
        return idStatus;
    }

    @Override
    public String getDate() {
        return date;
    }

    public String getsDate() {
        return sDate;
    }

    public String getTime() {
        return time;
    }

    public long getIdLpu() {
        return idLpu;
    }

    public String getLpuName() {
        return lpuName;
    }

    public String getSpecialist() {
        return specialist;
    }

    public String getFullName() {
        return fullName;
    }

    public String getReason() {
        return reason;
    }

    // The bonus is delivered in the same field as the reason ("SBONUS" alternate)
    public String getBonus() {
        return reason;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public String getStatus() {
        return status;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public String getError() {
        return error;
    }

    public String getRequired() {
        return required;
    }

    public String getRequiredWith() {
        return requiredWith;
    }

    public String getAddress() {
        return address;
    }

    public String getDateTimeFormat(){
        // A null formatted date drops the date part and a null time drops the time part, so both
        // null give an empty string; a time of 10:30 with a null formatted date gives only the
        // time part, five leading spaces included.
        String dateFormat = FormatingUtils.stringDateDBToStringDate(getDate());
        String timeFormat = getTime();
        String datePart = (dateFormat != null ? "Дата: " + dateFormat : "");
        String timePart = (timeFormat != null ? "     Время: " + timeFormat : "");

        return datePart + timePart;
    }

    public String getColor() {
        return color;
    }

    public int getNumPhoto() {
        return numPhoto;
    }


    public boolean canCancel() {
        // True when idStatus is exactly 1 or the server set LCANCLOSE; with the default -1 only
        // canClose decides.
        return idStatus == 1 || canClose;
    }

    public boolean canAttach() {
        return showAttach;
    }

    public String getLinkGL() {
        return linkGL;
    }

    public String getAnalysisLink() {
        return analysisLink;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns false for every argument, including null; the entry is never inspected.
     */
    public static boolean isArchive(MedEntry entry) {
        return false;
    }
}
