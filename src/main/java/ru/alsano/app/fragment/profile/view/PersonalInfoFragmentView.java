/*
 * Progress and error callbacks that a personal info view offers to its view model.
 */
package ru.alsano.app.fragment.profile.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.model.AppError;

public interface PersonalInfoFragmentView extends IView {
    void showProgress();
    void hideProgress();
    void showError(AppError error);
}
