/*
 * Holds one insurance policy's details. Gson parses them from JSON, with each @SerializedName
 * mapping an upper-case server key onto a field, and the Parceler wrapper moves them between
 * Android components by reading and writing the fields directly. Besides plain accessors, the
 * class builds multi-line display strings. These pull localized text through App.getContext(), so
 * those methods need the application context to exist. Two policies are equal when their ids
 * match, whatever the other fields hold.
 */
package ru.alsano.app.data.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.util.FormattingUtil;

/**
 * Fields stay package-private because ResoPolicyDetails$$Parcelable, in the same package, reads
 * and assigns them directly; making one private would break that class.
 */
@Parcel
public class ResoPolicyDetails {
    /**
     * Gson fills id from whichever of POLICY, POLICY_ID, ID or POLICYID appears in the JSON. It is
     * the only field that equals and hashCode look at.
     */
    @SerializedName(value = "POLICY", alternate = {"POLICY_ID", "ID", "POLICYID"})
    long id;
    @SerializedName("SDMSPOLICYPHONE")
    String dmsPhone;
    @SerializedName("SSPECCOND")
    String specialConditions;
    @SerializedName("SPREM")
    String premiumAmount;
    @SerializedName("INS_NAME")
    String insuredPersonName;
    @SerializedName("NCOUNTCLAIMS")
    int claimsCount;
    @SerializedName("LFRANCHISESHOW")
    boolean showFranchise;
    @SerializedName("NINSPERIOD")
    int insuranePeriodDays;
    @SerializedName("SPRODUCTNAME")
    String productName;
    @SerializedName("SRULES")
    String rules;
    @SerializedName("IDPRODUCT")
    long productId;
    @SerializedName("DBIRTHDATE")
    String birthDate;
    @SerializedName("NCBM")
    double ncbm;
    @SerializedName("SPERIODS")
    String periods;
    @SerializedName("SLENDER")
    String lender;
    @SerializedName("SCOUNTRY")
    String countryCoverage;
    /**
     * When parsing, either SPOLICY_NUMBER or SPOLNUMBER supplies the number.
     */
    @SerializedName(value = "SPOLICY_NUMBER", alternate = "SPOLNUMBER")
    String number;
    @SerializedName("SPOLICYDURATION")
    String duration;
    @SerializedName("SOBJECT")
    String policyObject;
    @SerializedName("NCNTDRIVERS")
    int driversNumber;
    @SerializedName("SLIMIT")
    String policyLimit;
    @SerializedName("STERRITORY")
    String territory;
    @SerializedName("LCANCREATEDAMCLAIM")
    boolean canCreateClaims;
    @SerializedName("STARTYPE")
    String category;

    /**
     * The lists start empty, so a response without a given key keeps an empty list rather than
     * null. A setter or the parcel reader can still store null.
     */
    @SerializedName("CVEHICLE")
    List<Vehicle> vehicles = new ArrayList<>();
    @SerializedName("CRISKS")
    List<Risk> risks = new ArrayList<>();
    @SerializedName("CPOLICYCLAIMS")
    List<Claim> claims = new ArrayList<>();
    @SerializedName("CACCRUALS")
    List<Accrual> accruals = new ArrayList<>();
    @SerializedName("CTOURLIST")
    List<Tourist> tourists = new ArrayList<>();
    @SerializedName("CDRIVERS")
    List<Driver> drivers = new ArrayList<>();
    @SerializedName("COBJ")
    List<InsuredObject> insuredObjects = new ArrayList<>();

    public boolean isCanCreateClaims() {
        return canCreateClaims;
    }

    public void setCanCreateClaims(boolean canCreateClaims) {
        this.canCreateClaims = canCreateClaims;
    }

    public String getLender() {
        return lender;
    }

    public void setLender(String lender) {
        this.lender = lender;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getPolicyLimit() {
        return policyLimit;
    }

    public void setPolicyLimit(String policyLimit) {
        this.policyLimit = policyLimit;
    }


    public List<Accrual> getAccruals() {
        return accruals;
    }

    public void setAccruals(List<Accrual> accruals) {
        this.accruals = accruals;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public List<Claim> getClaims() {
        return claims;
    }

    public void setClaims(List<Claim> claims) {
        this.claims = claims;
    }

    public int getClaimsCount() {
        return claimsCount;
    }

    public void setClaimsCount(int claimsCount) {
        this.claimsCount = claimsCount;
    }

    public String getDmsPhone() {
        return dmsPhone;
    }

    public void setDmsPhone(String dmsPhone) {
        this.dmsPhone = dmsPhone;
    }

    public List<Driver> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<Driver> drivers) {
        this.drivers = drivers;
    }

    public int getDriversNumber() {
        return driversNumber;
    }

    public void setDriversNumber(int driversNumber) {
        this.driversNumber = driversNumber;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public List<InsuredObject> getInsuredObjects() {
        return insuredObjects;
    }

    public void setInsuredObjects(List<InsuredObject> insuredObjects) {
        this.insuredObjects = insuredObjects;
    }

    public String getInsuredPersonName() {
        return insuredPersonName;
    }

    public void setInsuredPersonName(String insuredPersonName) {
        this.insuredPersonName = insuredPersonName;
    }

    public double getNcbm() {
        return ncbm;
    }

    public void setNcbm(double ncbm) {
        this.ncbm = ncbm;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPolicyObject() {
        return policyObject;
    }

    public void setPolicyObject(String policyObject) {
        this.policyObject = policyObject;
    }

    public String getPremiumAmount() {
        return premiumAmount;
    }

    public void setPremiumAmount(String premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<Risk> getRisks() {
        return risks;
    }

    public void setRisks(List<Risk> risks) {
        this.risks = risks;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public boolean isShowFranchise() {
        return showFranchise;
    }

    public void setShowFranchise(boolean showFranchise) {
        this.showFranchise = showFranchise;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    public String getSpecialConditions() {
        return specialConditions;
    }

    public void setSpecialConditions(String specialConditions) {
        this.specialConditions = specialConditions;
    }

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCountryCoverage() {
        return countryCoverage;
    }

    public void setCountryCoverage(String countryCoverage) {
        this.countryCoverage = countryCoverage;
    }

    public int getInsuranePeriodDays() {
        return insuranePeriodDays;
    }

    public void setInsuranePeriodDays(int insuranePeriodDays) {
        this.insuranePeriodDays = insuranePeriodDays;
    }

    public List<Tourist> getTourists() {
        return tourists;
    }

    public void setTourists(List<Tourist> tourists) {
        this.tourists = tourists;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ResoPolicyDetails that = (ResoPolicyDetails) o;

        return id == that.id;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, the same result
        // Long.hashCode gives. For id 5 the high half is 0, so the hash is 5.
        return (int) (id ^ (id >>> 32));
    }

    /**
     * Puts each vehicle model on its own line, capped at three entries. After index 2, if there
     * are more than three vehicles, it appends the and_n_more_elements text with the remainder and
     * stops. For 5 vehicles, models 0, 1 and 2 are written and then 5 - 3 = 2 is passed as the
     * count. For exactly 3 vehicles, 3 - 3 = 0, so no suffix is added and all three appear.
     */
    public String getVehiclesAsString() {
        StringBuilder builder = new StringBuilder();
        for (Vehicle v : vehicles) {
            // String.format with %s turns a null model into the text "null" rather than throwing.
            builder.append(String.format("%s", v.getModel()));
            builder.append("\n");
            // The position comes from indexOf, which finds the first element equal to v; it is not
            // a loop counter.
            if (vehicles.indexOf(v) > 1 && vehicles.size() - 3 > 0) {
                builder.append(App.getContext().getString(R.string.and_n_more_elements, "" + (vehicles.size() - 3)));
                return builder.toString();
            }
        }
        return builder.toString();
    }

    /**
     * Applies the same three-entry cap as getVehiclesAsString, here to the insured objects' names.
     */
    public String getPropertyTypesString() {
        StringBuilder builder = new StringBuilder();
        for (InsuredObject v : insuredObjects) {
            builder.append(v.getName());
            builder.append("\n");
            if (insuredObjects.indexOf(v) > 1 && insuredObjects.size() - 3 > 0) {
                builder.append(App.getContext().getString(R.string.and_n_more_elements, "" + (insuredObjects.size() - 3)));
                return builder.toString();
            }
        }
        return builder.toString();
    }

    /**
     * Applies the same cap to risk names. Risk.getName returns a single space for a null name, so
     * such a risk still produces a line.
     */
    public String getRisksAsString() {
        StringBuilder builder = new StringBuilder();
        for (Risk v : risks) {
            builder.append(v.getName());
            builder.append("\n");
            if (risks.indexOf(v) > 1 && risks.size() - 3 > 0) {
                builder.append(App.getContext().getString(R.string.and_n_more_elements, "" + (risks.size() - 3)));
                return builder.toString();
            }
        }
        return builder.toString();
    }

    /**
     * Builds one line for each accrual that still needs payment. The line holds its rouble amount
     * formatted by FormattingUtil.formatAmount, plus a comma and the localized pay_to_date text
     * when a due date is present. Accruals that need no payment produce no line, so the result is
     * empty when none need payment. Unlike the other lists, there is no cap here.
     */
    public String getAccrualsAsString() {
        StringBuilder builder = new StringBuilder();
        for (Accrual v : accruals) {
            if (!v.isNeedToPay()) {
                continue;
            }
            builder.append(String.format("%s", FormattingUtil.formatAmount(v.getAmountToPayInRoubles())));
            if (!TextUtils.isEmpty(v.getDueDate())) {
                builder.append(", ");
                builder.append(App.getContext().getString(R.string.pay_to_date, v.getDueDate()));
            }
            builder.append("\n");

        }
        return builder.toString();
    }

    /**
     * Lists every driver name on its own line with no cap; each line, the last included, ends with
     * a newline.
     */
    public String getDriversAsString() {
        StringBuilder builder = new StringBuilder();
        for (Driver v : drivers) {
            builder.append(v.getName());
            builder.append("\n");
        }
        return builder.toString();
    }

    public String getRulesAsString() {
        // TextUtils.isEmpty treats null and an empty string alike, so both give the placeholder
        // dash.
        if (!TextUtils.isEmpty(rules)) {
            return rules;
        } else return "-";
    }

    /**
     * Applies the same three-entry cap to tourist names. For 4 tourists, the fourth name is
     * replaced by the suffix with count 1.
     */
    public String getTouristsAsString() {
        StringBuilder builder = new StringBuilder();
        for (Tourist v : tourists) {
            builder.append(v.getName());
            builder.append("\n");
            if (tourists.indexOf(v) > 1 && tourists.size() - 3 > 0) {
                builder.append(App.getContext().getString(R.string.and_n_more_elements, "" + (tourists.size() - 3)));
                return builder.toString();
            }
        }
        return builder.toString();
    }

}
