/*
 * Shows the intro screen and reacts when its fragment reports that the intro is over. onCreate
 * inflates the layout, copies the launch extras into standaloneMode and registers this activity as
 * the fragment's callback. When the intro finishes, standaloneMode decides what happens. If it is
 * false, the intro is recorded as shown and the main screen opens in a fresh task. If it is true,
 * the activity only closes.
 */
package ru.alsano.app.activity.intro;

import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.activity.main.MainActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.fragment.intro.IntroFragment;

public class IntroActivity extends BaseEmptyMvcActivity implements IntroFragment.Callback {
    /**
     * Filled from the launch extras by Bundler.inject. It stays false when the extra is absent, so
     * the default is the full first-run path.
     */
    boolean standaloneMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        Bundler.inject(this);

        configure();
    }

    private void configure() {
        ((IntroFragment) getSupportFragmentManager().findFragmentById(R.id.aboutFragment)).setCallback(this);
    }

    @Override
    public void onIntroFinished(boolean isNeverAgain) {
        // Only standaloneMode decides the outcome; isNeverAgain plays no part.
        if (!standaloneMode) {
            App.getSettings().markIntroScreenDemonstrated();
            // NEW_TASK together with CLEAR_TASK empties the current task, so going back from
            // MainActivity cannot return to the intro.
            startActivity(new Intent(App.getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        // Runs in both modes; in standalone mode the user returns to whatever launched the intro.
        finish();
    }
}
