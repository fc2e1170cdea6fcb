/*
 * Gson model of one visit to be evaluated, also marked for Parceler so
 * LpuVisitEvaluatipnData$$Parcelable can copy its package-private fields. Equality and hashing use
 * qualityId, date and doctorName only; questions, policyNumber and noVisit do not affect either.
 * Every field has a setter, and setQuestions replaces the list reference.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@org.parceler.Parcel
public class LpuVisitEvaluatipnData {
    @SerializedName("DVISIT")
    String date;

    @SerializedName("SDOCTOR")
    String doctorName;

    /**
     * Starts empty, but the parcel reader sets it to null when a null list was written, so readers
     * of getQuestions may see null.
     */
    @SerializedName("QUESTIONS")
    List<EvaluationQuestion> questions = new ArrayList<>();

    @SerializedName("SPNUMBER")
    String policyNumber;

    @SerializedName("LNOTVISIT")
    boolean noVisit;

    @SerializedName("IDQUALITY")
    long qualityId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public boolean isNoVisit() {
        return noVisit;
    }

    public void setNoVisit(boolean noVisit) {
        this.noVisit = noVisit;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public long getQualityId() {
        return qualityId;
    }

    public void setQualityId(long qualityId) {
        this.qualityId = qualityId;
    }

    public List<EvaluationQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<EvaluationQuestion> questions) {
        this.questions = questions;
    }

    @Override
    public int hashCode() {
        // Combines the three fields equals compares, treating null strings as 0; with date and
        // doctorName null and qualityId 7 the result is 31 times 0 plus 7, which is 7.
        int result = date != null ? date.hashCode() : 0;
        result = 31 * result + (doctorName != null ? doctorName.hashCode() : 0);
        result = 31 * result + (int) (qualityId ^ (qualityId >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LpuVisitEvaluatipnData that = (LpuVisitEvaluatipnData) o;

        // The cheap numeric check runs first; the strings are then compared with null equal only
        // to null.
        if (qualityId != that.qualityId) return false;
        if (date != null ? !date.equals(that.date) : that.date != null) return false;
        return !(doctorName != null ? !doctorName.equals(that.doctorName) : that.doctorName != null);

    }
}
