/*
 * Holds one policy's amount due, balance, currency, due note and payment list, filled from JSON by
 * Gson through the SerializedName keys and passed between Android components by Parceler. Two
 * franchises count as equal when their policyNumber matches, whatever their amounts or payments.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.parceler.Parcel;

@Parcel
public class Franchise {
@Getter @Setter
    @SerializedName("DUETOPAY")
    double amountDue;

@Getter @Setter
    @SerializedName("CURRENCY")
    String currency;

@Getter @Setter
    @SerializedName("DUETOPAYNOTE")
    String dueNote;

@Getter @Setter
    @SerializedName("NBALANCE")
    double balance;

/**
 * Gson reads this field from either of the two keys.
 */
@Getter @Setter
    @SerializedName(value = "SPNUMBER", alternate = {"PNUMBER"})
    String policyNumber;

/**
 * New instances start with an empty list, but a parcel that carried a null list sets this to null.
 */
@Getter @Setter
    @SerializedName("FRLIST")
    List<FranchisePayment> payments = new ArrayList<>();

    /**
     * Compares only policyNumber, and two null numbers count as equal. hashCode uses the same
     * field, so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Franchise franchise = (Franchise) o;
        return policyNumber != null ? policyNumber.equals(franchise.policyNumber)
                : franchise.policyNumber == null;
    }

    @Override
    public int hashCode() {
        return policyNumber != null ? policyNumber.hashCode() : 0;
    }
}
