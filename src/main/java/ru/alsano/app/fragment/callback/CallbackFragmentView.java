/*
 * Lists the calls CallbackFragmentModel makes on its fragment: spinner control, two error paths,
 * one callback for each loaded option list and one for a sent request. CallbackFragment implements
 * each of them.
 */
package ru.alsano.app.fragment.callback;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.CallbackInsured;
import ru.alsano.app.data.dto.CallbackType;
import ru.alsano.app.data.dto.CallbackTypesDms;
import ru.alsano.app.data.dto.CreateCallbackResponse;
import ru.alsano.app.data.model.AppError;

/**
 * View для MVP, описывает, что умеет делать наша вьюха
 */
public interface CallbackFragmentView extends IView {
    void showProgress();
    void hideProgress();
    void showErrorInit(AppError error);
    void showError(AppError error);
    void onCallbackTypesLoaded(List<CallbackType> callbackTypes);
    void onCallbackTypesDmsLoaded(List<CallbackTypesDms> callbackTypesDms);
    void onCallbackInsuredLoaded(List<CallbackInsured> callbackInsured);
    void onCallbackRequestSent(CreateCallbackResponse response);
}
