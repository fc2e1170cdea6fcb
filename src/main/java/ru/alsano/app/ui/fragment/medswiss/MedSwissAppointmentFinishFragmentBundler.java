/*
 * Argument helper for the appointment finish fragment, which takes no arguments. Keys is empty,
 * Builder creates the fragment with an empty Bundle, Parser's into() sets nothing, and saveState
 * and restoreState store and restore no state.
 */
package ru.alsano.app.ui.fragment.medswiss;

import android.os.Bundle;

public class MedSwissAppointmentFinishFragmentBundler {
	public static final String TAG = "MedSwissAppointmentFinishFragmentBundler";

	public interface Keys {
	}

	public static void restoreState(MedSwissAppointmentFinishFragment object, Bundle bundle) {
	}

	public static Bundle saveState(MedSwissAppointmentFinishFragment object, Bundle bundle) {
		// A null input is replaced by a fresh Bundle, so the result is never null.
		if (bundle == null) {
			bundle = new Bundle();
		}
		return bundle;
	}

	public static class Builder {
		private Builder() {
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			return bundle;
		}

		public MedSwissAppointmentFinishFragment create() {
			MedSwissAppointmentFinishFragment fragment = new MedSwissAppointmentFinishFragment();
			// An empty Bundle is still attached, so getArguments() on the new fragment returns
			// non-null.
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

		/**
		 * A Parser may wrap a null Bundle; this is the only check it offers.
		 */
		public boolean isNull() {
			return this.bundle == null;
		}

		public void into(MedSwissAppointmentFinishFragment object) {
		}
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

}
