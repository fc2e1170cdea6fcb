/*
 * Moves the `LpuInsured` argument of `LpuSpecialistSelectorFragment` into a `Bundle` and back.
 * `Builder` collects the value, `bundle()` stores it through the Parceler-based serializer, and
 * `create()` attaches that bundle as the new fragment's arguments. `Parser` reads the same key,
 * and `into` copies it into the fragment's package-private field. `saveState` and `restoreState`
 * touch no field, so only the arguments carry the value.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.LpuInsured;

public class LpuSpecialistSelectorFragmentBundler {

    public static final String TAG = "LpuSpecialistSelectorFragmentBundler";

    public interface Keys {
        String INSURED = "insured";
    }

    /**
     * A single serializer instance, shared by `Builder` and `Parser`, so writing and reading use
     * the same format.
     */
    private final static ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static Bundle saveState(LpuSpecialistSelectorFragment injectable, Bundle toSaveTo) {
        if (toSaveTo == null) {
            toSaveTo = new Bundle();
        }
        return toSaveTo;
    }

    public static void restoreState(LpuSpecialistSelectorFragment injectable, Bundle inState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle toParse) {
        return new Parser(toParse);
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
            Bundle toReturn = new Bundle();
            // A null `insured` leaves the key out, so `hasInsured` later reports false and `into`
            // does not touch the field.
            if (insured != null) {
                parcelerSerializer.put(Keys.INSURED, insured, toReturn);
            }
            return toReturn;
        }

        public LpuSpecialistSelectorFragment create() {
            LpuSpecialistSelectorFragment fragment = new LpuSpecialistSelectorFragment();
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

        public boolean hasInsured() {
            return !isNull() && bundle.containsKey(Keys.INSURED);
        }

        /**
         * A null bundle gives null; otherwise the serializer's result is cast to `LpuInsured`.
         */
        public LpuInsured insured() {
            if (isNull()) {
                return null;
            }
            return (LpuInsured) parcelerSerializer.get(Keys.INSURED, bundle);
        }

        public void into(LpuSpecialistSelectorFragment injectable) {
            // Assigns only when the key exists, so a missing argument keeps whatever the field
            // already holds.
            if (hasInsured()) {
                injectable.insured = insured();
            }
        }
    }
}
