/*
 * Callbacks a clinic-choice screen exposes to its view model: show or hide a loading indicator,
 * receive the loaded DmsChoiceClinic list, receive submission results as a list, or show an
 * AppError.
 */
package ru.alsano.app.fragment.lpu.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.DmsChoiceClinic;
import ru.alsano.app.data.dto.DmsChoiceClinicSubmitResult;
import ru.alsano.app.data.model.AppError;

public interface DmsChoiceClinicSelectorFragmentView extends IView {
    void showProgress();

    void hideProgress();

    void onClinicLoaded(List<DmsChoiceClinic> clinic);

    void onClinicChoiced(List<DmsChoiceClinicSubmitResult> choiceClinicSubmitResult);

    void showError(AppError err);
}
