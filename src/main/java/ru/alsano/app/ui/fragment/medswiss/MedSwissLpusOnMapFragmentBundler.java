/*
 * Argument helper for MedSwissLpusOnMapFragment that carries no values: Keys is empty, bundle()
 * always returns a new empty Bundle, create() attaches that Bundle to a new fragment, and
 * Parser.into() changes nothing.
 */
package ru.alsano.app.ui.fragment.medswiss;

import android.os.Bundle;

public class MedSwissLpusOnMapFragmentBundler {
	public static final String TAG = "MedSwissLpusOnMapFragmentBundler";

	public interface Keys {
	}

	/**
	 * Stores nothing; returns the given bundle, or a new empty one when it is null.
	 */
	public static Bundle saveState(MedSwissLpusOnMapFragment fragment, Bundle bundle) {
		if(bundle == null) bundle = new Bundle();

		return bundle;
	}

	public static void restoreState(MedSwissLpusOnMapFragment fragment, Bundle state) {
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static class Builder {
		private Builder() {
		}

		public Bundle bundle() {
			Bundle bundle_ = new Bundle();
			return bundle_;
		}

		public MedSwissLpusOnMapFragment create() {
			MedSwissLpusOnMapFragment fragment = new MedSwissLpusOnMapFragment();
			fragment.setArguments(bundle());
			return fragment;
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public void into(MedSwissLpusOnMapFragment fragment) {
		}
	}
}
