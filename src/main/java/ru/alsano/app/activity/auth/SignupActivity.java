package ru.alsano.app.activity.auth;

import android.os.Bundle;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.fragment.auth.SignupFragment;

/**
 * Hosts the sign-up fragment. When the fragment reports a started sign-up, its token is passed
 * through Bundler to launch the confirmation screen. Back and quit restart the app rather than
 * just finishing.
 */
public class SignupActivity extends BaseEmptyMvcActivity implements SignupFragment.Callback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configure();
    }

    private void configure() {
        setFragment(SignupFragment.newInstance(this));
    }

    private void quitToDashboard() {
        restartApp();
    }

    @Override
    public void onSignupInitiated(String signupToken) {
        Bundler.signupConfirmationActivity(signupToken).start(this);
    }

    @Override
    public void onBackPressed() {
        quitToDashboard();
    }

    @Override
    public void onQuit() {
        quitToDashboard();
    }

    @Override
    public Tag[] getTags() {
        // The Signup tag places this activity among those finished by
        // finishAllInstancesByTags(Tag.Signup) in the confirmation and recovery screens.
        return new Tag[]{Tag.Signup};
    }
}
