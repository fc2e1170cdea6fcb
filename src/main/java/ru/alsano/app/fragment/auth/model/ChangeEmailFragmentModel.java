/*
 * Runs an email change through the app data controller for an attached view. It shows progress
 * before the request, hides it when either callback arrives, and then reports success or the
 * error.
 */
package ru.alsano.app.fragment.auth.model;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.EmailChangedCallback;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.auth.view.ChangeEmailFragmentView;

public class ChangeEmailFragmentModel extends AbstractViewModel<ChangeEmailFragmentView> {

    public void changeEmail(String newEmail){
        // The view may detach at any time, so each view call is guarded; a reply that arrives with
        // no view attached is dropped.
        if(getView()!=null)
            getView().showProgress();
        App.getDataController().changeEmail(newEmail, new EmailChangedCallback() {
            @Override
            public void onEmailChanged() {
                if(getView()!=null){
                    getView().hideProgress();
                    getView().onEmailChanged();
                }
            }

            @Override
            public void onError(AppError e) {
                if(getView()!=null){
                    getView().hideProgress();
                    getView().showError(e);
                }
            }
        });
    }
}
