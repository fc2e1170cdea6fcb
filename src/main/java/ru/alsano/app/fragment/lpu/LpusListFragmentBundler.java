/*
 * Moves policy id, risk id and facility type between a `Bundle` and `LpusListFragment`'s
 * package-private fields. `Builder` collects boxed values, and `bundle()` writes only those that
 * were set. `create()` attaches the result as the new fragment's arguments. `Parser` reads each
 * key back, and `into` copies only keys that are present, so absent ones leave the fragment's
 * defaults. `saveState` and `restoreState` touch no field, so only the arguments carry these
 * values.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import ru.alsano.app.activity.med.LpuType;

public class LpusListFragmentBundler {

    public static final String TAG = "LpusListFragmentBundler";

    public interface Keys {
        String POLICY_ID = "policy_id";
        String RISK_ID = "risk_id";
        String LPU_TYPE = "lpu_type";
    }

    public static Bundle saveState(LpusListFragment injectable, Bundle toSaveTo) {
        if (toSaveTo == null) {
            toSaveTo = new Bundle();
        }
        return toSaveTo;
    }

    public static void restoreState(LpusListFragment injectable, Bundle inState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle toParse) {
        return new Parser(toParse);
    }

    public static class Builder {

        /**
         * Boxed `Long` values let null mean "not set". An id explicitly set to 0 is still written,
         * while an id never set is left out of the bundle.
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
            Bundle toReturn = new Bundle();
            if (policyId != null) {
                toReturn.putLong(Keys.POLICY_ID, policyId);
            }
            if (riskId != null) {
                toReturn.putLong(Keys.RISK_ID, riskId);
            }
            if (lpuType != null) {
                // `putSerializable` accepts `LpuType` only because it is `Serializable`; the
                // parser reads it back with `getSerializable`.
                toReturn.putSerializable(Keys.LPU_TYPE, lpuType);
            }
            return toReturn;
        }

        public LpusListFragment create() {
            LpusListFragment fragment = new LpusListFragment();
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

        public boolean hasPolicyId() {
            return !isNull() && bundle.containsKey(Keys.POLICY_ID);
        }

        /**
         * Returns `defaultValue` when the bundle is null or the key is absent. For example, a
         * stored 42 gives 42; with the key missing, `into` passes the field's current 0 and gets 0
         * back.
         */
        public long policyId(long defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getLong(Keys.POLICY_ID, defaultValue);
        }

        public boolean hasRiskId() {
            return !isNull() && bundle.containsKey(Keys.RISK_ID);
        }

        public long riskId(long defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getLong(Keys.RISK_ID, defaultValue);
        }

        public boolean hasLpuType() {
            return !isNull() && bundle.containsKey(Keys.LPU_TYPE);
        }

        public LpuType lpuType() {
            if (hasLpuType()) {
                // Reached only when the key exists. The stored object goes through the library's
                // `Utils.silentCast`, together with the field name, the expected class name, null
                // and `TAG`.
                return Utils.silentCast("lpuType", bundle.getSerializable(Keys.LPU_TYPE), "ru.alsano.app.activity.med.LpuType", null, TAG);
            }
            return null;
        }

        /**
         * Each field changes only when its key is present, so a bundle holding just `policyId`
         * leaves `riskId` and `lpuType` as they were.
         */
        public void into(LpusListFragment injectable) {
            if (hasPolicyId()) {
                injectable.policyId = policyId(injectable.policyId);
            }
            if (hasRiskId()) {
                injectable.riskId = riskId(injectable.riskId);
            }
            if (hasLpuType()) {
                injectable.lpuType = lpuType();
            }
        }
    }
}
