/*
 * Callbacks for picking a MedSpecialist: show or hide progress, receive the loaded specialist
 * list, or show an AppError.
 */
package ru.alsano.app.fragment.lpu.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.data.model.AppError;

public interface LpuSpecialistSelectorFragmentView extends IView {
    void showProgress();
    void hideProgress();

    void onSpecialistLoaded(List<MedSpecialist> specialist);
    void showError(AppError err);
}
