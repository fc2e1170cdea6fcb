/*
 * Holds the state of one travel insurance purchase in a single shared instance: country, currency,
 * policy type, dates, cover options, travelers, policy holder and the fetched tariffs. Setters
 * keep related fields consistent. Choosing a country may switch off the yearly policy and
 * publishes the country through LiveData, changing the policy type clears both dates, and each
 * date setter drops the other date when the span turns invalid. Currency lists are filtered by the
 * selected country's currency code. TourTariffs wraps the JSON rows of a tariff calculation and
 * walks a table of fields with a cursor so tariffs can be compared row by row.
 */
package ru.alsano.app.presentation.presenter.travel;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.alsano.app.data.dto.TourCancelSum;
import ru.alsano.app.data.dto.TourCountry;
import ru.alsano.app.data.dto.TourCurrency;
import ru.alsano.app.data.dto.TourYearDayCount;
import ru.alsano.app.util.FormattingUtil;

public class TravelInsuranceData {
    // In days.
    public static int MAX_DAY_COUNT = 89;
    public static int MAX_DAY_COUNT_TRIP_EXTENSION = 60;
    public static final long idPartnerTravel = 260624; //id происхождения для туристической страховки

    /**
     * Shared instance, created lazily by getInstance or replaced by newInstance.
     */
    private static TravelInsuranceData ourInstance = null;

    public static TravelInsuranceData getInstance() {
        if (ourInstance == null) {
            newInstance();
        }
        return ourInstance;
    }

    /**
     * Replaces the shared instance with a fresh one, so every earlier selection, traveler and
     * tariff is dropped for all callers of getInstance.
     */
    public static TravelInsuranceData newInstance() {
        ourInstance = new TravelInsuranceData();
        return ourInstance;
    }

    String promocode;

    public String getPromocode() {
        return promocode;
    }

    /**
     * Null becomes an empty string and surrounding spaces are trimmed, so "  ABC " is stored as
     * "ABC"; clearTariffs can still set the field to null.
     */
    public void setPromocode(String value) {
        if (value == null) value = "";
        promocode = value.trim();
    }

    private List<TourCountry> countries = null;

    public List<TourCountry> getCountries() {
        return countries;
    }

    public void setCountries(List<TourCountry> countries) {
        this.countries = countries;
    }

    private TourCountry country = null;

    public TourCountry getCountry() {
        return country;
    }

    /**
     * Storing a country whose isNoYearMult is true forces the yearly-period flag off. A null
     * country leaves that flag as it was, and the LiveData is updated in every case.
     */
    public void setCountry(TourCountry country) {
        this.country = country;
        if (country != null && country.isNoYearMult())
            setYearDate(false);
        setLiveDataCountry(country);
    }

    public String getCurrencyCode() {
        if (country == null) return null;
        return country.getCurrencyCode();
    }


    /**
     * MutableLiveData.setValue must run on the main thread, so setCountry inherits that
     * requirement.
     */
    public void setLiveDataCountry(TourCountry country) {
        liveDataCountry.setValue(country);
    }

    MutableLiveData<TourCountry> liveDataCountry = new MutableLiveData<TourCountry>();

    public LiveData<TourCountry> getLiveDataCountry() {
        return liveDataCountry;
    }

    private final String defType = "Собираюсь в поездку";
    /**
     * Fixed captions of the two policy types; index 1, the "already travelling" caption, is the
     * one that turns on trip extension.
     */
    private final List<String> types = Collections.unmodifiableList(
            new ArrayList<String>(Arrays.asList("Собираюсь в поездку", "Уже путешествую")));
    private String type = defType;
    private boolean tripExtension = false;

    public List<String> getPolicyTypes() {
        return types;
    }

    public void setDefaultPolicyType() {
        type = defType;
        setTripExtension(false);
    }

    /**
     * Only a value equal to the second caption enables trip extension; any other string, including
     * one not in the list, disables it while still being stored as the type.
     */
    public void setPolicyType(String value) {
        type = value;
        setTripExtension(types.get(1).equals(value));
    }

    public String getPolicyType() {
        return type;
    }

    public boolean getTripExtension() {
        return tripExtension;
    }

    /**
     * Dates are cleared only when the flag really changes, because a date range chosen for one
     * policy type does not carry over to the other. fromDate is cleared first, so calcDayCount is
     * already 0 when setToDate runs and no further clearing happens.
     */
    private void setTripExtension(boolean value) {
        if (tripExtension != value) {
            tripExtension = value;
            setFromDate(null);
            setToDate(null);
        }
    }

    private List<TourCurrency> currencies = null;

    public List<TourCurrency> getCurrenciesAll(){
        return currencies;
    }

    /**
     * Needs a selected country. Its currency string is a comma-separated list of ids, split with
     * surrounding spaces removed, so "1, 3" gives "1" and "3". Each currency from getCurrencies
     * whose id matches one of them is kept, in the order of that list. An id that appears twice in
     * the string adds the same currency twice.
     */
    public List<TourCurrency> getCurrenciesOfCountry(){
        List<TourCurrency> currencyList = new ArrayList<>();
        List<TourCurrency> currencyAll = getCurrencies();
        TourCountry tourCountry = getCountry();

        //меняем строку для getCurrencies() на лист
        List<String> currencyCountry = Arrays.asList(tourCountry.getCurrencies().split("\\s*,\\s*"));
        int s1, s2;
        for (s1 = 0; s1 < currencyAll.size(); s1++) {
            for (s2 = 0; s2 < currencyCountry.size(); s2++) {
                if (String.valueOf(currencyAll.get(s1).getId()).equals(currencyCountry.get(s2))) {
                    currencyList.add(currencyAll.get(s1));
                }
            } //end for
        }
        return currencyList;
    }

    public void setCurrencies(List<TourCurrency> value) {
        currencies = value;
    }

    /**
     * With no country code or no loaded list, the full list itself is returned. Otherwise a new
     * list holds only the currencies whose external code equals the country's code.
     */
    public List<TourCurrency> getCurrencies() {
        String code = getCurrencyCode();
        if (code == null || currencies == null) return currencies;
        List<TourCurrency> list = new ArrayList<>();
        for (TourCurrency item : currencies) {
            if (code.equals(item.getExtCode())) {
                list.add(item);
            }
        }
        return list;
    }

    private TourCurrency currency = null;

    /**
     * A stored currency whose external code no longer matches the current country's code is
     * discarded here on read, so a country change silently resets the selection.
     */
    public TourCurrency getCurrency() {
        String code = getCurrencyCode();
        if (currency != null && code != null && !code.equals(currency.getExtCode()))
            currency = null;
        return currency;
    }


    /**
     * Returns the first currency of the selected country with external code "RUR", or null when
     * none matches or the lists are missing.
     */
    public TourCurrency getCurrencyRuble(){
        if(getCurrencies() == null || getCountry().getCurrencies() == null) { return null; }
        for (TourCurrency curr : getCurrenciesOfCountry()) {
            if(curr.getExtCode().equals("RUR")){
                return curr;
            }
        }
        return null;
    }


    public void setCurrency(TourCurrency value) {
        currency = value;
    }

    private List<TourCancelSum> amounts = null;

    public List<TourCancelSum> getAmounts() {
        return amounts;
    }

    public void setAmounts(List<TourCancelSum> amounts) {
        this.amounts = amounts;
    }

    private TourCancelSum amount = null;

    public TourCancelSum getAmount() {
        return amount;
    }

    public void setAmount(TourCancelSum amount) {
        this.amount = amount;
    }

    /**
     * Parses the selected amount's sum text, so "1500" gives 1500.0. A text that is not a number
     * makes Double.parseDouble throw, and 0.0 means no amount is selected.
     */
    public double getAmountResult(){
        if(getAmount() != null) {
            return Double.parseDouble(getAmount().getSum());
        }
        return 0.0;
    }




    private Date fromDate = null;

    public Date getFromDate() {
        return fromDate;
    }

    /**
     * After storing, the span is checked. Negative (start after end) or longer than MAX_DAY_COUNT
     * days clears toDate. calcDayCount is 0 while either date is missing or the yearly flag is on,
     * so no clearing happens then.
     */
    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
        if (calcDayCount() < 0 || calcDayCount() > MAX_DAY_COUNT) toDate = null;
    }


    private Date toDate = null;
    public Date getToDate() {
        return toDate;
    }

    /**
     * Mirror of setFromDate: an invalid span clears fromDate instead, keeping the newly chosen end
     * date.
     */
    public void setToDate(Date toDate) {
        this.toDate = toDate;
        if (calcDayCount() < 0 || calcDayCount() > MAX_DAY_COUNT) fromDate = null;
    }

    //начало путешествия
    public long calcDayBeforeTravel(){
        // Both instants are converted to whole days since the epoch by truncating milliseconds, so
        // day boundaries fall at UTC midnight, not local midnight. A start in epoch day 105 seen
        // during day 100 gives 105 - 100 - 1 = 4, and 0 is returned when no start date is set.
        Date nowDate = Calendar.getInstance().getTime();
        if(fromDate == null) return 0;
        else{
            long days = TimeUnit.DAYS.convert(fromDate.getTime(), TimeUnit.MILLISECONDS)
                    - TimeUnit.DAYS.convert(nowDate.getTime(), TimeUnit.MILLISECONDS) - 1;

            return days;
        }
    }


    //дата выезда до даты прибытия
    public long calcDayCount() {
        // Inclusive count of days: a start in epoch day 100 and an end in day 102 give 102 - 100 +
        // 1 = 3. Yearly policies and missing dates give 0.
        if (yearDate || fromDate == null || toDate == null) return 0;

        return TimeUnit.DAYS.convert(toDate.getTime(), TimeUnit.MILLISECONDS) -
                TimeUnit.DAYS.convert(fromDate.getTime(), TimeUnit.MILLISECONDS) + 1;
    }

    private long dayCount = 0;

    public long getDayCount() {
        return dayCount;
    }

    /**
     * Clamps to the range 0 to calcDayCount(). With a 10-day trip, 15 is stored as 10 and -3 as 0.
     * Since the bound comes from the current dates, call this after the dates are set. While the
     * yearly flag is on or a date is missing, the result is always 0.
     */
    public long setDayCount(long value) {
        dayCount = Math.max(0, Math.min(value, calcDayCount()));
        return dayCount;
    }

    private boolean yearDate = false;

    //признак периода страхования год
    public boolean isYearDate() {
        return yearDate;
    }

    /**
     * Only sets the flag. Stored dates and dayCount are not recomputed, although calcDayCount
     * returns 0 while the flag is on.
     */
    public void setYearDate(boolean yearDate) {
        this.yearDate = yearDate;
    }

    private List<TourYearDayCount> yearDayCounts = null;

    public List<TourYearDayCount> getYearDayCounts() {
        return yearDayCounts;
    }

    public void setYearDayCounts(List<TourYearDayCount> yearDayCounts) {
        this.yearDayCounts = yearDayCounts;
    }

    private TourYearDayCount yearDayCount = null;

    public TourYearDayCount getYearDayCount() {
        return yearDayCount;
    }

    public void setYearDayCount(TourYearDayCount yearDayCount) {
        this.yearDayCount = yearDayCount;
    }

    /**
     * Needs fromDate set. The result is one year after fromDate minus one day in the default
     * calendar and time zone, so a start on the 10th of a month ends on the 9th of that month next
     * year.
     */
    public Date getYearToDate() {
        Calendar c = Calendar.getInstance();
        c.setTime(fromDate);
        c.add(Calendar.YEAR, 1);
        c.add(Calendar.DATE, -1);
        return c.getTime();
    }

    private boolean extrimWork = false;

    public boolean isExtrimWork() {
        return extrimWork;
    }

    public void setExtrimWork(boolean extrimWork) {
        this.extrimWork = extrimWork;
    }

    private boolean alcohol = false;

    public boolean isAlcohol() {
        return alcohol;
    }

    public void setAlcohol(boolean alcohol) {
        this.alcohol = alcohol;
    }

    private boolean cancel = false;

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    private boolean pregnancy = false;

    public boolean isPregnancy() {
        return pregnancy;
    }

    public void setPregnancy(boolean pregnancy) {
        this.pregnancy = pregnancy;
    }

    private boolean sunburn = false;

    public boolean isSunburn() {
        return sunburn;
    }

    public void setSunburn(boolean sunburn) {
        this.sunburn = sunburn;
    }

    /**
     * Terrorism cover starts enabled, unlike the other options, which start disabled.
     */
    private boolean terrorism = true;

    public boolean isTerrorism() {
        return terrorism;
    }

    public void setTerrorism(boolean terrorism) {
        this.terrorism = terrorism;
    }

    /**
     * Final and never null; travelers are added through addTraveler or by changing the returned
     * list directly.
     */
    private final List<TourTraveler> travelers = new ArrayList<>();

    public List<TourTraveler> getTravelers() {
        return travelers;
    }

    /**
     * Joins each traveler's toString with "; ", so two travelers give "A; B" and an empty list
     * gives "".
     */
    public String getTravelersList() {
        if (travelers == null) return "";
        StringBuilder sb = new StringBuilder();
        for (TourTraveler traveler : travelers) {
            if (sb.length() > 0) sb.append("; ");
            sb.append(traveler.toString());
        }
        return sb.toString();
    }

    /**
     * Appends without checking for duplicates and returns the new object so the caller can keep a
     * reference to it.
     */
    public TourTraveler addTraveler(Date birthday, String firstName, String secondName, String passportNum) {
        TourTraveler traveler = new TourTraveler(birthday, firstName, secondName, passportNum);
        travelers.add(traveler);
        return traveler;
    }

    /**
     * True only when every traveler has a birthday and non-empty first name, second name and
     * passport number; an empty list passes.
     */
    public boolean checkTravelers() {
        for (TourTraveler traveler : travelers) {
            if (traveler.birthday == null
                    || TextUtils.isEmpty(traveler.firstName)
                    || TextUtils.isEmpty(traveler.secondName)
                    || TextUtils.isEmpty(traveler.passportNum)) return false;
        }
        return true;
    }

    /**
     * Drops the calculated tariffs and sets the promocode to null rather than ""; the chosen
     * tariff index in tourTariff is left as it was.
     */
    public void clearTariffs(){
        tourTariffs = null;
        promocode = null;
    }

    private TourTariffs tourTariffs;
    public TourTariffs getTourTariffs() { return tourTariffs; }
    /**
     * Requires a selected currency: its external code is captured here as the currency label for
     * every amount in the new tariff set.
     */
    public void setTourTariffs(List<JsonObject> value) {
        tourTariffs = new TourTariffs(value, currency.getExtCode());
    }

    /**
     * Position of the chosen tariff in the TourTariffs rows; -1 until one is chosen.
     */
    private int tourTariff = -1;
    public int getTourTariff() { return tourTariff; }
    public void setTourTariff(int value) {
        tourTariff = value;
    }

    /**
     * Each JsonObject is one tariff, and the static fields table lists the rows to compare. The
     * cursor index walks that table in steps of five, and the int index parameter of the accessors
     * picks the tariff. The cursor starts at -1, so first() must run before any row accessor. The
     * usual loop is first(), then while hasNext() read the row and call next().
     */
    public static class TourTariffs {
        private static final String FLAG_LOGICAL = "LOGICAL";
        private static final String FLAG_CURRENCY = "CURRENCY";
        public static final String FLAG_ATTR_BOLD = "|B|";

        private static final String FIELD_NAME = "NAME";
        private static final String FIELD_PRICE = "TOTAL_PREMIUM_RUR";
        private static final String FIELD_PRICE_FULL = "TOTAL_PREMIUM_RUR_FULL";
        private static final String FIELD_ERROR = "OUTERROR";
        private static final String FIELD_COLOR = "STYPE";

        /**
         * Fallback colors handed out in order to style names that colorMap does not know.
         */
        private static final int[] colorValues = new int[]{0xFF000080, 0xFF808000, 0xFF008080, 0xFF800080, 0xFF0000FF,
                0xFF00FF00, 0xFF00FFFF, 0xFF800000, 0xFFFF0000};
        private int colorIndex = 0;
        /**
         * Per-instance map from upper-case style name to color, so a style keeps the same color
         * for every tariff of one set.
         */
        private final ArrayMap<String, Integer> colorMap;


        // Groups of five: field key, caption, child flag, value type, display attribute.
        private static final String[] fields = new String[]{

                "MED_FRANCHISE", "Безусловная франшиза по каждому страховому случаю", null, FLAG_CURRENCY, "|B|",
                "MED_ISUM", "Страховая сумма", null, FLAG_CURRENCY, null,
                "LMED_COST", "Медицинские расходы", null, FLAG_LOGICAL, null,
                "NAMB_COST", "Расходы на амбулаторное \nи стационарное лечение", "1", FLAG_CURRENCY, null,
                "NDENTAL_COST", "Стоматологическая помощь", "1", FLAG_CURRENCY, null,
                "NCHRONIC_COST", "Медицинские расходы при обострении хронического заболевания", "1", FLAG_CURRENCY, null,
                "LMED_TRANSPORT", "Медико-транспортная помощь", null, FLAG_LOGICAL, null,
                "LMED_EVAC", "Медицинская эвакуация", "1", FLAG_LOGICAL, null,
                "LMED_REPAT", "Медицинская репатриация", "1", FLAG_LOGICAL, null,
                "LTRANSPORT", "Транспортировка в стране временного пребывания", "1", FLAG_LOGICAL, null,
                "LDEAD_REPATR", "Посмертная репатриация", "1", FLAG_LOGICAL, null,
                "NCONTACT_SERVICE", "Связь с сервисным центром", null, FLAG_CURRENCY, null,
                "LRETURN_INS", "Возвращение застрахованного в страну постоянного проживания", null, FLAG_LOGICAL, null,
                "LVISIT_RELAT", "Визит родственника застрахованного", null, FLAG_LOGICAL, null,
                "LRETURN_CHILD", "Возвращение несовершеннолетнего ребенка", null, FLAG_LOGICAL, null,
                "LPARENTS_HOSP", "Пребывание в стационаре одного из родителей, если возраст ребенка до 3 лет", null, FLAG_LOGICAL, null,
                "LEARLY_RETURN", "Досрочное возвращение застрахованного \nв страну постоянного проживания", null, FLAG_LOGICAL, null,
                "COVID_LIVING", "Расходы на проживание в период карантина", null, FLAG_CURRENCY, null,
                "LADD_COSTS","Дополнительные расходы", null, FLAG_LOGICAL, null,
                "NS_ISUM", "Страхование от несчастного случая", null, FLAG_CURRENCY, null,
                "BAG_ISUM","Страхование багажа", null, FLAG_CURRENCY, null,
                "DGO_ISUM","Гражданская ответственность", null, FLAG_CURRENCY, null,
                "CANCEL_ISUM_ALL","Отмена поездки", null, FLAG_CURRENCY, null
        };

        private final List<JsonObject> tariffs;
        private final String currency;
        private int index = -1;


        /**
         * The currency code is upper-cased once here and used when formatting every currency row.
         * The five named styles are preloaded with fixed colors.
         */
        public TourTariffs(List<JsonObject> value, String curr) {
            colorMap = new ArrayMap<String, Integer>();
            tariffs = value;
            currency = curr.toUpperCase();
            colorMap.put("GREEN", 0xFF4EA549);
            colorMap.put("BLUE", 0xFF0292E3);
            colorMap.put("ORANGE", 0xFFF0B446);
            colorMap.put("PURPLE", 0xFF8473DE);
            colorMap.put("RED", 0xFFF54F2A);
        }


        /**
         * Returns the first non-empty OUTERROR value across the rows, or null when the list is
         * null or no row carries one.
         */
        public static String getError(List<JsonObject> tariffs) {
            if(tariffs != null){
                for (int i  = 0; i < tariffs.size(); i++) {
                    if (tariffs.get(i).has(FIELD_ERROR)) {
                        String line = tariffs.get(i).get(FIELD_ERROR).getAsString();
                        if (!TextUtils.isEmpty(line)) { return line; }
                    }
                }
            }
            return null;
        }



        public String getError() {
            return getError(tariffs);
        }

        public int getRecCount() {
            return tariffs.size();
        }

        public String getTitle(int index) {
            return tariffs.get(index).has(FIELD_NAME)
                    ? tariffs.get(index).get(FIELD_NAME).getAsString()
                    : "";
        }

        /**
         * Raw premium for sorting or calculation; 0 when the field is missing, while getPrice
         * returns "" in that case.
         */
        public double getPriceValue(int index) {
            return tariffs.get(index).has(FIELD_PRICE)
                    ? tariffs.get(index).get(FIELD_PRICE).getAsDouble()
                    : 0;
        }

        public String getPrice(int index) {
            return tariffs.get(index).has(FIELD_PRICE)
                    ? FormattingUtil.formatAmount(tariffs.get(index).get(FIELD_PRICE).getAsDouble())
                    : "";
        }


        public String getPriceBase(int index) {
            return tariffs.get(index).has(FIELD_PRICE_FULL)
                    ? FormattingUtil.formatAmount(tariffs.get(index).get(FIELD_PRICE_FULL).getAsDouble())
                    : "";
        }

        /**
         * STYPE is matched case-insensitively by upper-casing. A missing or empty style gets a
         * fixed default color. An unseen style takes the next value from colorValues and is
         * remembered, so the first new style gets the first fallback color and keeps it on later
         * calls.
         */
        public int getColor(int index) {
            String style = tariffs.get(index).has(FIELD_COLOR)
                    ? tariffs.get(index).get(FIELD_COLOR).getAsString()
                    : null;
            if (TextUtils.isEmpty(style)) return 0xFF808080;
            style = style.toUpperCase();
            if (!colorMap.containsKey(style)) {
                colorMap.put(style, colorValues[colorIndex++]);
            }
            return colorMap.get(style);
        }


        /**
         * Compares each tariff's raw text for the current row with the first tariff's, using the
         * null-safe TextUtils.equals. A set of one tariff always counts as one value.
         */
        public boolean isOneValue() {
            String value = getString(0);
            for (int i = 1; i < tariffs.size(); i++)
                if (!TextUtils.equals(value, getString(i))) return false;
            return true;
        }

        public String getString(int index) {
            return getString(index, fields[this.index]);
        }

        public enum FieldType { Unknown, Logical, Currency };

        /**
         * Reads the value-type slot (offset 3) of the current row.
         */
        public FieldType getFieldType() {
            String flag=fields[this.index + 3];
            switch (flag) {
                case FLAG_LOGICAL:
                    return FieldType.Logical;
                case FLAG_CURRENCY:
                    return  FieldType.Currency;
                default:
                    return FieldType.Unknown;
            }
        }

        /**
         * Any failure, such as a missing key or a value Gson cannot read as a boolean, yields
         * false.
         */
        public Boolean getBoolean(int index){
            try{
                return tariffs.get(index).get(fields[this.index]).getAsBoolean();
            }
            catch (Exception ignore){
                return false;
            }

        }

        /**
         * Missing or zero values give "". When truncating to long loses a fraction, the amount is
         * formatted with decimals: 1500.5 gives 1500 < 1500.5 and uses formatAmount, while 2000.0
         * uses formatAmountInt. Any exception while reading also gives "".
         */
        public String getCurrency (int index) {
            try {
                if (!tariffs.get(index).has(fields[this.index])) return "";
                double value = tariffs.get(index).get(fields[this.index]).getAsDouble();
                if (value == 0) return "";
                if (tariffs.get(index).get(fields[this.index]).getAsLong() < value){
                    return FormattingUtil.formatAmount(tariffs.get(index).get(fields[this.index]).getAsDouble(), currency);
                }else{
                    return FormattingUtil.formatAmountInt(tariffs.get(index).get(fields[this.index]).getAsLong(), currency);
                }
            } catch (Exception ignore) {
                return "";
            }
        }

        /**
         * A row is hidden only when all tariffs hold the same raw value and that value means
         * nothing: false for a logical row, an empty formatted amount for a currency row, or any
         * value for an unknown type. When tariffs differ, for example "true" and "false", the row
         * is kept unless its type is unknown.
         */
        public boolean isEmpty(){
            FieldType fieldType = getFieldType();
            final boolean oneValue = isOneValue();
            boolean res;
            if(oneValue){
               switch (getFieldType()) {
                case Logical:
                    res = !getBoolean(0);
                    break;
                case Currency:
                    res = getCurrency(0).isEmpty();
                    break;
                default:
                    res = true;
                }
            } else{
                res = fieldType == FieldType.Unknown;
            }
            return res;
        }

        /**
         * Caption slot (offset 1) of the current row.
         */
        public String getName(){
            return fields[this.index + 1];
        }

        /**
         * Any non-null child slot (offset 2) marks a sub-row of the preceding group, as "1" does
         * for the cover items under medical expenses.
         */
        public Boolean isChild(){
            return fields[this.index + 2] != null;
        }

        /**
         * Display attribute slot (offset 4), such as FLAG_ATTR_BOLD, or "" when the row has none.
         */
        public String getAttr(){
            return fields[this.index + 4] == null ? "" : fields[this.index + 4];
        }

        public void first() {
            index = 0;
        }

        public void next() {
            index += 5;
        }

        /**
         * The table holds 23 rows of five slots, so the cursor passes 0, 5, ... 110 and stops at
         * 115.
         */
        public boolean hasNext() {
            return index < fields.length;
        }

        /**
         * These typed readers return "" or 0 when the tariff lacks the field, instead of failing
         * on a missing key.
         */
        public String getString(int index, String fieldName) {
            return tariffs.get(index).has(fieldName)
                    ? tariffs.get(index).get(fieldName).getAsString()
                    : "";
        }

        public double getDouble(int index, String fieldName) {
            return tariffs.get(index).has(fieldName)
                    ? tariffs.get(index).get(fieldName).getAsDouble()
                    : 0;
        }

        public long getLong(int index, String fieldName) {
            return tariffs.get(index).has(fieldName)
                    ? tariffs.get(index).get(fieldName).getAsLong()
                    : 0;
        }
    }




    private TourInsurant insurant = null;

    public TourInsurant getInsurant() {
        return insurant;
    }

    public void setInsurant(TourInsurant insurant) {
        this.insurant = insurant;
    }

    /**
     * Holds the policy holder's details, set once through the constructor and exposed only through
     * getters.
     */
    public static class TourInsurant {
        private Date birthday;
        private String firstName;
        private String secondName;
        private String email;
        private String phone;

        public TourInsurant(Date birthday, String firstName, String secondName, String email, String phone) {
            this.birthday = birthday;
            this.firstName = firstName;
            this.secondName = secondName;
            this.email = email;
            this.phone = phone;
        }

        public Date getBirthday() {
            return birthday;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getSecondName() {
            return secondName;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }
    }



    /**
     * The checkTravelers method of the outer class reads these private fields directly, which Java
     * allows for nested classes.
     */
    public static class TourTraveler {
        private Date birthday;
        private String firstName;
        private String secondName;
        private String passportNum;

        public TourTraveler(Date birthday, String firstName, String secondName, String passportNum) {
            this.birthday = birthday;
            this.firstName = firstName;
            this.secondName = secondName;
            this.passportNum = passportNum;
        }

        /**
         * Passes this traveler's birthday and the given date to FormattingUtil.calcYears.
         */
        public int getYear(Date toDate) {
            return FormattingUtil.calcYears(birthday, toDate);
        }


        public Date getBirthday() {
            return birthday;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getSecondName() {
            return secondName;
        }

        public String getPassportNum() {
            return passportNum;
        }

        @Override
        public String toString() {
            // Gives "second first, formatted birthday, passport"; string concatenation writes a
            // null name or passport as "null".
            return secondName + " " + firstName + ", "
                    + FormattingUtil.formatDate(birthday) + ", "
                    + passportNum;
        }
    }
}
