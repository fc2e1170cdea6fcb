/*
 * Builds and reads the argument Bundle for SignupConfirmationFragment. Builder stores an optional
 * signup token under Keys.SIGNUP_TOKEN and create() attaches it as the fragment's arguments.
 * Parser reads the token back, and into() copies it onto the fragment's package-private field,
 * which is what Bundler.inject relies on.
 */
package ru.alsano.app.fragment.auth;

import android.os.Bundle;

@SuppressWarnings({"unused", "unchecked"})
public class SignupConfirmationFragmentBundler {
    public interface Keys {
        String SIGNUP_TOKEN = "signup_token";
    }

    public static final String TAG = "SignupConfirmationFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    public static Bundle saveState(SignupConfirmationFragment target, Bundle state) {
        // Only guarantees a non-null Bundle is returned; no fragment fields are written into it,
        // and restoreState reads nothing back.
        if (state == null) state = new Bundle();
        return state;
    }

    public static void restoreState(SignupConfirmationFragment target, Bundle savedState) {

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasSignupToken() {
            return !isNull() && bundle.containsKey(Keys.SIGNUP_TOKEN);
        }

        public String signupToken() {
            // A null source Bundle yields null here instead of throwing.
            return isNull() ? null : bundle.getString(Keys.SIGNUP_TOKEN);
        }

        public void into(SignupConfirmationFragment target) {
            // The field is assigned only when the key is present, so a missing key leaves the
            // current value untouched.
            if (hasSignupToken()) target.signupToken = signupToken();
        }
    }

    public static class Builder {
        private String signupToken;

        private Builder() {}

        public Builder signupToken(String signupToken) {
            this.signupToken = signupToken;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null token is left out entirely, so hasSignupToken() later returns false and the
            // fragment's signupToken stays null.
            if (signupToken != null) bundle.putString(Keys.SIGNUP_TOKEN, signupToken);
            return bundle;
        }

        public SignupConfirmationFragment create() {
            SignupConfirmationFragment frag = new SignupConfirmationFragment();
            frag.setArguments(bundle());
            return frag;
        }
    }
}
