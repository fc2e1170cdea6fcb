/*
 * Gson-mapped, Parceler-parcelable record of an insured person and policy, extending the base
 * result type. Getters normalize nulls for display: name parts become empty strings, the clinic,
 * child and stomatol values fall back to "N", and policy dates are formatted through
 * FormatingUtils with a raw fallback. Two insured records are equal when both idMedPartner and
 * policy match.
 */
package ru.alsano.app.data.dto.med;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.util.FormatingUtils;

@Parcel
public class MedInsured extends MedResult {
    @SerializedName(alternate = "PNUMBER", value = "SPOLICY")
    String policy;
    @SerializedName("SFIRSTNAME")
    String firstname;
    @SerializedName("SSECONDNAME")
    String secondname;
    @SerializedName("STHIRDNAME")
    String thirdname;
    @SerializedName("SSTOMATOL")
    String stomatol;
    @SerializedName("DBIRTHDATE")
    String birthdate;
    @SerializedName("SCHILD")
    String child;
    @SerializedName("LCOVID")
    boolean isCovid;
    @SerializedName("LDEFAULT")
    boolean isDefault;
    @SerializedName("IDMEDPARTNER")
    long idMedPartner;
    @SerializedName("SDATE")
    String sDate;
    @SerializedName("POLICY")
    long idPolicy;
    @SerializedName("SFIO")
    String fio;
    @SerializedName("FROM_DATE")
    String policyDateFrom;
    @SerializedName("TO_DATE")
    String policyDateTo;
    @SerializedName("SCLINIC")
    String clinic;
    @SerializedName("STIME")
    String time;
    @SerializedName("SADDRESS")
    String sAddress;
    @SerializedName("SPHONE")
    String phone;
    // Hides MedResult.message; filled from "SMSG"
    @SerializedName("SMSG")
    String message;
    @SerializedName("LREQUESTGL")
    boolean request;
    @SerializedName("LREQUESTGLSERV")
    boolean requestGLserv;

    public MedInsured() {
    }

    @Override
    public int hashCode() {
        // Uses only idMedPartner, which equals also requires to match, so equal records always
        // share a hash.
        return (int) (idMedPartner ^ (idMedPartner >>> 32));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        MedInsured that = (MedInsured) obj;
        // TextUtils.equals treats two null policies as equal.
        return idMedPartner == that.idMedPartner && TextUtils.equals(policy, that.policy);
    }

    public boolean isCovid() {
        return isCovid;
    }

    public boolean isRequest() {
        return request;
    }

    public boolean isRequestGLserv() {
        return requestGLserv;
    }

    /**
     * Returns the SMSG field, not the inherited MESSAGE value; MedResult.errorMessage reads the
     * inherited field directly, so for a list of MedInsured it yields the MESSAGE value, not SMSG.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public String getsDate() {
        return sDate;
    }

    public String getsAddress() {
        return sAddress;
    }

    public String getTime() {
        return time;
    }

    public String getPhone() {
        return phone;
    }

    public long getIdMedPartner() {
        return idMedPartner;
    }

    public String getFullName() {
        // Null parts become empty strings, so with firstname and secondname set and thirdname null
        // the result ends with a trailing space.
        return getSecondname() + " " + getFirstname() + " " + getThirdname();
    }

    public String getSecondname() {
        return secondname == null ? "" : secondname;
    }

    public String getFirstname() {
        return firstname == null ? "" : firstname;
    }

    public String getThirdname() {
        return thirdname == null ? "" : thirdname;
    }

    public String getFio() {
        // A null or empty fio falls back to the same three-part name getFullName builds.
        return TextUtils.isEmpty(fio) ? getSecondname() + " " + getFirstname() + " " + getThirdname() : fio;
    }

    public String getPeriod() {
        // The formatter result is used when non-null, otherwise the raw string; with no start date
        // the text becomes "Полис действует  по " plus the end date, keeping both spaces.
        String dateFormatFrom = FormatingUtils.stringDateDBToStringDate(getPolicyDateFrom());
        if (dateFormatFrom == null)
            dateFormatFrom = getPolicyDateFrom();
        String dateFormatTo = FormatingUtils.stringDateDBToStringDate(getPolicyDateTo());
        if (dateFormatTo == null)
            dateFormatTo = getPolicyDateTo();

        // Null only when both dates are still null after the fallback.
        if (dateFormatFrom == null && dateFormatTo == null)
            return null;

        return "Полис действует " + (dateFormatFrom != null ? "с " + dateFormatFrom : "") + (dateFormatTo != null ? " по " + dateFormatTo : "");
    }

    public String getPolicy() {
        return policy;
    }

    public String getPolicyName(MedModeType mode) {
        // Only the MedSwiss mode has a policy name; every other mode, and null, yield null.
        if (mode == MedModeType.MedSwiss) {
            return "ДМС";
        }
        return null;
    }

    public String getClinic() {
        // A null or empty clinic is reported as "N".
        return this.clinic == null || TextUtils.isEmpty(this.clinic) ? "N" : clinic;
    }

    public String getChild() {
        return TextUtils.isEmpty(this.child) ? "N" : this.child;
    }

    public String getStomatol() {
        return TextUtils.isEmpty(this.stomatol) ? "N" : this.stomatol;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getPolicyDateFrom() {
        return policyDateFrom;
    }

    public String getPolicyDateFromDB() {
        // Converts the stored date with FormatingUtils.stringDateToStringDateDB; the raw field is
        // left unchanged.
        return FormatingUtils.stringDateToStringDateDB(policyDateFrom);
    }

    public String getPolicyDateTo() {
        return policyDateTo;
    }

    public String getPolicyDateToDB() {
        return FormatingUtils.stringDateToStringDateDB(policyDateTo);
    }

    public long getIdPolicy() {
        return idPolicy;
    }
}
