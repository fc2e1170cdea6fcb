/*
 * Records which auth screen is in force and asks the attached view to display it. start shows
 * login only when a view is attached. setupPin calls the view without a check, so it needs one
 * attached.
 */
package ru.alsano.app.activity.auth;

import eu.inloop.viewmodel.AbstractViewModel;

public class AuthActivityModel extends AbstractViewModel<AuthActivityView> {

    State state = State.Login;


    public void start() {
        if (getView() != null) {
            state = State.Login;
            getView().displayLoginFragment();
        }
    }

    public void setupPin() {
        state = State.NewPinSetup;
        getView().displayNewPinFragment();
    }

    /**
     * Of these values, start and setupPin assign only Login and NewPinSetup.
     */
    enum State {
        Login,
        SignupStart,
        SignupConfirmNumber,
        SignupSetupPassword,
        LostPasswordForm,
        LostPasswordConfirmNumber,
        NewPinSetup,
        LostPasswordSetupPassword
    }
}
