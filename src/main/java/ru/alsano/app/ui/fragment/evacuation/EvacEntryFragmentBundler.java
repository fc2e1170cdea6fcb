/*
 * Carries one EvacEntry through a fragment's arguments under the key "evac_entry", serialized with
 * Parceler. Builder.bundle writes the entry only when one was set. Parser.into copies it into the
 * fragment's package-visible field only when the key is present, and otherwise leaves that field
 * unchanged. saveState and restoreState keep no state.
 */
package ru.alsano.app.ui.fragment.evacuation;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.evacuation.EvacEntry;

public class EvacEntryFragmentBundler {
    public static final String TAG = "EvacEntryFragmentBundler";

    public interface Keys {
        String EVAC_ENTRY = "evac_entry";
    }

    /**
     * One serializer, shared by Builder and Parser, so entries are written and read in the same
     * format.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static Bundle saveState(EvacEntryFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(EvacEntryFragment target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasEvacEntry() {
            // False both when there are no arguments and when the key is absent.
            return !isNull() && bundle.containsKey(Keys.EVAC_ENTRY);
        }

        public EvacEntry evacEntry() {
            // Only a null bundle is caught here. A bundle without the key goes straight to the
            // serializer, and the result is whatever it returns.
            if (isNull()) return null;
            // The cast relies on the key holding an EvacEntry, as Builder.bundle writes it.
            return (EvacEntry) parcelerSerializer.get(Keys.EVAC_ENTRY, bundle);
        }

        public void into(EvacEntryFragment target) {
            if (hasEvacEntry()) {
                target.evacEntry = evacEntry();
            }
        }
    }

    public static class Builder {
        private EvacEntry evacEntry;

        private Builder() {
        }

        public Builder evacEntry(EvacEntry evacEntry) {
            this.evacEntry = evacEntry;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null entry leaves the key out, so the parser's into later leaves the fragment's
            // evacEntry as it was.
            if (evacEntry != null) {
                parcelerSerializer.put(Keys.EVAC_ENTRY, evacEntry, bundle);
            }

            return bundle;
        }

        public EvacEntryFragment create() {
            EvacEntryFragment target = new EvacEntryFragment();
            // The new fragment gets the built Bundle as its arguments, to be read back when the
            // entry is injected.
            target.setArguments(bundle());
            return target;
        }
    }
}
