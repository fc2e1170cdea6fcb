/*
 * Gson and Parceler model of a vehicle checkup station: location, contact phones, region,
 * directions and a flat list of free slots. Callers group the slots by date on demand.
 * getScheduleDates gives the distinct dates, and getScheduleTimes gives the slots of one date;
 * both scan schedule from the start each time. Equality and hash use id only, so two copies of one
 * station with different slots compare equal.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import ru.alsano.app.R;

/**
 * Vehicle checkup station (PTO) with its free slots; equality rests on id alone.
 */
@Parcel
public class CarCheckupStation {
    @SerializedName("ID")
    long id;

    @SerializedName("SNAME")
    String name;

    @SerializedName("SADDRESS")
    String address;

    @SerializedName("NLAT")
    double lat;

    @SerializedName("NLONG")
    double lon;

    @SerializedName("SPHONE")
    String phone;

    /**
     * Starts as an empty list, so a response without CPHONE still gives a list and not null.
     */
    @SerializedName("CPHONE")
    List<String> phones = new ArrayList<>();

    @SerializedName("IDREGION")
    long regionId;

    @SerializedName("SREGION")
    String region;

    @SerializedName("SWAY")
    String howtoget;

    /**
     * A flat slot list across all dates; the two schedule methods below group it by date.
     */
    @SerializedName("CSCHEDULE")
    List<CarCheckupStationDateTime> schedule = new ArrayList<>();

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getPhones() {
        return phones;
    }

    public long getRegionId() {
        return regionId;
    }

    public String getRegion() {
        return region;
    }

    public String getHowtoget() {
        return howtoget;
    }

    /**
     * Every station returns the same pin drawable.
     */
    public int getOfficeMapPinResource() {
        return R.drawable.ic_map_pin;
    }

    /**
     * Dates that have at least one free slot, once each, in the order the slots come from the
     * server.
     */
    public List<String> getScheduleDates() {
        // Example: slots dated A, B, A, then one with a null date, give the list A, B. Null dates
        // are skipped, and repeated dates are kept only once.
        List<String> dates = new ArrayList<>();
        if (schedule == null) return dates;
        for (CarCheckupStationDateTime slot : schedule) {
            if (slot.getDate() != null && !dates.contains(slot.getDate())) dates.add(slot.getDate());
        }
        return dates;
    }

    /**
     * Free slots of one date, in server order.
     */
    public List<CarCheckupStationDateTime> getScheduleTimes(String date) {
        List<CarCheckupStationDateTime> times = new ArrayList<>();
        // A null schedule or a null date gives an empty list rather than null.
        if (schedule == null || date == null) return times;
        for (CarCheckupStationDateTime slot : schedule) {
            // equals is called on the argument, so slots with a null date never match and never
            // throw.
            if (date.equals(slot.getDate())) times.add(slot);
        }
        return times;
    }

    @Override
    public int hashCode() {
        // The hash folds the 64-bit id as in the other models, so it agrees with the id-only
        // equals.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CarCheckupStation that = (CarCheckupStation) o;

        return id == that.id;
    }
}
