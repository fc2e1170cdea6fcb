/*
 * Writes and reads the fragment's argument Bundle, which holds one optional string under the
 * address key. Builder collects the value, and create attaches it to a new fragment. Parser reads
 * it back, and into copies it into the fragment's address field. saveState returns the given
 * bundle, or a new one, without adding anything, and restoreState does nothing.
 */
package ru.alsano.app.ui.fragment.homedoctor;

import android.os.Bundle;

public class HomeDoctorCallParamsFragmentBundler {
    public static final String TAG = "HomeDoctorCallParamsFragmentBundler";

    public interface Keys {
        String ADDRESS = "address";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Bundle saveState(HomeDoctorCallParamsFragment target, Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(HomeDoctorCallParamsFragment target, Bundle state) {

    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private String address;

        private Builder() {
            // "private" constructor - Builder must be instantiated using "build()"
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null address leaves the key absent, so hasAddress is false and into keeps the
            // field as it was.
            if (address != null) {
                bundle.putString(Keys.ADDRESS, address);
            }
            return bundle;
        }

        public HomeDoctorCallParamsFragment create() {
            HomeDoctorCallParamsFragment f = new HomeDoctorCallParamsFragment();
            f.setArguments(bundle());
            return f;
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

        public boolean hasAddress() {
            // Checking isNull first makes a missing bundle answer false instead of throwing.
            return !isNull() && bundle.containsKey(Keys.ADDRESS);
        }

        public String address() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.ADDRESS);
        }

        public void into(HomeDoctorCallParamsFragment f) {
            // The field is only overwritten when the key is present; a key stored with a null
            // value still sets null.
            if (hasAddress()) {
                f.address = address();
            }
        }

    }
}
