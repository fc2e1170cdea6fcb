/*
 * Packs and unpacks this fragment's arguments. Builder puts the optional medModeType into a Bundle
 * under Keys.MED_MODE_TYPE, and create() attaches that Bundle as the new fragment's arguments.
 * Parser reads the Bundle back, and into() copies the value onto the fragment's field. saveState
 * and restoreState keep no fields.
 */
package ru.alsano.app.ui.fragment.medswiss;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import ru.alsano.app.activity.med.MedModeType;

public class MedLPUsFragmentBundler {
	public static final String TAG = "MedLPUsFragmentBundler";

	public interface Keys {
		String MED_MODE_TYPE = "med_mode_type";
	}

	public static void restoreState(MedLPUsFragment object, Bundle bundle) {
	}

	public static Bundle saveState(MedLPUsFragment object, Bundle bundle) {
		// A null input is replaced by a fresh Bundle, so callers always get a non-null result.
		if (bundle == null) {
			bundle = new Bundle();
		}
		return bundle;
	}

	public static class Builder {
		private MedModeType medModeType;

		private Builder() {
		}

		public Builder medModeType(MedModeType medModeType) {
			this.medModeType = medModeType;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// A null medModeType leaves the key out entirely, so a later parse reports
			// hasMedModeType() as false.
			if (this.medModeType != null) {
				bundle.putSerializable(Keys.MED_MODE_TYPE, this.medModeType);
			}
			return bundle;
		}

		public MedLPUsFragment create() {
			MedLPUsFragment fragment = new MedLPUsFragment();
			fragment.setArguments(bundle());
			return fragment;
		}
	}

	public static Builder build() {
		return new Builder();
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return this.bundle == null;
		}

		// region <medModeType>
		public boolean hasMedModeType() {
			// Safe on a null Bundle: isNull() short-circuits before containsKey is called.
			return !isNull() && this.bundle.containsKey(Keys.MED_MODE_TYPE);
		}

		public MedModeType medModeType() {
			if (hasMedModeType()) {
				return Utils.silentCast("medModeType", bundle.getSerializable(Keys.MED_MODE_TYPE), "ru.alsano.app.activity.med.MedModeType", null, TAG);
			} else return null;
		}
		// endregion </medModeType>

		public void into(MedLPUsFragment object) {
			// The field is written only when the key is present, so a missing key keeps the
			// fragment's current value.
			if (hasMedModeType()) {
				object.medModeType = medModeType();
			}
		}
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

}
