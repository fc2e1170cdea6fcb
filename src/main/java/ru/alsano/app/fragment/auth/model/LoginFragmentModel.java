/*
 * Drives sign-in for the login screen in two variants: login and password, or login, password and
 * one-time code. Each variant builds an initial credential string with the API client helpers and
 * passes it, with the login and the save flag, to the data controller. That controller's callback
 * ends in an error, a further login request carrying a login error, or completion. Only the
 * one-factor path records an analytics event, noting whether smart lock was used.
 */
package ru.alsano.app.fragment.auth.model;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.api.ResoClient;
import ru.alsano.app.core.App;
import ru.alsano.app.core.EventService;
import ru.alsano.app.data.dao.LoginCallback;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.data.model.LoginError;
import ru.alsano.app.fragment.auth.view.LoginFragmentView;

public class LoginFragmentModel extends AbstractViewModel<LoginFragmentView> {

    public void oneFactorLogin(final String login, final String password, final boolean saveCredentials, final boolean wasSmartlockUsed) {
        // Nothing is sent unless a view is attached when the call starts, because the whole
        // request sits inside this check.
        if(getView()!=null) {
            getView().showProgress();
            String credentials = ResoClient.createLoginPasswordInitialCredentials(login, password);

            App.getDataController().login(credentials, login, saveCredentials, new LoginCallback() {
                @Override
                public void onError(AppError e) {
                    EventService.logLogin(wasSmartlockUsed,false);
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showError(e);
                    }
                }

                @Override
                public void onLoginRequested(LoginError e) {
                    // A further login request counts as a successful login in the event log, the
                    // same as completion; only the error path logs false.
                    EventService.logLogin(wasSmartlockUsed,true);
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().onLoginRequested(e);
                    }
                }

                @Override
                public void onLoginCompleted() {
                    EventService.logLogin(wasSmartlockUsed,true);
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().onLoginCompleted();
                    }
                }
            });

        }
    }
    /**
     * Same flow as one-factor login, but the code is folded into the credentials and no event is
     * logged.
     */
    public void twoFactorLogin(final String login, final String password,final String code, final boolean saveCredentials) {
        if(getView()!=null) {
            getView().showProgress();
            String credentials = ResoClient.createLoginPasswordCodeInitialCredentials(login, password, code);


            App.getDataController().login(credentials, login, saveCredentials, new LoginCallback() {
                @Override
                public void onError(AppError e) {

                    // Checked again because the view may have detached while the request was in
                    // flight.
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showError(e);
                    }
                }

                @Override
                public void onLoginRequested(LoginError e) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().onLoginRequested(e);
                    }
                }

                @Override
                public void onLoginCompleted() {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().onLoginCompleted();
                    }
                }
            });
        }
    }
}
