/*
 * Describes a region loaded from JSON via Gson that can be parcelled through
 * RFSubject$$Parcelable. Its identity is the id alone, and a subject with a null id, made by
 * createAllRegionsStub or by fromClaimRegion given null, stands for all regions.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import ru.alsano.app.R;
import ru.alsano.app.core.App;

@Parcel
public class RFSubject {

    @SerializedName("SNAME")
    String name;

    @SerializedName("ID")
    String id;

    @SerializedName("NORDER")
    int order;

    @SerializedName("NTIMEZONE")
    String tz;

    public static RFSubject createAllRegionsStub() {
        RFSubject subject = new RFSubject();
        subject.name = App.getContext().getString(R.string.all_regions);
        // A null id makes the stub equal to any other RFSubject with a null id and gives it hash
        // 0.
        subject.id = null;

        return subject;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }


    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {return order;}
    public void setOrder(int order) {this.order = order;}

    public String getTz() { return tz; }
    public void setTz(String tz) { this.tz = tz; }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        RFSubject rfSubject = (RFSubject) o;
        return id != null ? id.equals(rfSubject.id) : rfSubject.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Concatenation turns a null name into the text "null" instead of throwing.
        return "" + name;
    }

    public static RFSubject fromClaimRegion(ClaimRegion region) {
        if (region == null)
            return createAllRegionsStub();

        RFSubject result = new RFSubject();
        // ClaimRegion's code becomes the id, so equality with other subjects follows that code.
        result.setId(region.getCode());
        result.setName(region.getName());
        result.setOrder(region.getOrder());
        result.setTz(region.getTz());

        return result;
    }
}
