/*
 * Passes the launch extras of LpuOnlineAppointmentActivity: a clinic object, three ids and a
 * specialist. Builder setters fill nullable fields, and bundle() writes only the non-null ones,
 * the objects through the shared ParcelerSerializer and the ids as longs. The Parser checks each
 * key and reads it with a caller-supplied default. into() copies the values present onto the
 * activity's package-private fields, leaving the others untouched. saveState and restoreState keep
 * no instance state.
 */
package ru.alsano.app.activity.lpu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.dto.med.MedSpecialist;

/**
 * Builds and reads the extras of LpuOnlineAppointmentActivity. Lpu and MedSpecialist go through
 * Parceler, the ids are plain bundle longs.
 */
public class LpuOnlineAppointmentActivityBundler {
    public static final String TAG = "LpuOnlineAppointmentActivityBundler";

    /**
     * One shared serializer is used for both put and get, so the stored form and the read form
     * match.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    /**
     * Nothing is saved; a null state bundle is swapped for a new one, so callers always get a
     * non-null result.
     */
    public static Bundle saveState(LpuOnlineAppointmentActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing to restore, which matches saveState.
     */
    public static void restoreState(LpuOnlineAppointmentActivity target, Bundle state) {
    }

    public interface Keys {
        /**
         * The Builder writes and the Parser reads these keys; renaming one breaks intents that
         * are already pending.
         */
        String LPU = "lpu";
        /**
         * lpu_id is a separate long key from lpu, so a caller can pass the id alone without the
         * whole object.
         */
        String LPU_ID = "lpu_id";
        String POLICY_ID = "policy_id";
        String RISK_ID = "risk_id";
        String MED_SPECIALIST = "med_specialist";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over null, so isNull() reports true instead of a crash.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed types record whether a setter was called, so bundle() writes only the values
         * that were given.
         */
        private Lpu lpu;
        private Long lpuId;
        private Long policyId;
        private Long riskId;
        private MedSpecialist medSpecialist;

        private Builder() {
        }

        public Builder lpu(Lpu lpu) {
            this.lpu = lpu;
            return this;
        }

        /**
         * Boxing the primitive makes 0 a real value: lpuId(0) still writes lpu_id = 0, while a
         * builder without the call writes nothing.
         */
        public Builder lpuId(long lpuId) {
            this.lpuId = lpuId;
            return this;
        }

        public Builder policyId(long policyId) {
            this.policyId = policyId;
            return this;
        }

        public Builder riskId(long riskId) {
            this.riskId = riskId;
            return this;
        }

        public Builder medSpecialist(MedSpecialist medSpecialist) {
            this.medSpecialist = medSpecialist;
            return this;
        }

        /**
         * Example: build().lpuId(7).riskId(3).bundle() holds lpu_id = 7 and risk_id = 3;
         * hasPolicyId() is then false, and the activity's policyId is left as it was.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (lpu != null) {
                parcelerSerializer.put(Keys.LPU, lpu, bundle);
            }
            if (lpuId != null) {
                bundle.putLong(Keys.LPU_ID, lpuId);
            }
            if (policyId != null) {
                bundle.putLong(Keys.POLICY_ID, policyId);
            }
            if (riskId != null) {
                bundle.putLong(Keys.RISK_ID, riskId);
            }
            if (medSpecialist != null) {
                parcelerSerializer.put(Keys.MED_SPECIALIST, medSpecialist, bundle);
            }
            return bundle;
        }

        /**
         * An explicit component, so the extras reach LpuOnlineAppointmentActivity and no other
         * activity.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, LpuOnlineAppointmentActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        /**
         * Uses startActivity, so no result comes back to the caller.
         */
        public void start(Context context) {
            context.startActivity(intent(context));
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

        public boolean hasLpu() {
            return !isNull() && bundle.containsKey(Keys.LPU);
        }

        public Lpu lpu() {
            if (isNull()) return null;
            return parcelerSerializer.get(Keys.LPU, bundle);
        }

        public boolean hasLpuId() {
            return !isNull() && bundle.containsKey(Keys.LPU_ID);
        }

        /**
         * Returns defaultValue for a null bundle or a missing key; Bundle.getLong also falls back
         * to it when the key holds another type.
         */
        public long lpuId(long defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getLong(Keys.LPU_ID, defaultValue);
        }

        public boolean hasPolicyId() {
            return !isNull() && bundle.containsKey(Keys.POLICY_ID);
        }

        public long policyId(long defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getLong(Keys.POLICY_ID, defaultValue);
        }

        public boolean hasRiskId() {
            return !isNull() && bundle.containsKey(Keys.RISK_ID);
        }

        public long riskId(long defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getLong(Keys.RISK_ID, defaultValue);
        }

        public boolean hasMedSpecialist() {
            return !isNull() && bundle.containsKey(Keys.MED_SPECIALIST);
        }

        /**
         * Null when the bundle is null; objects are read back through the same serializer that
         * wrote them.
         */
        public MedSpecialist medSpecialist() {
            if (isNull()) return null;
            return parcelerSerializer.get(Keys.MED_SPECIALIST, bundle);
        }

        /**
         * Only keys present in the bundle overwrite fields, so the activity keeps its own values
         * for missing extras.
         */
        public void into(LpuOnlineAppointmentActivity target) {
            if (hasLpu()) {
                target.lpu = lpu();
            }
            if (hasLpuId()) {
                // The current field doubles as the default, so a present key overwrites it and an
                // absent one never does.
                target.lpuId = lpuId(target.lpuId);
            }
            if (hasPolicyId()) {
                target.policyId = policyId(target.policyId);
            }
            if (hasRiskId()) {
                target.riskId = riskId(target.riskId);
            }
            if (hasMedSpecialist()) {
                // Object extras are assigned directly, and hasMedSpecialist() has already
                // confirmed that the key exists.
                target.medSpecialist = medSpecialist();
            }
        }
    }
}
