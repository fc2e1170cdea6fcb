/*
 * Declares what a terms screen is told: progress start and end, an error, and the terms address.
 */
package ru.alsano.app.fragment.newcase.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.model.AppError;

public interface CasePolicyTermsFragmentView extends IView {

    void showProgress();

    void hideProgress();

    void showError(AppError error);

    void showTermsUrl(String url);
}
