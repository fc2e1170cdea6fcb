/*
 * A changeable holder that pairs one or two description texts and up to two FirstBumpSchemeType
 * values with a checked flag and an ImageView; it does no logic, only getters and setters.
 */
package ru.alsano.app.ui.component.europrotocol;

import android.widget.ImageView;

import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType;

public class ImpactItem {
    private String description1;
    private String description2;
    private ImageView imageView;
    /**
     * Boxed Boolean, so it can hold null; a caller that unboxes a null value from getChecked gets
     * a NullPointerException.
     */
    private Boolean isChecked;
    private FirstBumpSchemeType sector;
    private FirstBumpSchemeType sectors;

    public ImpactItem(String description1, String description2, FirstBumpSchemeType sector, FirstBumpSchemeType sectors, Boolean isChecked, ImageView imageView) {
        this.description1 = description1;
        this.description2 = description2;
        this.sector = sector;
        this.sectors = sectors;
        this.isChecked = isChecked;
        this.imageView = imageView;
    }

    /**
     * Leaves description2 and sectors null, so their getters return null for items built this way.
     */
    public ImpactItem(String description1, FirstBumpSchemeType sector, Boolean isChecked, ImageView imageView) {
        this.description1 = description1;
        this.sector = sector;
        this.isChecked = isChecked;
        this.imageView = imageView;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public FirstBumpSchemeType getSector() {
        return sector;
    }

    public void setSector(FirstBumpSchemeType sector) {
        this.sector = sector;
    }

    public FirstBumpSchemeType getSectors() {
        return sectors;
    }

    public void setSectors(FirstBumpSchemeType sectors) {
        this.sectors = sectors;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
