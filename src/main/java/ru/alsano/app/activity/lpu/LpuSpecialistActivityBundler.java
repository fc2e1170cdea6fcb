/*
 * Packs the insured person into the extras that open LpuSpecialistActivity and reads them back
 * into the activity. A caller chains build() and insured(...), then calls bundle(), intent() or
 * start(). The receiving side calls parse() on its intent or bundle, then either into(target) or
 * insured() directly. Builder and Parser agree only through the key in Keys and the single static
 * serializer. saveState and restoreState keep no state of their own.
 */
package ru.alsano.app.activity.lpu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.LpuInsured;

/**
 * Builds and reads the extras of LpuSpecialistActivity. The insured person goes through Parceler
 * under the key "insured".
 */
public class LpuSpecialistActivityBundler {
    public static final String TAG = "LpuSpecialistActivityBundler";

    /**
     * One shared serializer is used for both put and get, so the stored form and the read form
     * match.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    /**
     * Nothing is saved; a null state bundle is swapped for a new one, so callers always get a
     * non-null result.
     */
    public static Bundle saveState(LpuSpecialistActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Restores nothing, matching saveState, which stores nothing.
     */
    public static void restoreState(LpuSpecialistActivity target, Bundle state) {
    }

    public interface Keys {
        /**
         * The Builder writes and the Parser reads these keys; renaming one breaks intents that
         * are already pending.
         */
        String INSURED = "insured";
    }

    /**
     * Each call returns a fresh Builder, so values set for one intent do not carry over into the
     * next.
     */
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over null, so isNull() reports true instead of a crash.
        if (intent == null) return new Parser(null);
        // getExtras() is null for an intent without extras, and that also yields a Parser for
        // which isNull() is true.
        return parse(intent.getExtras());
    }

    public static class Builder {
        private LpuInsured insured;

        private Builder() {
        }

        public Builder insured(LpuInsured insured) {
            this.insured = insured;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null insured writes no key, so on the receiving side hasInsured() is false and
            // into() leaves the activity's field as it was.
            if (insured != null) {
                parcelerSerializer.put(Keys.INSURED, insured, bundle);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, LpuSpecialistActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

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

        public boolean hasInsured() {
            // Reports whether the key is present, not what it holds; into() relies on this to
            // decide whether to overwrite.
            return !isNull() && bundle.containsKey(Keys.INSURED);
        }

        public LpuInsured insured() {
            // With no bundle there is nothing to read, so null is returned without calling the
            // serializer.
            if (isNull()) return null;
            return parcelerSerializer.get(Keys.INSURED, bundle);
        }

        /**
         * Only keys present in the bundle overwrite fields, so the activity keeps its own values
         * for missing extras.
         */
        public void into(LpuSpecialistActivity target) {
            if (hasInsured()) {
                target.insured = insured();
            }
        }
    }
}
