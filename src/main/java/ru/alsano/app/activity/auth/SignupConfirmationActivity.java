/*
 * Confirms a sign-up started elsewhere. The token arrives as a Bundler argument, is injected in
 * onCreate and is passed to the confirmation fragment. On completion the login screen opens, and
 * on quit the main screen opens. In both cases the Signup-tagged activities, this one included,
 * are finished.
 */
package ru.alsano.app.activity.auth;

import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.activity.callback.CallbackActivity;
import ru.alsano.app.activity.main.MainActivity;
import ru.alsano.app.fragment.auth.SignupConfirmationFragment;

public class SignupConfirmationActivity extends BaseEmptyMvcActivity implements SignupConfirmationFragment.Callback {
    /**
     * Filled by Bundler.inject in onCreate. It holds Java's default null until then.
     */
    @Arg
    String signupToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before configure, which reads signupToken.
        Bundler.inject(this);
        configure();
    }

    private void configure() {
        setFragment(Bundler.signupConfirmationFragment(signupToken).create().callback(this));
    }

    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.Signup};
    }

    @Override
    public void onQuit() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finishAllInstancesByTags(Tag.Signup);
    }

    @Override
    public void onSignupCompleted() {
        startActivity(new Intent(this, AuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finishAllInstancesByTags(Tag.Signup);
    }

    @Override
    public void onContactWithOperatorRequest() {
        // Opens the callback screen on top without finishing, so the confirmation screen remains
        // to return to.
        startActivity(new Intent(this, CallbackActivity.class));
    }
}
