/*
 * Carries one optional EvacEntry to EvacEntryActivity under the key "evac_entry". The Builder
 * stores the entry through a Parceler-based serializer only when it is set. The Parser reads it
 * back, and into() copies it into the activity's evacEntry field. State saving and restoring keep
 * nothing.
 */
package ru.alsano.app.activity.evacuation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.evacuation.EvacEntry;

public class EvacEntryActivityBundler {
    public static final String TAG = "EvacEntryActivityBundler";

    public static Bundle saveState(EvacEntryActivity target, Bundle state) {
        Bundle saver = state;
        if(saver == null) saver = new Bundle();

        return saver;
    }

    public static void restoreState(EvacEntryActivity target, Bundle state) {
    }

    public interface Keys {
        /**
         * The same key is used both to write the entry in bundle() and to check and read it in the
         * Parser, so it must stay the same in both places.
         */
        String EVAC_ENTRY = "evac_entry";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    /**
     * One static serializer is shared by the Builder and the Parser.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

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
            // A null entry is left out, so on the receiving side hasEvacEntry() returns false and
            // into() leaves the field unchanged.
            if(evacEntry != null)
            parcelerSerializer.put(Keys.EVAC_ENTRY, evacEntry, bundle);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EvacEntryActivity.class);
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

        public boolean hasEvacEntry() {
            // The null check comes first, so a parser over a null bundle answers false instead of
            // throwing.
            return !isNull() && bundle.containsKey(Keys.EVAC_ENTRY);
        }

        public EvacEntry evacEntry() {
            // A missing bundle yields null without calling the serializer.
            if (isNull()) return null;
            return parcelerSerializer.get(Keys.EVAC_ENTRY, bundle);
        }


        public void into(EvacEntryActivity target) {
            // The guard keeps an existing evacEntry value on the activity when the launch bundle
            // has no entry; without it, the field could be overwritten by whatever the serializer
            // returns for a missing key.
            if (hasEvacEntry()) {
                target.evacEntry = evacEntry();
            }

        }

    }

}
