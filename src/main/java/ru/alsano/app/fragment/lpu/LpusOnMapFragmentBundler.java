/*
 * Generates and reads the argument Bundle for LpusOnMapFragment. Callers get a Builder from
 * build(), set any of policy id, risk id and LpuType, and then call create(), which attaches
 * bundle() as the fragment's arguments. On the other side, parse() wraps a Bundle in a Parser, and
 * into() copies each key that is present onto the fragment's fields. Both sides must use the same
 * three keys, which are also listed in Keys. saveState and restoreState move no fields.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import ru.alsano.app.activity.med.LpuType;

public class LpusOnMapFragmentBundler {

	public static final String TAG = LpusOnMapFragmentBundler.class.getSimpleName();

	public static void restoreState(LpusOnMapFragment instance, Bundle savedInstanceState) {
	}

	/**
	 * Returns the caller's bundle unchanged, or a new empty one when it is null, so callers always
	 * get a non-null Bundle.
	 */
	public static Bundle saveState(LpusOnMapFragment instance, Bundle savedInstanceState) {
		Bundle bundle;
		if (savedInstanceState == null) {
			bundle = new Bundle();
		} else {
			bundle = savedInstanceState;
		}
		return bundle;
	}

	public static class Builder {
		/**
		 * Boxed Long rather than long, so that null can mean "never set" and bundle() can leave
		 * the key out.
		 */
		private Long policyId;

		private Long riskId;

		private LpuType lpuType;

		private Builder() {
		}

		public Builder policyId(long policyId) {
			this.policyId = policyId;
			return this;
		}

		public Builder riskId(long riskId) {
			this.riskId = riskId;
			return this;
		}

		public Builder lpuType(LpuType lpuType) {
			this.lpuType = lpuType;
			return this;
		}

		public Bundle bundle() {
			Bundle result = new Bundle();
			// Only fields that were set are written, so a Parser reading this bundle will report
			// hasPolicyId() false for an unset id rather than reading 0.
			if (policyId != null) result.putLong("policy_id", policyId);
			if (riskId != null) result.putLong("risk_id", riskId);
			if (lpuType != null) result.putSerializable("lpu_type", lpuType);
			return result;
		}

		public LpusOnMapFragment create() {
			LpusOnMapFragment instance = new LpusOnMapFragment();
			instance.setArguments(bundle());
			return instance;
		}
	}

	public static Builder build() {
		return new Builder();
	}

	public static class Parser {
		private final Bundle extras;

		private Parser(Bundle extras) {
			this.extras = extras;
		}

		public boolean isNull() {
			return extras == null;
		}

		public boolean hasPolicyId() {
			return !isNull() && extras.containsKey("policy_id");
		}

		/**
		 * The default is returned both when the bundle is null and when the key is missing.
		 */
		public long policyId(long defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return extras.getLong("policy_id", defaultValue);
		}

		public boolean hasRiskId() {
			return !isNull() && extras.containsKey("risk_id");
		}

		public long riskId(long defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return extras.getLong("risk_id", defaultValue);
		}

		public boolean hasLpuType() {
			return !isNull() && extras.containsKey("lpu_type");
		}

		/**
		 * Returns null when the bundle or key is absent; otherwise the stored value goes through
		 * Utils.silentCast with null as its fallback.
		 */
		public LpuType lpuType() {
			if (hasLpuType()) {
				Object value = extras.getSerializable("lpu_type");
				return Utils.silentCast("lpuType", value, "ru.alsano.app.activity.med.LpuType", null, TAG);
			}
			return null;
		}

		/**
		 * Each field is written only if its key exists; the fragment's current value is passed as
		 * the default, so a fragment with policyId 5 and no "policy_id" key keeps 5.
		 */
		public void into(LpusOnMapFragment instance) {
			if (hasPolicyId()) instance.policyId = policyId(instance.policyId);
			if (hasRiskId()) instance.riskId = riskId(instance.riskId);
			if (hasLpuType()) instance.lpuType = lpuType();
		}
	}

	public static Parser parse(Bundle extras) {
		return new Parser(extras);
	}

	public interface Keys {
		String POLICY_ID = "policy_id";
		String RISK_ID = "risk_id";
		String LPU_TYPE = "lpu_type";
	}
}
