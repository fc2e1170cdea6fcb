package ru.alsano.app.activity.auth;

import eu.inloop.viewmodel.IView;

/**
 * Lists the screens the auth view model can ask its activity to show.
 */
public interface AuthActivityView extends IView {
    void displayLoginFragment();
    void displayNewPinFragment();
}
