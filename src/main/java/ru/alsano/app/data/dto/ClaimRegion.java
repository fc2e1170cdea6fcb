/*
 * Describes one region by code, name, sort order and time-zone string, filled by Gson from JSON or
 * converted from RFSubject values. Regions are equal when their codes match, and toString yields
 * the name. A stub entry for all regions can be built alongside real ones.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import ru.alsano.app.R;
import ru.alsano.app.core.App;

@Parcel
public class ClaimRegion {

    @SerializedName("SREGIONCODE")
    String code;

    @SerializedName("SREGIONNAME")
    String name;

    @SerializedName("NORDER")
    int order;

    @SerializedName("NTIMEZONE")
    String tz;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    @Override
    public int hashCode() {
        // Uses code alone, matching equals; a null code hashes to 0.
        return code != null ? code.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ClaimRegion region = (ClaimRegion) o;

        // Two regions with null codes are equal; name, order and tz are not compared.
        return (code != null ? code.equals(region.code) : region.code == null);

    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Builds a pseudo-region named from the all_regions string resource, with code "" and order 0.
     * App.getContext() must be available when this runs.
     */
    public static ClaimRegion createAllRegionsStub() {
        ClaimRegion allRegions = new ClaimRegion();
        allRegions.setName(App.getContext()
                .getString(R.string.all_regions));
        allRegions.setCode("");
        allRegions.setOrder(0);
        return allRegions;
    }

    public static List<ClaimRegion> fromRFSubjects(List<RFSubject> subjects) {
        List<ClaimRegion> list = new ArrayList<>();
        // subjects must not be null. An empty list gives an empty result, and the input order is
        // kept.
        for (RFSubject subject : subjects) list.add(ClaimRegion.fromRFSubject(subject));
        return list;
    }

    public static ClaimRegion fromRFSubject(RFSubject subject) {
        ClaimRegion region = new ClaimRegion();
        // Concatenating with "" turns the subject's id into its string form.
        region.setCode(subject.getId() + "");
        region.setName(subject.getName());
        region.setOrder(subject.getOrder());
        region.setTz(subject.getTz());
        return region;
    }

}
