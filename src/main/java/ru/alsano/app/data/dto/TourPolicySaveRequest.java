/*
 * Carries the fields of a travel policy save request, sent to the server as JSON through Gson
 * under the upper-case keys on each field. The constructor takes all of its values positionally,
 * apart from a few fields it fixes itself. Getters and setters let callers read or change any
 * field afterwards. Nothing here validates values or converts formats. Dates, yes/no flags and
 * lists are passed as strings exactly as the caller built them, and sums and premiums as doubles.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

public class TourPolicySaveRequest {
	@SerializedName("SHOLDER")
	String holder;
	/**
	 * Dates are plain strings; their format is whatever the caller supplies, since nothing here
	 * parses them.
	 */
	@SerializedName("DHOLDER_BIRTHDAY")
	String holderBirthday;
	/**
	 * Always starts as an empty string; only setHolderPassport changes it.
	 */
	@SerializedName("SHOLDER_PASS")
	String holderPassport;
	@SerializedName("SEMAIL")
	String email;
	@SerializedName("SPHONE")
	String phone;
	/**
	 * Like holderPassport, fixed to an empty string by the constructor.
	 */
	@SerializedName("SHOLDER_ADDRESS")
	String holderAddress;
	@SerializedName("DFROM_DATE")
	String fromDate;
	@SerializedName("DTO_DATE")
	String toDate;
	/**
	 * Passed in separately from the dates; nothing here checks that it agrees with fromDate and
	 * toDate.
	 */
	@SerializedName("NDAY_COUNT")
	long dayCount;
	@SerializedName("IDCURRENCY")
	long idCurrency;
	@SerializedName("SINSLIST")
	String insList;
	/**
	 * Always 0 after construction; the constructor has no parameter for it, so setTerr is the only
	 * way to change it.
	 */
	@SerializedName("NTERR")
	long terr;
	@SerializedName("SCOUNTRY")
	String country;
	@SerializedName("SCONDITION")
	String condition;
	@SerializedName("SCATEGORY")
	String category;
	/**
	 * The med, ns and dgo groups each carry insured sum, franchise and premium; the bag group has
	 * no franchise field.
	 */
	@SerializedName("NMED_ISUM")
	double medISum;
	@SerializedName("NMED_FRANCHISE")
	double medFranchise;
	@SerializedName("NMED_PREMIUM")
	double medPremium;
	@SerializedName("NCOVID_LIVING")
	double covidLiving;
	@SerializedName("NNS_ISUM")
	double nsISum;
	@SerializedName("NNS_FRANCHISE")
	double nsFranchise;
	@SerializedName("NNS_PREMIUM")
	double nsPremium;
	@SerializedName("NDGO_ISUM")
	double dgoISum;
	@SerializedName("NDGO_FRANCHISE")
	double dgoFranchise;
	@SerializedName("NDGO_PREMIUM")
	double dgoPremium;
	@SerializedName("NBAG_ISUM")
	double bagISum;
	@SerializedName("NBAG_PREMIUM")
	double bagPremium;
	@SerializedName("NPHOLDER_PARTNER")
	long pholderPartner;
	@SerializedName("NSPORT")
	double sport;
	/**
	 * These and the following L-prefixed flags are strings, sent as given without conversion to
	 * booleans.
	 */
	@SerializedName("SACTIVE")
	String active;
	@SerializedName("SMANUAL_LABOR")
	String manualLabor;
	@SerializedName("LTERRORISM")
	String terrorism;
	@SerializedName("LPREGNANCY")
	String pregnancy;
	@SerializedName("LSUNBURNS")
	String sunburns;
	@SerializedName("LALCOHOL")
	String alcohol;
	@SerializedName("LCANCEL")
	String lCancel;
	@SerializedName("NCANCELSUM")
	long nCancelSum;
	@SerializedName("NLISTCOUNT")
	long nListCount;
	/**
	 * Set to an empty string by the constructor, separately from the singular condition field.
	 */
	@SerializedName("SCONDITIONS")
	String conditions;
	@SerializedName("IDCALC")
	long idCalc;
	/**
	 * The key is spelled LTRIPEXTENTION and the server sees exactly that spelling, so renaming the
	 * annotation value changes the JSON.
	 */
	@SerializedName("LTRIPEXTENTION")
	String lTripExtention;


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
	 * The getter and setter names keep the field's lower-case l prefix as it stands.
	 */
	public String getlCancel() {
		return lCancel;
	}

	public void setlCancel(String lCancel) {
		this.lCancel = lCancel;
	}

	public long getnCancelSum() {
		return nCancelSum;
	}

	public void setnCancelSum(long nCancelSum) {
		this.nCancelSum = nCancelSum;
	}

	public long getnListCount() {
		return nListCount;
	}

	public void setnListCount(long nListCount) {
		this.nListCount = nListCount;
	}

	public long getIdCalc() {
		return idCalc;
	}

	public void setIdCalc(long idCalc) {
		this.idCalc = idCalc;
	}

	/**
	 * Thirty-seven positional parameters, many of the same type, in an order that differs from the
	 * field declarations; swapping two String or double arguments compiles without error and sends
	 * wrong values. Passport, address and conditions are set to empty strings and terr to 0
	 * regardless of input, and promocode is left null.
	 */
	public TourPolicySaveRequest(String holder, String holderBirthday, String email, String phone, String fromDate, String toDate, long dayCount, long idCurrency, String insList, String country, String condition, String category, double medISum, double medFranchise, double medPremium, double covidLiving, double nsISum, double nsFranchise, double nsPremium, double dgoISum, double dgoFranchise, double dgoPremium, double bagISum, double bagPremium, double sport, String active, String manualLabor, String terrorism, String pregnancy, String sunburns, String alcohol, String lCancel, long nCancelSum, long nListCount, long idCalc, long pholderPartner, String lTripExtention) {
		this.holder = holder;
		this.holderBirthday = holderBirthday;
		this.holderPassport = "";
		this.email = email;
		this.phone = phone;
		this.holderAddress = "";
		this.fromDate = fromDate;
		this.toDate = toDate;
		this.dayCount = dayCount;
		this.idCurrency = idCurrency;
		this.insList = insList;
		// Overrides nothing passed in; terr has no constructor argument.
		this.terr = 0;
		this.country = country;
		this.condition = condition;
		this.category = category;
		this.medISum = medISum;
		this.medFranchise = medFranchise;
		this.medPremium = medPremium;
		this.covidLiving = covidLiving;
		this.nsISum = nsISum;
		this.nsFranchise = nsFranchise;
		this.nsPremium = nsPremium;
		this.dgoISum = dgoISum;
		this.dgoFranchise = dgoFranchise;
		this.dgoPremium = dgoPremium;
		this.bagISum = bagISum;
		this.bagPremium = bagPremium;
		this.pholderPartner = pholderPartner;
		this.sport = sport;
		this.active = active;
		this.manualLabor = manualLabor;
		this.terrorism = terrorism;
		this.pregnancy = pregnancy;
		this.sunburns = sunburns;
		this.alcohol = alcohol;
		this.lCancel = lCancel;
		this.nCancelSum = nCancelSum;
		this.nListCount = nListCount;
		// conditions, unlike condition, always starts empty.
		this.conditions = "";
		this.idCalc = idCalc;
		this.lTripExtention = lTripExtention;
	}

	public String getHolder() {
		return holder;
	}

	public void setHolder(String holder) {
		this.holder = holder;
	}

	public String getHolderBirthday() {
		return holderBirthday;
	}

	public void setHolderBirthday(String holderBirthday) {
		this.holderBirthday = holderBirthday;
	}

	public String getHolderPassport() {
		return holderPassport;
	}

	public void setHolderPassport(String holderPassport) {
		this.holderPassport = holderPassport;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getHolderAddress() {
		return holderAddress;
	}

	public void setHolderAddress(String holderAddress) {
		this.holderAddress = holderAddress;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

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

	/**
	 * Returns 0 unless setTerr was called after construction.
	 */
	public long getTerr() {
		return terr;
	}

	public void setTerr(long terr) {
		this.terr = terr;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public double getMedISum() {
		return medISum;
	}

	public void setMedISum(double medISum) {
		this.medISum = medISum;
	}

	public double getMedFranchise() {
		return medFranchise;
	}

	public void setMedFranchise(double medFranchise) {
		this.medFranchise = medFranchise;
	}

	public double getMedPremium() {
		return medPremium;
	}

	public void setMedPremium(double medPremium) {
		this.medPremium = medPremium;
	}

	public double getCovidLiving() {
		return covidLiving;
	}

	public void setCovidLiving(double covidLiving) {
		this.covidLiving = covidLiving;
	}

	public double getNsISum() {
		return nsISum;
	}

	public void setNsISum(double nsISum) {
		this.nsISum = nsISum;
	}

	public double getNsFranchise() {
		return nsFranchise;
	}

	public void setNsFranchise(double nsFranchise) {
		this.nsFranchise = nsFranchise;
	}

	public double getNsPremium() {
		return nsPremium;
	}

	public void setNsPremium(double nsPremium) {
		this.nsPremium = nsPremium;
	}

	public double getDgoISum() {
		return dgoISum;
	}

	public void setDgoISum(double dgoISum) {
		this.dgoISum = dgoISum;
	}

	public double getDgoFranchise() {
		return dgoFranchise;
	}

	public void setDgoFranchise(double dgoFranchise) {
		this.dgoFranchise = dgoFranchise;
	}

	public double getDgoPremium() {
		return dgoPremium;
	}

	public void setDgoPremium(double dgoPremium) {
		this.dgoPremium = dgoPremium;
	}

	public double getBagISum() {
		return bagISum;
	}

	public void setBagISum(double bagISum) {
		this.bagISum = bagISum;
	}

	public double getBagPremium() {
		return bagPremium;
	}

	public void setBagPremium(double bagPremium) {
		this.bagPremium = bagPremium;
	}

	public long getPholderPartner() {
		return pholderPartner;
	}

	public void setPholderPartner(long pholderPartner) {
		this.pholderPartner = pholderPartner;
	}

	public double getSport() {
		return sport;
	}

	public void setSport(double sport) {
		this.sport = sport;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public String getManualLabor() {
		return manualLabor;
	}

	public void setManualLabor(String manualLabor) {
		this.manualLabor = manualLabor;
	}

	/**
	 * Returns the empty string set by the constructor unless replaced with setConditions.
	 */
	public String getConditions() {
		return conditions;
	}

	public void setConditions(String conditions) {
		this.conditions = conditions;
	}

	/**
	 * Declared after the constructor and never assigned there, so it stays null unless
	 * setPromocode is called; with Gson's default settings a null field is left out of the JSON.
	 */
	@SerializedName("SPROMOCODE")
	String promocode;

	public String getPromocode() {
		return promocode;
	}

	/**
	 * Sets the only field that the constructor leaves unassigned.
	 */
	public void setPromocode(String promocode) {
		this.promocode = promocode;
	}
}
