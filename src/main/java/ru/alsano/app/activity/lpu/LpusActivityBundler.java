/*
 * Packs and unpacks the launch arguments of LpusActivity through an Android Bundle. Builder
 * collects optional values, writes only the ones that were set under the Keys names, and wraps
 * them in an explicit Intent that can start the activity. Parser reads the same keys back from an
 * Intent's extras or a Bundle, and into copies the values it finds onto the activity's fields.
 * MedSpecialist goes through the shared ParcelerSerializer, LpuType is stored as a Serializable,
 * and the ids and flag are stored as primitives, so writer and reader must agree on the form used
 * for each key.
 */
package ru.alsano.app.activity.lpu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;
import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.activity.med.LpuType;
import ru.alsano.app.data.dto.med.MedSpecialist;

public class LpusActivityBundler {
    public static final String TAG = "LpusActivityBundler";

    /**
     * One instance is shared by Builder.bundle and Parser.medSpecialist, so MedSpecialist is
     * written and read back by the same mechanism.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    /**
     * Adds nothing to the bundle: it returns the given bundle, or a new empty one when null is
     * passed, so callers never get null.
     */
    public static Bundle saveState(LpusActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(LpusActivity target, Bundle bundle) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over null, whose has methods return false and whose getters
     * return their defaults or null, instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    @SuppressWarnings("WeakerAccess")
    public interface Keys {
        String POLICY_ID = "policy_id";
        String RISK_ID = "risk_id";
        String MED_SPECIALIST = "med_specialist";
        String FOR_RESULT = "for_result";
        String LPU_TYPE = "lpu_type";
    }

    // builder for activity intent
    public static class Builder {
        /**
         * Boxed types let null mean "not set", so bundle() skips those keys. A value set to 0 or
         * false is still written, so Parser's has methods can tell an unset value apart from a
         * zero one.
         */
        private Long policyId;
        private Long riskId;
        private MedSpecialist medSpecialist;
        private Boolean forResult;
        private LpuType lpuType;

        private Builder() {
        }

        @SuppressWarnings("unused")
        public Builder policyId(long policyId) {
            this.policyId = policyId;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder riskId(long riskId) {
            this.riskId = riskId;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder medSpecialist(MedSpecialist medSpecialist) {
            this.medSpecialist = medSpecialist;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder forResult(boolean forResult) {
            this.forResult = forResult;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder lpuType(LpuType lpuType) {
            this.lpuType = lpuType;
            return this;
        }

        /**
         * Builds a new Bundle on each call, so later setter calls don't change bundles already
         * returned.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (policyId != null) {
                bundle.putLong(Keys.POLICY_ID, policyId);
            }

            if (riskId != null) {
                bundle.putLong(Keys.RISK_ID, riskId);
            }

            if (medSpecialist != null) {
                // Stored through ParcelerSerializer rather than a direct put call, so it must be
                // read back with parcelerSerializer.get.
                parcelerSerializer.put(Keys.MED_SPECIALIST, medSpecialist, bundle);
            }

            if (forResult != null) {
                bundle.putBoolean(Keys.FOR_RESULT, forResult);
            }

            if (lpuType != null) {
                // The enum is stored as a Serializable and read back with getSerializable and a
                // cast in lpuType().
                bundle.putSerializable(Keys.LPU_TYPE, lpuType);
            }

            return bundle;
        }

        /**
         * The explicit target class means this intent can only open LpusActivity; the extras are
         * copied from a freshly built bundle.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, LpusActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    // parser for activity intent/states
    public static class Parser {
        private Bundle bundle;

        @SuppressWarnings("NullableProblems")
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * The bundle is null when the Parser was made from a null intent, or from an intent whose
         * getExtras returned null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        @SuppressWarnings("unused")
        public boolean hasPolicyId() {
            return (!isNull() && bundle.containsKey(Keys.POLICY_ID));
        }

        @SuppressWarnings("unused")
        public long policyId(long defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getLong(Keys.POLICY_ID, defaultValue);    
        }

        @SuppressWarnings("unused")
        public boolean hasRiskId() {
            return (!isNull() && bundle.containsKey(Keys.RISK_ID));
        }

        @SuppressWarnings("unused")
        public long riskId(long defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getLong(Keys.RISK_ID, defaultValue);    
        }

        @SuppressWarnings("unused")
        public boolean hasMedSpecialist() {
            return (!isNull() && bundle.containsKey(Keys.MED_SPECIALIST));
        }

        @SuppressWarnings("unused")
        public MedSpecialist medSpecialist() {
            if (isNull()) {
                return null;
            }
            //noinspection ConstantConditions
            return parcelerSerializer.get(Keys.MED_SPECIALIST, bundle);    
        }

        @SuppressWarnings("unused")
        public boolean hasForResult() {
            return (!isNull() && bundle.containsKey(Keys.FOR_RESULT));
        }

        @SuppressWarnings("unused")
        public boolean forResult(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.FOR_RESULT, defaultValue);    
        }

        @SuppressWarnings("unused")
        public boolean hasLpuType() {
            return (!isNull() && bundle.containsKey(Keys.LPU_TYPE));
        }

        @SuppressWarnings("unused")
        public LpuType lpuType() {
            LpuType result = null;
            if (hasLpuType()) {
                // The result stays null unless the key is present; the stored value is passed to
                // Utils.silentCast together with the expected class name and null as the fallback.
                result = (LpuType) Utils.silentCast("lpuType", bundle.getSerializable(Keys.LPU_TYPE), "ru.alsano.app.activity.med.LpuType", result, TAG);    
            }
            //noinspection ConstantConditions
            return result;
        }

        /**
         * Only fields whose keys are present are overwritten, and each field's current value is
         * passed as the default. For example, a bundle holding only RISK_ID changes riskId and
         * keeps the activity's own policyId, forResult, medSpecialist and lpuType. The fields are
         * assigned directly, so they must be visible from this package.
         */
        public void into(LpusActivity target) {

            if (hasPolicyId()) {
                target.policyId = policyId(target.policyId);
            }

            if (hasRiskId()) {
                target.riskId = riskId(target.riskId);
            }

            if (hasMedSpecialist()) {
                target.medSpecialist = medSpecialist();
            }

            if (hasForResult()) {
                target.forResult = forResult(target.forResult);
            }

            if (hasLpuType()) {
                target.lpuType = lpuType();
            }
        }
    }
}
