/*
 * Hosts the registration fragment. When the fragment reports a started sign-up, its token is
 * passed through Bundler to launch the confirmation screen, while back and quit restart the app.
 */
package ru.alsano.app.activity.auth;

import android.os.Bundle;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.ui.fragment.auth.RegisterFragment;

public class RegisterActivity extends BaseActivity implements RegisterFragment.Callback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configure();
    }

    private void configure() {
        setFragment(RegisterFragment.newInstance(this));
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
        // Unlike the sign-up and confirmation screens, which return Signup, this activity tags
        // itself Register.
        return new Tag[]{Tag.Register};
    }
}
