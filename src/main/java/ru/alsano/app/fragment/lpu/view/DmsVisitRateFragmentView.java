/*
 * Callbacks for rating a visit: progress, errors, showing the visit together with its evaluation
 * data, confirming a submitted rating, and a separate signal when no rating data exists.
 */
package ru.alsano.app.fragment.lpu.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.data.dto.LpuVisitEvaluatipnData;
import ru.alsano.app.data.model.AppError;

public interface DmsVisitRateFragmentView extends IView {
    void showProgress();

    void hideProgress();

    void showError(AppError err);

    void displayVisit(LpuVisit visit, LpuVisitEvaluatipnData rateData);

    void onVisitRated();

    void onNoRatingDataFound();
}
