/*
 * Packs DmsChoiceClinicActivity's two launch arguments, insured and risk, into a Bundle and reads
 * them back. Both values go through one shared ParcelerSerializer under fixed keys. Builder skips
 * null values, so a missing key means "not given". Parser casts each value back to its type, and
 * into copies only the values whose keys are present. saveState and restoreState handle no fields,
 * so the values live only in the launch extras.
 */
package ru.alsano.app.activity.lpu;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.DmsChoiceRisk;
import ru.alsano.app.data.dto.LpuInsured;

public class DmsChoiceClinicActivityBundler {
    public static final String TAG = "DmsChoiceClinicActivityBundler";

    public interface Keys {
        /**
         * Builder and Parser must use the same strings; each value has its own key, so the two
         * never overwrite each other.
         */
        String INSURED = "insured";
        String RISK = "risk";
    }

    /**
     * One instance is shared by every Builder and Parser; a value round-trips only because put and
     * get here use the same serializer.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static android.os.Bundle saveState(ru.alsano.app.activity.lpu.DmsChoiceClinicActivity target, android.os.Bundle state) {
        // With a null state a new empty Bundle is returned; no field is saved.
        if (state == null) {
            state = new android.os.Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(android.os.Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(android.content.Intent intent) {
        // A null intent gives a Parser over null, so every getter returns null and every has-check
        // returns false.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    @SuppressWarnings("unused")
    public static void restoreState(ru.alsano.app.activity.lpu.DmsChoiceClinicActivity target, android.os.Bundle state) {
    }

    public static class Builder {
        /**
         * Both values are optional; only the ones that are not null reach the bundle.
         */
        private LpuInsured insured;
        private DmsChoiceRisk risk;

        private Builder() {
        }

        public Builder insured(LpuInsured insured) {
            this.insured = insured;
            return this;
        }

        public Builder risk(DmsChoiceRisk risk) {
            this.risk = risk;
            return this;
        }

        public android.os.Bundle bundle() {
            android.os.Bundle bundle = new android.os.Bundle();
            // Example: build().insured(x).bundle() holds only INSURED, so a Parser over it reports
            // hasInsured true and hasRisk false.
            if (this.insured != null) parcelerSerializer.put(Keys.INSURED, this.insured, bundle);
            if (this.risk != null) parcelerSerializer.put(Keys.RISK, this.risk, bundle);
            return bundle;
        }

        public android.content.Intent intent(android.content.Context context) {
            android.content.Intent intent = new android.content.Intent(context, ru.alsano.app.activity.lpu.DmsChoiceClinicActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(android.content.Context context) {
            // From a context that is not an Activity, the platform requires
            // FLAG_ACTIVITY_NEW_TASK, and this intent does not add it.
            context.startActivity(intent(context));
        }
    }

    public static class Parser {
        private android.os.Bundle bundle;

        private Parser(android.os.Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasInsured() {
            return !isNull() && bundle.containsKey(Keys.INSURED);
        }

        public LpuInsured insured() {
            // A null bundle gives null without touching the serializer; use hasInsured to tell
            // "not sent" apart from a value.
            if (isNull()) return null;
            // The cast assumes that an LpuInsured was stored under this key; a different type
            // fails with ClassCastException.
            return (LpuInsured) parcelerSerializer.get(Keys.INSURED, bundle);
        }

        public boolean hasRisk() {
            return !isNull() && bundle.containsKey(Keys.RISK);
        }

        public DmsChoiceRisk risk() {
            if (isNull()) return null;
            // The same rules as insured apply, with DmsChoiceRisk as the expected type.
            return (DmsChoiceRisk) parcelerSerializer.get(Keys.RISK, bundle);
        }

        public void into(ru.alsano.app.activity.lpu.DmsChoiceClinicActivity target) {
            // Only keys that are present overwrite fields, so an absent value leaves the target's
            // field as it was, which is null on a new activity.
            if (hasInsured()) target.insured = insured();
            if (hasRisk()) target.risk = risk();
        }
    }
}
