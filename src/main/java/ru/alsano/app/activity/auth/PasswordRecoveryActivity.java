/*
 * Hosts the password recovery fragment and reacts to its outcomes. A completed reset opens the
 * login screen in a new task and finishes the Signup-tagged activities. Quitting or pressing back
 * restarts the app. A contact request opens the callback screen on top.
 */
package ru.alsano.app.activity.auth;

import android.content.Intent;
import android.os.Bundle;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.activity.callback.CallbackActivity;
import ru.alsano.app.fragment.auth.PasswordRecoveryFragment;

/**
 * Активити восстановления пароля
 */
public class PasswordRecoveryActivity extends BaseEmptyMvcActivity implements PasswordRecoveryFragment.Callback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configure();
    }

    private void configure() {
        setFragment(PasswordRecoveryFragment.newInstance(this));
    }

    @Override
    public void onQuit() {
        restartApp();
    }

    @Override
    public void onContactWithOperatorRequest() {
        startActivity(new Intent(this, CallbackActivity.class));
    }

    private void quitToDashboard() {
        restartApp();
    }

    @Override
    public void onPasswordReset() {
        startActivity(new Intent(this, AuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // getTags marks this activity as Signup too, so it is among the instances this call
        // targets.
        finishAllInstancesByTags(BaseActivity.Tag.Signup);
    }

    @Override
    public void onBackPressed() {
        quitToDashboard();
    }

    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.Signup};
    }
}
