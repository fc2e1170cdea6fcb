package ru.alsano.app.activity.auth;

import android.os.Bundle;

import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.fragment.auth.ChangePasswordFragment;

/**
 * Hosts the password change fragment with this activity as its callback. configure runs from
 * onCreate after the base setup, and the activity finishes when the fragment reports quitting.
 */
public class ChangePasswordActivity extends BaseEmptyMvcActivity implements ChangePasswordFragment.Callback{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configure();
    }

    private void configure() {
        setFragment(ChangePasswordFragment.newInstance(this));
    }

    @Override
    public void onQuit() {
        finish();
    }
}
