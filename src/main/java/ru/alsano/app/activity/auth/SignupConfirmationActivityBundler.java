/*
 * Carries a signup token into SignupConfirmationActivity. Builder puts the token into a Bundle or
 * an Intent and can start the activity directly. Parser reads the token back from a Bundle or an
 * Intent's extras and copies it into the activity's signupToken field. saveState hands back the
 * given bundle, or a new empty one, without writing to it, and restoreState does nothing.
 */
package ru.alsano.app.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SignupConfirmationActivityBundler {
    public static final String TAG = "SignupConfirmationActivityBundler";

    public interface Keys {
        String SIGNUP_TOKEN = "signup_token";
    }

    public static Bundle saveState(SignupConfirmationActivity activity, Bundle state) {
        // Reuses the caller's bundle when there is one and only creates a new Bundle when state is
        // null.
        Bundle bundle = state != null ? state : new Bundle();
        return bundle;
    }

    public static void restoreState(SignupConfirmationActivity activity, Bundle state) {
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
            // A null bundle answers false here rather than throwing, and signupToken below returns
            // null in the same case.
            return !isNull() && bundle.containsKey(Keys.SIGNUP_TOKEN);
        }

        public String signupToken() {
            return isNull() ? null : bundle.getString(Keys.SIGNUP_TOKEN);
        }

        public void into(SignupConfirmationActivity activity) {
            // The field is assigned only when the key is present, so a bundle without the token
            // leaves the activity's current value untouched.
            if (hasSignupToken()) {
                activity.signupToken = signupToken();
            }
        }
    }

    public static class Builder {
        private String signupToken;

        private Builder() {
        }

        public Builder signupToken(String signupToken) {
            this.signupToken = signupToken;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null token leaves the key out entirely, so the receiving Parser's hasSignupToken
            // reports false instead of finding a stored null.
            if (signupToken != null) {
                bundle.putString(Keys.SIGNUP_TOKEN, signupToken);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SignupConfirmationActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, whose queries return false or null and
        // whose into does nothing.
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static Builder build() {
        return new Builder();
    }
}
