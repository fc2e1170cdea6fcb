/*
 * Gson fills id and name from ID and SNAME. toString returns name as is, so an item with no SNAME
 * gives null as its text.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

import ru.alsano.app.data.dto.med.MedResult;

/**
 * Kind of appointment (first visit, repeat visit ...) offered for a schedule slot.
 */
public class MedSwissReceptionType extends MedResult {
    @SerializedName("ID")
    long id;

    @SerializedName("SNAME")
    String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
