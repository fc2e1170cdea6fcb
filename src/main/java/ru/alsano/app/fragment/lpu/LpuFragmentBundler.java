/*
 * Packs an Lpu into fragment arguments under the key "lpu" and reads it back into LpuFragment.
 * Builder.bundle stores the lpu only when it is not null, and create() sets that bundle as the
 * arguments of a new LpuFragment. Parser.into copies the lpu into the fragment's field when the
 * key is present. saveState and restoreState move no fields: the first only returns the given or a
 * new bundle, the second does nothing, so the lpu is kept only in the arguments.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.Lpu;

public class LpuFragmentBundler {
    public static final String TAG = "LpuFragmentBundler";
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static Bundle saveState(final LpuFragment injectableLpuFragment, Bundle outState) {
        Bundle dState;
        // Returns the caller's bundle unchanged when given, otherwise an empty one; nothing is
        // added in either case.
        if (outState != null) dState = outState;
        else dState = new Bundle();

        return dState;
    }

    public static void restoreState(final LpuFragment injectableLpuFragment, final Bundle savedState) {
        if (savedState == null) return;

    }


    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }


    public static class Builder {
        private Lpu lpu;

        private Builder() {
        }

        public Builder lpu(Lpu lpu) {
            this.lpu = lpu;
            return this;
        }

        public Bundle bundle() {
            Bundle dState = new Bundle();

            if (lpu != null) parcelerSerializer.put("lpu", lpu, dState);

            return dState;
        }

        public LpuFragment create() {
            LpuFragment fragment = new LpuFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }


    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedState) {
            this.bundle = savedState;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasLpu() {
            return !isNull() && bundle.containsKey("lpu");
        }

        public Lpu lpu() {
            // A null bundle gives null without touching the serializer; into() checks hasLpu
            // first, so it reads only a key that exists.
            if (isNull()) return null;
            return (Lpu) parcelerSerializer.get("lpu", bundle);
        }


        public void into(LpuFragment injectableLpuFragment) {
            // Leaves the field untouched when the key is missing, so a fragment created without an
            // lpu keeps null and shows no details.
            if (hasLpu()) injectableLpuFragment.lpu = lpu();
        }
    }

    public interface Keys {
        String LPU = "lpu";
    }
}
