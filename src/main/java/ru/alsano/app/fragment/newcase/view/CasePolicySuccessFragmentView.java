/*
 * Declares what a claim success screen is told: main and separate update progress, errors, and the
 * claim number to show.
 */
package ru.alsano.app.fragment.newcase.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.model.AppError;

public interface CasePolicySuccessFragmentView extends IView {

    void showProgress();

    void hideProgress();

    void showError(AppError error);

    void showClaimNumber(String claimNumber);

    void showUpdateProgress();

    void hideUpdateProgress();
}
