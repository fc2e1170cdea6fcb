package ru.alsano.app.activity.auth;

import android.os.Bundle;

import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.fragment.auth.ChangeEmailFragment;

/**
 * Hosts the e-mail change fragment with this activity as its callback. configure runs from
 * onCreate after the base setup, and the activity finishes when the fragment reports quitting.
 */
public class ChangeEmailActivity extends BaseEmptyMvcActivity implements ChangeEmailFragment.Callback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configure();
    }

    private void configure() {
        setFragment(ChangeEmailFragment.newInstance(this));
    }

    @Override
    public void onQuit() {
        finish();
    }
}
