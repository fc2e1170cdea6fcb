/*
 * Pairs a drawable and a sector string with a vehicle type and a checked flag. It carries no Gson
 * or Parceler annotations, so it is built in code rather than parsed or parceled. The flag starts
 * false and changes only through setChecked.
 */
package ru.alsano.app.data.dto;

import android.graphics.drawable.Drawable;

public class CheckedScheme {

	private Drawable	strikeImage;
	private int			vehicleType;
	private String		strikeSector;

	/**
	 * Boxed Boolean, so setChecked accepts null. isChecked then returns null, which throws if it
	 * is unboxed in a boolean condition.
	 */
	private Boolean		isChecked	= false;

	public CheckedScheme(int vehicleType, Drawable stckrImg, String strikeSector) {
		this.vehicleType = vehicleType;
		this.strikeImage = stckrImg;
		this.strikeSector = strikeSector;
	}

	public int getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(int vehicleType) {
		this.vehicleType = vehicleType;
	}

	public Drawable getStrikeImage() {
		return strikeImage;
	}

	public void setStrikeImage(Drawable strikeImage) {
		this.strikeImage = strikeImage;
	}

	public String getStrikeSector() {
		return strikeSector;
	}

	public void setStrikeSector(String strikeSector) {
		this.strikeSector = strikeSector;
	}

	public Boolean isChecked() {
		return isChecked;
	}

	public void setChecked(Boolean isChecked) {
		this.isChecked = isChecked;
	}

}
