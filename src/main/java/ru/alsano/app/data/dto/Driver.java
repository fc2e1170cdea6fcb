/*
 * Holds one driver record that Gson fills from JSON and that Parceler can wrap. Name, dates and
 * license number are strings, and two coefficients are doubles that default to -1.0. Equality and
 * the hash use birthDate, name and licenseDate only. calculateDrivingAgeInYears parses licenseDate
 * through ResoDateUtil and counts whole 365-day years up to now.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcel;

import ru.alsano.app.util.ResoDateUtil;

@Parcel
public class Driver {

    @SerializedName("SDRIVERNAME")
    String name;

    @SerializedName("DBIRTHDATE")
    String birthDate;

    /**
     * Gson accepts the license number under either the LICENCE or the LICENSE spelling.
     */
    @SerializedName(value ="SLICENCENUMBER",alternate = {"SLICENSENUMBER"})
    String licenseNumber;

    @SerializedName("DLICENCEDATE")
    String licenseDate;

    /**
     * Stays at -1.0 unless the JSON supplies NCVS.
     */
    @SerializedName("NCVS")
    double cvs = -1.0;

    /**
     * Stays at -1.0 unless the JSON supplies NKBM.
     */
    @SerializedName("NKBM")
    double kbm = -1.0;

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public double getCvs() {
        return cvs;
    }

    public void setCvs(double cvs) {
        this.cvs = cvs;
    }

    public String getLicenseDate() {
        return licenseDate;
    }

    public void setLicenseDate(String licenseDate) {
        this.licenseDate = licenseDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getKbm() {
        return kbm;
    }

    public void setKbm(double kbm) {
        this.kbm = kbm;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    @Override
    public int hashCode() {
        // Only birthDate, name and licenseDate feed the hash, matching equals; licenseNumber, cvs
        // and kbm are left out.
        int result = birthDate != null ? birthDate.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (licenseDate != null ? licenseDate.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Driver driver = (Driver) o;

        // Drivers with the same name, birth date and license date are equal even if their license
        // numbers or coefficients differ.
        if (birthDate != null ? !birthDate.equals(driver.birthDate) : driver.birthDate != null)
            return false;
        if (name != null ? !name.equals(driver.name) : driver.name != null) return false;
        return licenseDate != null ? licenseDate.equals(driver.licenseDate) : driver.licenseDate == null;

    }

    public int calculateDrivingAgeInYears() {
        // Any Throwable from parsing or from a null date makes the method return -1.
        try {
            Date drivingStartDate = ResoDateUtil.toDateFromDriverLicense(licenseDate);
            long timeDiff = System.currentTimeMillis() - drivingStartDate.getTime();
            // Integer division counts 365-day years and ignores leap days. For example, 730 days
            // of difference gives 2 and 729 days gives 1. A license date in the future gives zero
            // or a negative value.
            int drivingAgeInYears = (int) (timeDiff / 1000L / 60L / 60L / 24L / 365L);
            return drivingAgeInYears;
        } catch (Throwable th) {
            return -1;
        }
    }

    static Calendar getCalendar(Date date) {
        // Calendar.getInstance uses the default time zone and locale before it is set to the given
        // date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

}
