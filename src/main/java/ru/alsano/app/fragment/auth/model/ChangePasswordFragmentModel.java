/*
 * Sends the old and new password to the app data controller and passes the outcome to the attached
 * view. Progress is shown first and hidden on reply, followed by either a success notice or the
 * error.
 */
package ru.alsano.app.fragment.auth.model;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.PasswordChangeCallback;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.auth.view.ChangePasswordFragmentView;

public class ChangePasswordFragmentModel extends AbstractViewModel<ChangePasswordFragmentView> {
    public void changePassword(String oldPassword,String newPassword){
        if(getView()!=null)
            getView().showProgress();
        // Both callbacks hide progress before reporting, so the view does not stay in a loading
        // state once a reply arrives; with no view attached the reply is discarded.
        App.getDataController().changePassword(oldPassword, newPassword, new PasswordChangeCallback() {
            @Override
            public void onPasswordChanged() {
                if(getView()!=null){
                    getView().hideProgress();
                    getView().onPasswordChanged();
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
