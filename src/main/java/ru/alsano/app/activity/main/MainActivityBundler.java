package ru.alsano.app.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and parses MainActivity's intent arguments. The only argument is the force_open_profile
 * flag.
 */
public class MainActivityBundler {
	public static final String TAG = "MainActivityBundler";

	/**
	 * Entry point for MainActivity argument binding.
	 *
	 * @return Builder for MainActivity's arguments container.
	 */
	public static Builder build() {
		return new Builder();
	}

	/**
	 * Entry point for MainActivity argument parsing.
	 *
	 * @param from Bundle that contains MainActivity's arguments.
	 * @return Parser for MainActivity's arguments.
	 */
	public static Parser parse(final Bundle from) {
		return new Parser(from);
	}

	/**
	 * Entry point for MainActivity argument parsing.
	 *
	 * @param from Intent that contains MainActivity's arguments.
	 * @return Parser for MainActivity's arguments.
	 */
	public static Parser parse(final Intent from) {
		// A null intent gives a parser whose getters return the caller's defaults.
		if (from == null) return new Parser(null);
		return parse(from.getExtras());
	}

	/**
	 * No state is saved. A null bundle is replaced by an empty one.
	 */
	public static Bundle saveState(final MainActivity context, Bundle bundle) {
		if (bundle == null) bundle = new Bundle();

		return bundle;
	}

	public static void restoreState(final MainActivity context, final Bundle state) {
	}

	public interface Keys {
		String FORCE_OPEN_PROFILE = "force_open_profile";
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(final Bundle from) {
			bundle = from;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasForceOpenProfile() {
			return !isNull() && bundle.containsKey(Keys.FORCE_OPEN_PROFILE);
		}

		public boolean forceOpenProfile(final boolean or) {
			if (isNull()) return or;

			return bundle.getBoolean(Keys.FORCE_OPEN_PROFILE, or);
		}

		public void into(final MainActivity to) {
			// The field is overwritten only when the key is present, so an absent key keeps the
			// activity's current value.
			if (hasForceOpenProfile()) {
				to.forceOpenProfile = forceOpenProfile(to.forceOpenProfile);
			}
		}
	}

	public static class Builder {
		/**
		 * A boxed Boolean so that an unset value leaves the key out of the bundle.
		 */
		private Boolean forceOpenProfile;

		private Builder() {
		}

		public Builder forceOpenProfile(boolean forceOpenProfile) {
			this.forceOpenProfile = forceOpenProfile;
			return this;
		}

		public Bundle bundle() {
			final Bundle _bundle = new Bundle();

			if (forceOpenProfile != null) {
				_bundle.putBoolean(Keys.FORCE_OPEN_PROFILE, forceOpenProfile);
			}

			return _bundle;
		}

		public Intent intent(final Context context) {
			final Intent _intent = new Intent(context, MainActivity.class);
			_intent.putExtras(this.bundle());
			return _intent;
		}

		public void start(final Context context) {
			final Intent _intent = intent(context);

			context.startActivity(_intent);
		}
	}
}
