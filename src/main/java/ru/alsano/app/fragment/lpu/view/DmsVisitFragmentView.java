/*
 * Callbacks for a single-visit screen: progress toggling, AppError display, showing one LpuVisit,
 * and confirming that the visit was cancelled.
 */
package ru.alsano.app.fragment.lpu.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.data.model.AppError;

public interface DmsVisitFragmentView extends IView {
    void showProgress();

    void hideProgress();

    void showError(AppError err);

    void displayVisit(LpuVisit visit);

    void onVisitCancelled();
}
