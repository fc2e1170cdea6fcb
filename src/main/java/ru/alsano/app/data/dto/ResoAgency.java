/*
 * Holds one agency office as received from the server: address, contacts, coordinates, a weekly
 * schedule, metro links and a computed distance. Gson fills the fields from uppercase JSON keys,
 * and the companion parcel wrapper copies them directly. isOpen checks the current time in the
 * agency's own time zone against today's schedule entry. buildPhonesTextList turns the phone
 * entries into display lines, falling back to the single phone string.
 */
package ru.alsano.app.data.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.parceler.Parcel;

import ru.alsano.app.R;
import ru.alsano.app.util.FormattingUtil;

/**
 * Fields are package-visible rather than private, so ResoAgency$$Parcelable in this package reads
 * and writes them without accessors.
 */
@Parcel
public class ResoAgency {
    /**
     * The three lists start empty, but setters and parcel reads can still set them to null, which
     * is why isOpen and buildPhonesTextList check for null.
     */
    @SerializedName("IDUNDERGROUND")
    List<MetroStationRef> metroStations = new ArrayList<>();
    @SerializedName("SADDRESS")
    String address;
    @SerializedName("LBANKOMAT")
    boolean atm;
    @SerializedName("LPAYBYCARD")
    boolean cardsAccepted;
    @SerializedName("SEMAIL")
    String email;
    @SerializedName("SWAY")
    String howToGetTo;
    @SerializedName("SWAYAUTO")
    String howToGetToByAutoHint;
    @SerializedName("ID")
    long id;
    @SerializedName("NLAT")
    double lat;
    @SerializedName("NLONG")
    double lon;
    @SerializedName("LSPR")
    boolean lspr;
    @SerializedName("SSHORTNAME")
    String name;
    @SerializedName("GRAF")
    List<OfficeHour> officeHours = new ArrayList<>();
    @SerializedName("IDOKRUG")
    int okrugId;
    @SerializedName("SPHONE")
    String phone;
    @SerializedName("CPHONE")
    List<ResoPhone> phones = new ArrayList<>();
    @SerializedName("SSHORTADDRESS")
    String shortAddress;
    @SerializedName("SGRAF")
    String workTime;
    @SerializedName("SGRAFSPR")
    String workTimeSpr;
    /**
     * Time zone offset text that isOpen appends to "GMT" after replacing spaces with '+'.
     */
    @SerializedName("NTIMEZONE")
    String tz;
    /**
     * Has no server key of its own; callers set it through setDistance, and it is carried through
     * parcels with the other fields.
     */
    double distance;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isAtm() {
        return atm;
    }

    public void setAtm(boolean atm) {
        this.atm = atm;
    }

    public boolean isCardsAccepted() {
        return cardsAccepted;
    }

    public void setCardsAccepted(boolean cardsAccepted) {
        this.cardsAccepted = cardsAccepted;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHowToGetTo() {
        return howToGetTo;
    }

    public void setHowToGetTo(String howToGetTo) {
        this.howToGetTo = howToGetTo;
    }

    public String getHowToGetToByAutoHint() {
        return howToGetToByAutoHint;
    }

    public void setHowToGetToByAutoHint(String howToGetToByAutoHint) {
        this.howToGetToByAutoHint = howToGetToByAutoHint;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public boolean isLspr() {
        return lspr;
    }

    public void setLspr(boolean lspr) {
        this.lspr = lspr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OfficeHour> getOfficeHours() {
        return officeHours;
    }

    public void setOfficeHours(List<OfficeHour> officeHours) {
        this.officeHours = officeHours;
    }

    public int getOkrugId() {
        return okrugId;
    }

    public void setOkrugId(int okrugId) {
        this.okrugId = okrugId;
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

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getWorkTimeSpr() {
        return workTimeSpr;
    }

    public void setWorkTimeSpr(String workTimeSpr) {
        this.workTimeSpr = workTimeSpr;
    }

    public List<MetroStationRef> getMetroStations() {
        return metroStations;
    }

    public void setMetroStations(List<MetroStationRef> metroStations) {
        this.metroStations = metroStations;
    }

    public List<ResoPhone> getPhones() {
        return phones;
    }

    public void setPhones(List<ResoPhone> phones) {
        this.phones = phones;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    /**
     * Reports whether the office is open right now. It takes the current time in the agency's
     * zone, finds the first schedule entry for today's weekday and checks that the time falls
     * between that entry's begin and end.
     */
    public boolean isOpen() {
        // With no schedule at all the office counts as open, not closed.
        if (officeHours == null || officeHours.isEmpty()) {
            return true;
        }

        DateTimeZone dtz;
        // Without tz the device's default zone is used; an ID that TimeZone cannot parse becomes
        // plain GMT.
        if (!TextUtils.isEmpty(tz)) {
            dtz = DateTimeZone.forTimeZone(TimeZone.getTimeZone("GMT" + safifyTz(tz)));
        } else {
            dtz = DateTimeZone.getDefault();
        }

        // Current instant shown in the agency's zone, so its weekday and wall-clock time are those
        // at the office.
        DateTime lNow = new DateTime(System.currentTimeMillis()).withZone(dtz);
        for (OfficeHour hour : officeHours) {
            // Joda uses ISO days (Monday = 1, Sunday = 7); convert to Calendar numbering (Sunday = 1)
            int cdow = lNow.get(DateTimeFieldType.dayOfWeek()) % 7 + 1;
            // The Calendar number is mapped back to ISO for the comparison, for example Joda
            // Monday 1 gives Calendar 2 and matches schedule day 1; the first matching entry alone
            // decides the result.
            if (calendarToResoDayOfWeekMatches(cdow, hour.dayOfWeek)) {
                // Now, begin and end are each turned into a wall-clock time in the agency's zone
                // and then read as local dates the same way, so the comparison uses office
                // wall-clock times on all three sides.
                long msNow = lNow.toLocalDateTime().toDate().getTime();

                // Today's date in the agency's zone, with the time replaced by the entry's opening
                // hour and minute at second zero.
                Calendar cBegin = Calendar.getInstance(dtz.toTimeZone());
                cBegin.set(Calendar.HOUR_OF_DAY, hour.getBeginHourInt());
                cBegin.set(Calendar.MINUTE, hour.getBeginMinInt());
                cBegin.set(Calendar.SECOND, 0);
                cBegin.set(Calendar.MILLISECOND, 0);
                long msBegin = (new DateTime(cBegin)).withZone(dtz).toLocalDateTime().toDate().getTime();

                Calendar cEnd = Calendar.getInstance(dtz.toTimeZone());
                cEnd.set(Calendar.HOUR_OF_DAY, hour.getEndHourInt());
                cEnd.set(Calendar.MINUTE, hour.getEndMinInt());
                // Setting 59.999 seconds makes the closing minute inclusive.
                cEnd.set(Calendar.SECOND, 59);
                cEnd.set(Calendar.MILLISECOND, 999);
                long msEnd = (new DateTime(cEnd)).withZone(dtz).toLocalDateTime().toDate().getTime();

                // For a 09:00 to 18:00 entry, 18:00:30 counts as open and 18:01:00 as closed.
                return msNow >= msBegin && msNow <= msEnd;
            }
        }
        // Reached when no entry matches today's weekday, which counts as closed.
        return false;
    }

    /**
     * Returns "" for null or empty input, so the caller's "GMT" prefix is then used alone.
     */
    private String safifyTz(String tz) {
        if (!TextUtils.isEmpty(tz)) {
            return tz.replace(' ', '+');
        }
        return "";
    }

    /**
     * Builds one line per phone entry with a number: the optional type and a space, the formatted
     * number, then " etx:" and the extension when present. For example a type "Office" with
     * extension 12 gives "Office <formatted number> etx:12" plus a newline.
     */
    public String buildPhonesTextList() {
        if (phones != null && phones.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (ResoPhone phone : phones) {
                // Entries with no number are skipped even if they have a type or extension.
                if (!TextUtils.isEmpty(phone.phone)) {

                    if (!TextUtils.isEmpty(phone.type)) {
                        sb.append(phone.getType()).append(" ");
                    }
                    sb.append(FormattingUtil.formatPhoneNumberForDisplay(phone.phone));

                    if (!TextUtils.isEmpty(phone.ext)) {
                        sb.append(" etx:").append(phone.ext);
                    }

                    sb.append("\n");
                }
            }
            // The result keeps its final newline; if every entry lacks a number it is "", with no
            // fallback to the phone field.
            return sb.toString();
        }
        // Only an absent or empty list falls back to the single phone string, returning "" in
        // place of null.
        if (phone == null) {
            return "";
        }
        return phone;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Returns the same pin drawable for every agency.
     */
    public int getOfficeMapPinResource() {
        return R.drawable.ic_map_pin;
    }

    /**
     * Checks a Calendar weekday (Sunday 1 to Saturday 7) against the schedule's ISO weekday
     * (Monday 1 to Sunday 7); Calendar 1 matches ISO 7 and Calendar 2 to 7 match ISO 1 to 6.
     */
    private boolean calendarToResoDayOfWeekMatches(int calDayOfWeek, int resoDayOfWeek) {
        switch (calDayOfWeek) {
            case Calendar.SUNDAY:
                return resoDayOfWeek == 7; // reso uses ISO dayOfWeek: 7 for Sunday
            case Calendar.MONDAY:
                return resoDayOfWeek == 1;
            case Calendar.TUESDAY:
                return resoDayOfWeek == 2;
            case Calendar.WEDNESDAY:
                return resoDayOfWeek == 3;
            case Calendar.THURSDAY:
                return resoDayOfWeek == 4;
            case Calendar.FRIDAY:
                return resoDayOfWeek == 5;
            case Calendar.SATURDAY:
                return resoDayOfWeek == 6;
        }
        // Any value outside Calendar's weekday range matches no day.
        return false;
    }
}
