/*
 * Moves the visit field of DmsVisitRateFragment into and out of Android Bundles under the key
 * "visit", using one shared ParcelerSerializer. saveState and restoreState copy that field to and
 * from a saved-state bundle. Builder packs a visit into a fresh bundle and can set it as the
 * arguments of a new fragment. Parser wraps a bundle that may be null, and into() writes the
 * stored visit back onto a fragment. A null visit is never written, so a missing key means there
 * was no visit.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.LpuVisit;

public class DmsVisitRateFragmentBundler {
    public static final String TAG = "DmsVisitRateFragmentBundler";
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static Bundle saveState(final DmsVisitRateFragment injectableFragment, Bundle outState) {
        Bundle dState;
        // Writes into the caller's bundle when one is given, so its other entries are kept;
        // otherwise it starts from an empty bundle.
        if (outState != null) dState = outState;
        else dState = new Bundle();

        if (injectableFragment.visit != null) parcelerSerializer.put("visit", injectableFragment.visit, dState);

        return dState;
    }

    public static void restoreState(final DmsVisitRateFragment injectableFragment, final Bundle savedState) {
        if (savedState == null) return;

        // The field is left as it is when the key is absent, for example when the visit was null
        // at save time.
        if (savedState.containsKey("visit"))
            injectableFragment.visit = (LpuVisit) parcelerSerializer.get("visit", savedState);

    }


    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }


    public static class Builder {
        private LpuVisit visit;

        private Builder() {
        }

        public Builder visit(LpuVisit visit) {
            this.visit = visit;
            return this;
        }

        public Bundle bundle() {
            Bundle dState = new Bundle();

            if (visit != null) parcelerSerializer.put("visit", visit, dState);

            return dState;
        }

        public DmsVisitRateFragment create() {
            DmsVisitRateFragment fragment = new DmsVisitRateFragment();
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

        public boolean hasVisit() {
            return !isNull() && bundle.containsKey("visit");
        }

        public LpuVisit visit() {
            if (isNull()) return null;
            return (LpuVisit) parcelerSerializer.get("visit", bundle);
        }


        public void into(DmsVisitRateFragment injectableFragment) {
            // Overwrites the field only when the key exists, so a null bundle or one without a
            // visit keeps the fragment's current value.
            if (hasVisit()) injectableFragment.visit = visit();
        }
    }

    public interface Keys {
        String VISIT = "visit";
    }
}
