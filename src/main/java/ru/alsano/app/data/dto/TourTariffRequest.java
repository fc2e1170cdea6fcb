/*
 * Carries the parameters of a tour tariff request as a Gson-mapped object. Each field's
 * @SerializedName gives the JSON key it is read from or written under, so renaming a Java field is
 * harmless, but changing an annotation changes the wire format. The constructor fills the trip
 * dates, day count, currency, programme list, country, risk flags, trip cancellation, list count
 * and trip extension. promocode and nCancelSum are left to their setters. Flags are kept as
 * strings and passed through unchanged, so callers must supply the values the server expects.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Запрос тарифа
 */
public class TourTariffRequest {

    /**
     * Arguments are assigned one-to-one by position. Swapping two adjacent String arguments, such
     * as labor and condition, still compiles but sends each value under the other key. promocode
     * stays null and nCancelSum stays 0.0 until setPromocode or setnCancelSum is called after
     * construction.
     */
    public TourTariffRequest(String from, String to, long dayCount, long idCurrency, String insList, String country, String active, String labor, String condition, String terrorism , String pregnancy , String sunburns, String alcohol, String lCancel, long nListCount, String lTripExtention) {
        this.from = from;
        this.to = to;
        this.dayCount = dayCount;
        this.idCurrency = idCurrency;
        this.insList = insList;
        this.country = country;
        this.active = active;
        this.labor = labor;
        this.condition = condition;

        // The four risk flags are assigned in the same order as their parameters, and each has a
        // getter and setter placed right after the constructor.
        this.terrorism = terrorism;
        this.pregnancy = pregnancy;
        this.sunburns = sunburns;
        this.alcohol = alcohol;

        // The cancellation flag is taken here, but its companion sum nCancelSum is not a
        // constructor argument and keeps 0.0 unless set separately.
        this.lCancel = lCancel;
        this.nListCount = nListCount;

        // This constructor is where lTripExtention is assigned, and the class gives it no
        // accessor, so its value stays as constructed unless same-package code writes the field
        // directly.
        this.lTripExtention = lTripExtention;
    }

    public String getTerrorism() {
        return terrorism;
    }

    public void setTerrorism(String terrorism) {
        this.terrorism = terrorism;
    }

    public String getPregnancy() {
        return pregnancy;
    }

    public void setPregnancy(String pregnancy) {
        this.pregnancy = pregnancy;
    }

    public String getSunburns() {
        return sunburns;
    }

    public void setSunburns(String sunburns) {
        this.sunburns = sunburns;
    }

    public String getAlcohol() {
        return alcohol;
    }

    public void setAlcohol(String alcohol) {
        this.alcohol = alcohol;
    }

    /**
     * промо-код
     */
    @SerializedName("SPROMOCODE")
    String promocode;
    /**
     *  дата начала периода поездки
     */
    @SerializedName("DFROM")
    String from;
    /**
     * дата окончания периода поездки
     */
    @SerializedName("DTO")
    String to;
    /**
     * количество дней поездки
     */
    @SerializedName("NDAYCOUNT")
    long dayCount;
    /**
     * ID валюты
     */
    @SerializedName("IDCURRENCY")
    long idCurrency;
    /**
     * ID программ страхования
     */
    @SerializedName("SINSLIST")
    String insList;
    /**
     * ID страны
     */
    @SerializedName("SCOUNTRY")
    String country;

    /**
     * признак «Активный вид спорта»
     */
    @SerializedName("LACTIVE")
    String active;


    /**
     * признак «Ручной труд»
     */
    @SerializedName("LMANUALLABOR")
    String labor;

    /**
     * признак «Хрон. Заболевания»
     */
    @SerializedName("SCONDITION")
    String condition;

    /**
     * 	признак «Терроризм»
     */
    @SerializedName("LTERRORISM")
    String terrorism;

    /**
     * признак «Беременность»
     */
    @SerializedName("LPREGNANCY")
    String pregnancy;

    /**
     * признак «Солнечные ожоги»
     */
    @SerializedName("LSUNBURNS")
    String sunburns;

    /**
     * признак «Алкоголь»
     */
    @SerializedName("LALCOHOL")
    String alcohol;
    /**
     * признак «Отмена поездки»
     */
    @SerializedName("LCANCEL")
    String lCancel;

    /**
     * Сумма по риску «Отмена поездки»
     */
    @SerializedName("NCANCELSUM")
    double nCancelSum;

    /**
     * Максимальное кол-во листов страхования, при покупке полиса
     */
    @SerializedName("NLISTCOUNT")
    long nListCount;

    /**
     * Продлять поездку
     */

    @SerializedName("LTRIPEXTENTION")
    String lTripExtention;
    /**
     * promocode is null after construction. Gson leaves null fields out of its JSON output by
     * default, so the SPROMOCODE key is absent unless setPromocode stored a value.
     */
    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * dayCount is stored independently of from and to, and nothing here checks that it matches the
     * span between the two dates.
     */
    public long getDayCount() {
        return dayCount;
    }

    public void setDayCount(long dayCount) {
        this.dayCount = dayCount;
    }

    public long getIdCurrency() {
        return idCurrency;
    }

    public void setIdCurrency(long idCurrency) {
        this.idCurrency = idCurrency;
    }

    public String getInsList() {
        return insList;
    }

    public void setInsList(String insList) {
        this.insList = insList;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getLabor() {
        return labor;
    }

    public void setLabor(String labor) {
        this.labor = labor;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getlCancel() {
        return lCancel;
    }

    public void setlCancel(String lCancel) {
        this.lCancel = lCancel;
    }

    /**
     * Being a primitive, nCancelSum is never null, so Gson writes NCANCELSUM as 0.0 even when no
     * sum was set.
     */
    public double getnCancelSum() {
        return nCancelSum;
    }

    public void setnCancelSum(double nCancelSum) {
        this.nCancelSum = nCancelSum;
    }

    /**
     * Stored exactly as given with no range check, so zero or negative counts pass straight into
     * the request.
     */
    public long getnListCount() {
        return nListCount;
    }

    public void setnListCount(long nListCount) {
        this.nListCount = nListCount;
    }
}
