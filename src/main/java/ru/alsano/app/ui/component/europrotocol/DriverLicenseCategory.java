/*
 * Bundles a license category with its display text and the Chip that represents it. The
 * constructor sets all three fields. Only the getters are public, but the fields can still be
 * reached from the same package.
 */
package ru.alsano.app.ui.component.europrotocol;

import com.google.android.material.chip.Chip;
import com.rsa.accident.osago.sdk.publicclasses.model.LicenseCategory;

public class DriverLicenseCategory {
    LicenseCategory category;
    String text;
    Chip chip;

    public DriverLicenseCategory(LicenseCategory category, String text, Chip chip) {
        this.category = category;
        this.text = text;
        this.chip = chip;
    }

    public LicenseCategory getCategory() {
        return category;
    }

    public String getText() {
        return text;
    }

    public Chip getChip() {
        return chip;
    }
}
