/*
 * Callbacks for a policy screen: two progress styles (inline and dialog), error display, an
 * empty-details case kept apart from displayPolicy, a picture URL string, and a confirmation that
 * the policy was emailed.
 */
package ru.alsano.app.fragment.lpu.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.model.AppError;

public interface DmsPolicyFragmentView extends IView {
    void showProgress();

    void hideProgress();

    void showDialogProgress();

    void hideDialogProgress();

    void showError(AppError err);

    void onEmptyPolicyDetailsLoaded();

    void displayPolicy(ResoPolicyDetails policy);

    void onPolicyPictureUrlReceived(String s);

    void onPolicyEmailed();
}
