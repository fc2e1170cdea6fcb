/*
 * Handles the fragment's arguments and saved state, but defines no keys, so nothing is carried.
 * build().create() makes a fragment whose arguments are an empty Bundle. saveState hands back the
 * bundle unchanged, while restoreState and Parser.into do nothing.
 */
package ru.alsano.app.ui.fragment.audiocontrol;

import android.os.Bundle;

public class AudioControlParamsFragmentBundler {
    public static final String TAG = "AudioControlParamsFragmentBundler";

    public interface Keys {
    }

    public static void restoreState(AudioControlParamsFragment fragment, Bundle savedInstanceState) {
    }

    public static Bundle saveState(AudioControlParamsFragment fragment, Bundle outBundle) {
        // A null outBundle is replaced by a new empty Bundle, so the caller always gets a non-null
        // result.
        if (outBundle == null) {
            outBundle = new Bundle();
        }
        return outBundle;
    }

    public static AudioControlParamsFragmentBundler.Parser parse(Bundle bundle) {
        return new AudioControlParamsFragmentBundler.Parser(bundle);
    }

    public static AudioControlParamsFragmentBundler.Builder build() {
        return new AudioControlParamsFragmentBundler.Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            // A new empty Bundle on each call, since there are no arguments to put in it.
            Bundle bundle = new Bundle();
            return bundle;
        }

        public AudioControlParamsFragment create() {
            AudioControlParamsFragment audioControlParamsFragment = new AudioControlParamsFragment();
            audioControlParamsFragment.setArguments(bundle());
            return audioControlParamsFragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            // Only tells whether the bundle given to parse was null; into reads nothing either
            // way.
            return this.bundle == null;
        }

        public void into(AudioControlParamsFragment target) {
        }
    }
}
