/*
 * Callbacks for a visits list screen: progress toggling, delivery of the LpuVisit list, and an
 * error for the whole list load.
 */
package ru.alsano.app.fragment.lpu.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.data.model.AppError;

public interface DmsVisitsFragmentView extends IView {
    void showProgress();
    public void onShowVisitsList(List<LpuVisit> visits);
    public void showAllVisitsError(AppError err);
    public void hideProgress();
}
