/*
 * Declares what a policy choosing screen is told: progress start and end, an error, and the loaded
 * policies to pick from.
 */
package ru.alsano.app.fragment.newcase.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.model.AppError;

public interface CasePolicySelectorFragmentView extends IView {

    void showProgress();

    void hideProgress();

    void showError(AppError error);

    void onPoliciesLoaded(List<ResoPolicy> resoPolicies);
}
