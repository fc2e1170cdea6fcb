/*
 * Holds one payment record: amount, currency, lpuName and lpuVisitDate, filled by Gson from the
 * SerializedName keys and parcelled by Parceler. Equality and hashing use all four fields, so two
 * records with the same values count as the same payment.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

import org.parceler.Parcel;

@Parcel
public class FranchisePayment {
@Getter @Setter
    @SerializedName("ACCRUAL_SUM")
    double amount;

@Getter @Setter
    @SerializedName("CURRENCY")
    String currency;

@Getter @Setter
    @SerializedName("SSHORTLPU_NAME")
    String lpuName;

@Getter @Setter
    @SerializedName("DVISIT")
    String lpuVisitDate;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FranchisePayment payment = (FranchisePayment) o;

        // Double.compare treats two NaN amounts as equal and 0.0 as different from -0.0, which
        // matches the doubleToLongBits step in hashCode.
        if (Double.compare(payment.amount, amount) != 0) return false;
        if (lpuName != null ? !lpuName.equals(payment.lpuName) : payment.lpuName != null)
            return false;
        if (lpuVisitDate != null ? !lpuVisitDate.equals(payment.lpuVisitDate) : payment.lpuVisitDate != null)
            return false;
        return currency != null ? currency.equals(payment.currency) : payment.currency == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = lpuName != null ? lpuName.hashCode() : 0;
        result = 31 * result + (lpuVisitDate != null ? lpuVisitDate.hashCode() : 0);
        temp = Double.doubleToLongBits(amount);
        // Folds the 64-bit amount into an int by XOR-ing its high and low halves. Each field is
        // then added after multiplying the running result by 31.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        return result;
    }
}
