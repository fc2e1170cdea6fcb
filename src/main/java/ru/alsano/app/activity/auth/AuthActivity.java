/*
 * Hosts the login flow in one fragment container and leaves the choice of screen to an attached
 * view model. onCreate binds the layout, attaches itself as the model's view and calls start,
 * which shows the login fragment. A successful login makes the model switch to the new PIN
 * fragment. Fragment callbacks either open the sign-up, password recovery or register screen and
 * finish this activity, or end the flow through restartAppAfterLogin. Credential results from the
 * system are routed to the login fragment when it is the one shown.
 */
package ru.alsano.app.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mikepenz.materialize.MaterializeBuilder;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseMvcActivity;
import ru.alsano.app.databinding.ActivityAuthBinding;
import ru.alsano.app.fragment.auth.LoginFragment;
import ru.alsano.app.fragment.auth.PinSetFragment;
import ru.alsano.app.fragment.auth.model.SmartLockPresenter;
import ru.alsano.app.util.robotools.RTKeyboard;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class AuthActivity extends BaseMvcActivity<AuthActivityView, AuthActivityModel> implements AuthActivityView,
        LoginFragment.Callback, PinSetFragment.Callback {
    /**
     * Set in onCreate. The display methods use its toolbar title and confirm button.
     */
    private ActivityAuthBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Applies MaterializeBuilder window styling to this activity after the content view is
        // set.
        new MaterializeBuilder().withActivity(AuthActivity.this).build();
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quitToDashboard();
            }
        });
        // The view must be attached before start, because start does nothing while the model has
        // no view.
        setModelView(this);
        getViewModel().start();
    }

    /**
     * The back arrow, the back key, a failed login and an assigned or skipped PIN all leave the
     * flow through here.
     */
    private void quitToDashboard() {
        restartAppAfterLogin();
    }
    @Override
    public Class<AuthActivityModel> getViewModelClass() {
        return AuthActivityModel.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A credentials resolution result reaches the login fragment only on RESULT_OK. A save
        // confirmation result is passed on with success as a flag whatever the code. If the
        // fragment shown is not a LoginFragment, the result is dropped.
        if (requestCode == SmartLockPresenter.CREDENTIALS_RESOLUTION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.authFragment);
            if (fragment instanceof LoginFragment) {
                ((LoginFragment) fragment).onCredentialResolutionCompleted(data);
            }
        } else if (requestCode == SmartLockPresenter.CREDENTIALS_SAVE_CONFORMATION_REQUEST_CODE) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.authFragment);
            if (fragment instanceof LoginFragment) {
                ((LoginFragment) fragment).onCredentialSaveResolutionCompleted(resultCode == Activity.RESULT_OK);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void displayLoginFragment() {
        // This activity implements LoginFragment.Callback and is handed to the fragment factory.
        // Login results come back through onLoginCompleted.
        setFragment(LoginFragment.newInstance(this), R.id.authFragment);
        binding.appbar.setTitle(R.string.authorization);
        // The confirm button is hidden on both the login and the PIN screen.
        binding.btnConfirm.setVisibility(View.GONE);
    }

    @Override
    public void displayNewPinFragment() {
        // Hides the soft keyboard before the PIN fragment replaces the login fragment in the same
        // container.
        RTKeyboard.hideKeyboard(this);
        setFragment(PinSetFragment.newInstance(this), R.id.authFragment);
        binding.appbar.setTitle(R.string.new_pin);
        binding.btnConfirm.setVisibility(View.GONE);
    }

    @Override
    public void onLoginCompleted(boolean loggedIn) {
        // A successful login goes through the model, so it records NewPinSetup before showing the
        // PIN screen. A failed login leaves the flow.
        if (loggedIn)
            getViewModel().setupPin();
        else
            quitToDashboard();
    }

    @Override
    public void onSignupRequest() {
        // The sign-up screen starts with NEW_TASK, and finish removes this activity, so it does
        // not stay beneath.
        startActivity(new Intent(this, SignupActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    @Override
    public void onLostPasswordRequest() {
        startActivity(new Intent(this, PasswordRecoveryActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    @Override
    public void onNewUser() {
        startActivity(new Intent(this, RegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    /**
     * Replaces the default back behaviour, so the key exits the same way as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        quitToDashboard();
    }

    @Override
    public void onNewPinAssigned() {
        quitToDashboard();
    }

    @Override
    public void onSkipPinSetup() {
        quitToDashboard();
    }
}
