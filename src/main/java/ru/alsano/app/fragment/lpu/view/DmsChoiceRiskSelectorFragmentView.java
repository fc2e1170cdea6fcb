/*
 * Callbacks a risk-selection screen exposes: show or hide progress, receive the loaded list of
 * DmsChoiceRisk items, or show an AppError.
 */
package ru.alsano.app.fragment.lpu.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.DmsChoiceRisk;
import ru.alsano.app.data.model.AppError;

public interface DmsChoiceRiskSelectorFragmentView extends IView {
    void showProgress();

    void hideProgress();

    void onRiskLoaded(List<DmsChoiceRisk> risk);

    void showError(AppError err);
}
