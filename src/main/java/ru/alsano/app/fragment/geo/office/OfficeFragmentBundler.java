/*
 * Moves an OfficeFragment's office to and from a Bundle under Keys.OFFICE, using Parceler
 * serialization. Builder creates a fragment whose arguments carry the office. Parser reads an
 * arguments Bundle into a fragment. restoreState and saveState do the same for saved instance
 * state. Every path skips a null office or a missing key, so the fragment's field then keeps its
 * current value.
 */
package ru.alsano.app.fragment.geo.office;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.ResoAgency;

public class OfficeFragmentBundler {
    public static final String TAG = "OfficeFragmentBundler";

    public static class Builder {
        private ResoAgency office;

        private Builder() {
            // avoid instantiation
        }

        public Builder office(@NonNull final ResoAgency office) {
            this.office = office;
            return this;
        }

        public OfficeFragment create() {
            OfficeFragment instance = new OfficeFragment();
            instance.setArguments(bundle());
            return instance;
        }

        public android.os.Bundle bundle() {
            android.os.Bundle state = new android.os.Bundle();
            // With no office set, the arguments Bundle stays empty and the fragment's office stays
            // null.
            if (null != office) parcelerSerializer.put(Keys.OFFICE, office, state);
            return state;
        }
    }

    public static void restoreState(final @NonNull OfficeFragment target, final @Nullable android.os.Bundle state) {
        // A null state leaves the fragment unchanged.
        if (null == state) return;

        if (state.containsKey(Keys.OFFICE)) target.office = (ResoAgency) parcelerSerializer.get(Keys.OFFICE, state);
    }

    public static android.os.Bundle saveState(final @NonNull OfficeFragment target, final @Nullable android.os.Bundle state) {
        // Replaces a null state with a new Bundle and recurses once, so a non-null Bundle is
        // always returned.
        if (null == state) return OfficeFragmentBundler.saveState(target, new android.os.Bundle());

        if (null != target.office) parcelerSerializer.put(Keys.OFFICE, target.office, state);
        return state;
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle source) {
            this.bundle = source;
        }

        public boolean isNull() {
            return null == bundle;
        }

        public boolean hasOffice() {
            return !isNull() && bundle.containsKey(Keys.OFFICE);
        }

        public ResoAgency office() {
            // Does not check for the key; into calls hasOffice first.
            return isNull() ? null : (ResoAgency) parcelerSerializer.get(Keys.OFFICE, bundle);
        }

        public void into(OfficeFragment fragmentInstance) {
            if (hasOffice()) fragmentInstance.office = office();
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle source) {
        return new Parser(source);
    }

    public interface Keys {
        String OFFICE = "office";
    }

    /**
     * Declared last but still ready before use, because static initialisation finishes before any
     * static method can run.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();
}
