/*
 * Describes a car as received from JSON through Gson and passed between Android components through
 * Parceler, which rebuilds it field by field. getCarBrand and getCarModel derive brand and model
 * objects from the stored ids and source names. toString builds a two-line label from the model
 * and a localized registration-number caption. Equality and hashing look only at id.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import ru.alsano.app.R;
import ru.alsano.app.core.App;

@Parcel
public class Car {
	@SerializedName("SBRAND")
	String	brandSrc;

	@SerializedName("SMODEL")
	String	modelSrc;

	@SerializedName("REG_NUMBER")
	String	regNumber;

	@SerializedName("MODEL_ID")
	long	modelId;

	@SerializedName("BRAND_ID")
	long	brandId;
	
	@SerializedName("NEW_BRAND")
	long	newBrand;

	@SerializedName("MODEL")
	String	model;

	@SerializedName("VIN")
	String	vin;

	@SerializedName("ID")
	long	id;
	
	@SerializedName("CHASSIS")
	String chassis;

	/**
	 * Creates a new CarBrand on each call by copying brandId and brandSrc, so reassigning fields
	 * on the result does not change this Car.
	 */
	public CarBrand getCarBrand() {
		CarBrand br = new CarBrand();
		br.id = brandId;
		br.name = brandSrc;
		return br;
	}
	
	/**
	 * The model object also carries the brand id and name, so one result gives the model id, model
	 * name, brand id and brand name.
	 */
	public CarModel getCarModel() {
		CarModel md = new CarModel();
		md.id = modelId;
		md.name = modelSrc;
		md.brandId = brandId;
		md.brand = brandSrc;
		return md;
	}

	@Override
	public String toString() {
		// Resolves the caption resource through App.getContext() on every call, so that context
		// must be available. A null model or regNumber prints as the text null.
		return model + "\n" + App.getContext().getString(R.string.reg_num) + ": " + regNumber;
	}

	public String getChassis() {
		return chassis;
	}

	public void setChassis(String chassis) {
		this.chassis = chassis;
	}

	public long getBrandId() {
		return brandId;
	}

	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}

	public String getBrandSrc() {
		return brandSrc;
	}

	public void setBrandSrc(String mark) {
		this.brandSrc = mark;
	}

	public long getModelId() {
		return modelId;
	}

	public void setModelId(long model) {
		this.modelId = model;
	}

	public String getModelSrc() {
		return modelSrc;
	}

	public void setModelSrc(String model) {
		this.modelSrc = model;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getRegNumber() {
		return regNumber;
	}

	public void setRegNumber(String rn) {
		this.regNumber = rn;
	}

	public long getNewBrand() {
		return newBrand;
	}

	public void setNewBrand(long newBrand) {
		this.newBrand = newBrand;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int by XOR of its high and low halves, consistent with
		// equals comparing only id. For example, two Cars with id 5 and different VINs are equal
		// and share a hash.
		return (int) (id ^ (id >>> 32));
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;

		Car car = (Car) obj;

		if (id != car.id) return false;

		return true;
	}
}
