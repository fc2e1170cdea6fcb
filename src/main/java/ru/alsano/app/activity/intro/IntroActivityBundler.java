/*
 * Carries IntroActivity's single launch argument, standaloneMode, through a Bundle. Builder keeps
 * the flag optional and writes it under a fixed key only when it was set, then wraps that bundle
 * in an Intent or starts the activity with it. Parser wraps a bundle that may be null and copies
 * the flag into the activity only when the key is present. saveState and restoreState carry no
 * fields, so the value lives only in the launch extras.
 */
package ru.alsano.app.activity.intro;

public class IntroActivityBundler {
    public static final String TAG = "IntroActivityBundler";

    public interface Keys {
        /**
         * Builder writes and Parser reads this same key, so changing it on one side alone breaks
         * the hand-off.
         */
        String STANDALONE_MODE = "standalone_mode";
    }

    public static android.os.Bundle saveState(ru.alsano.app.activity.intro.IntroActivity target, android.os.Bundle state) {
        if (state == null) {
            // With a null state a fresh empty Bundle is returned; nothing is ever written into it.
            state = new android.os.Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(android.os.Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(android.content.Intent intent) {
        // A null intent yields a Parser over a null bundle, whose queries report "absent" or
        // return the default instead of throwing.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    @SuppressWarnings("unused")
    public static void restoreState(ru.alsano.app.activity.intro.IntroActivity target, android.os.Bundle state) {
    }

    public static class Builder {
        /**
         * Boxed so that "never set" (null) differs from false; an unset flag is left out of the
         * bundle entirely.
         */
        private Boolean standaloneMode;

        private Builder() {
        }

        public Builder standaloneMode(boolean standaloneMode) {
            this.standaloneMode = standaloneMode;
            return this;
        }

        public android.os.Bundle bundle() {
            android.os.Bundle bundle = new android.os.Bundle();
            // Example: build().bundle() is empty, while build().standaloneMode(false).bundle()
            // holds the key with false, and a Parser then reports hasStandaloneMode true.
            if (this.standaloneMode != null) bundle.putBoolean(Keys.STANDALONE_MODE, this.standaloneMode);
            return bundle;
        }

        public android.content.Intent intent(android.content.Context context) {
            android.content.Intent intent = new android.content.Intent(context, ru.alsano.app.activity.intro.IntroActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(android.content.Context context) {
            context.startActivity(intent(context));
        }
    }

    public static class Parser {
        private android.os.Bundle bundle;

        private Parser(android.os.Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasStandaloneMode() {
            return !isNull() && bundle.containsKey(Keys.STANDALONE_MODE);
        }

        public boolean standaloneMode(boolean _default) {
            // Bundle.getBoolean also falls back to _default when the key is missing.
            if (isNull()) return _default;
            return bundle.getBoolean(Keys.STANDALONE_MODE, _default);
        }

        public void into(ru.alsano.app.activity.intro.IntroActivity target) {
            // The field's own value is passed as the default, and the presence check comes first,
            // so an absent key leaves the field untouched.
            if (hasStandaloneMode()) target.standaloneMode = standaloneMode(target.standaloneMode);
        }
    }
}
