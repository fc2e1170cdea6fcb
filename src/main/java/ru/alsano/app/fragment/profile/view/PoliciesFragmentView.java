/*
 * Callbacks for the policies view model: spinner control, errors, and two display methods, one for
 * the plain list and one for current plus expired policies.
 */
package ru.alsano.app.fragment.profile.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.model.AppError;

public interface PoliciesFragmentView extends IView {
    void showProgress();
    void hideProgress();
    void showError(AppError error);
    void showPolicies(List<ResoPolicy> policies);
    void showPoliciesIncludingArchived(List<ResoPolicy> policies);
}
