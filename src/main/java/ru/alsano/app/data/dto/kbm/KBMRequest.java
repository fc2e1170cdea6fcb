/*
 * Builds the body of a KBM query: a date and a driver list filled one at a time through addDriver.
 * The list is created empty in the constructor, so addDriver never meets null.
 */
package ru.alsano.app.data.dto.kbm;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class KBMRequest {
    @SerializedName("drivers")
    List<KBMDriver> drivers;
    @SerializedName("date")
    String date;

    public KBMRequest(String date) {
        drivers = new ArrayList<KBMDriver>();
        this.date = date;
    }

    public void addDriver (String name, String birthday, String licenseSer, String licenseNum) {
        drivers.add(new KBMDriver(name, birthday, licenseSer, licenseNum));
    }
}
