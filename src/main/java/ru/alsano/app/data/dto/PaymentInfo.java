/*
 * Carries a payment link and a free-text description read from JSON via Gson; equals and hashCode
 * both look only at paymentUrl, so two instances with the same URL, or both with none, are equal
 * whatever their info says.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

public class PaymentInfo {

    /**
     *  ссылка на оплату
     */
    @SerializedName("URL")
    String paymentUrl;

    /**
     * общая информация о платеже
     */
    @SerializedName("SINFO")
    String info;

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    @Override
    public int hashCode() {
        return paymentUrl != null ? paymentUrl.hashCode() : 0;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        PaymentInfo that = (PaymentInfo) o;
        return paymentUrl != null ? paymentUrl.equals(that.paymentUrl) : that.paymentUrl == null;
    }
}
