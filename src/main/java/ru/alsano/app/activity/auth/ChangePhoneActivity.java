package ru.alsano.app.activity.auth;

import android.content.Intent;
import android.os.Bundle;

import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.activity.callback.CallbackActivity;
import ru.alsano.app.fragment.auth.ChangePhoneFragment;

/**
 * Hosts the phone change fragment with this activity as its callback. It finishes when the
 * fragment quits or reports a changed phone.
 */
public class ChangePhoneActivity extends BaseEmptyMvcActivity implements ChangePhoneFragment.Callback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configure();
    }

    private void configure() {
        setFragment(ChangePhoneFragment.newInstance(this));
    }

    @Override
    public void onQuit() {
        finish();
    }

    @Override
    public void onContactWithOperatorRequest() {
        // Opens the callback screen on top without finishing, so going back returns to the phone
        // form.
        startActivity(new Intent(this, CallbackActivity.class));
    }

    @Override
    public void onPhoneChanged() {
        finish();
    }
}
