/*
 * Gson model of a service station: location, a single phone string, a list of ResoPhone entries
 * and a working-hours string. Unlike the checkup station, it is not parcelled and keeps the
 * identity-based equals of Object.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;

/**
 * Car service station (STOA) a claim can be sent to.
 */
public class CarServiceStation {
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
     * Starts empty, so a response without CPHONE still gives a list.
     */
    @SerializedName("CPHONE")
    List<ResoPhone> phones = new ArrayList<>();

    @SerializedName("SGRAF")
    String workHours;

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

    public List<ResoPhone> getPhones() {
        return phones;
    }

    public String getWorkHours() {
        return workHours;
    }

    public int getOfficeMapPinResource() {
        // Every station uses the same pin drawable.
        return R.drawable.ic_map_pin;
    }
}
