/*
 * Holds an insured object's name, sum, risks and franchise amount as strings, filled by Gson from
 * the SerializedName keys and parcelled by Parceler. Equality and hashing use amount,
 * franchiseAmount and name, so two objects that differ only in risks compare equal.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

import org.parceler.Parcel;

@Parcel
public class InsuredObject {
@Getter @Setter
    @SerializedName("SNAME")
    String name;

@Getter @Setter
    @SerializedName("CISUM")
    String amount;

@Getter @Setter
    @SerializedName("SRISKS")
    String risks;

@Getter @Setter
    @SerializedName("CFRANCH")
    String franchiseAmount;

    /**
     * Combines the same three fields as equals, in a running 31-based sum, so equal objects always
     * hash the same.
     */
    @Override
    public int hashCode() {
        int result = amount != null ? amount.hashCode() : 0;
        result = 31 * result + (franchiseAmount != null ? franchiseAmount.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    /**
     * A null field equals only a null field on the other object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InsuredObject that = (InsuredObject) o;

        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        if (franchiseAmount != null ? !franchiseAmount.equals(that.franchiseAmount) : that.franchiseAmount != null)
            return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }
}
