/*
 * Fetches the form's option lists and sends the callback request through the app's data
 * controller, reporting each result to the attached CallbackFragmentView. Each public method does
 * nothing while no view is attached. Each callback checks for a view again when it arrives and
 * drops the result if none is attached. Load failures go to showErrorInit, while a failed
 * submission hides the spinner and goes to showError.
 */
package ru.alsano.app.fragment.callback;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.CallbackTypesCallback;
import ru.alsano.app.data.dao.CallbackTypesDmsCallback;
import ru.alsano.app.data.dao.CallbackTypesInsuredCallback;
import ru.alsano.app.data.dao.NewCallbackRequestResult;
import ru.alsano.app.data.dto.CallbackInsured;
import ru.alsano.app.data.dto.CallbackType;
import ru.alsano.app.data.dto.CallbackTypesDms;
import ru.alsano.app.data.dto.CreateCallbackResponse;
import ru.alsano.app.data.model.AppError;

public class CallbackFragmentModel extends AbstractViewModel<CallbackFragmentView> {

    /**
     * The fragment shows the spinner before calling this; on success, onCallbackTypesLoaded hides
     * it.
     */
    public void loadCallbackTypes() {
        if (getView() != null) {
            App.getDataController().getCallbackTypes(new CallbackTypesCallback() {
                @Override
                public void onCallbackTypes(List<CallbackType> callbackTypes) {
                    if (getView() != null) {
                        getView().onCallbackTypesLoaded(callbackTypes);
                    }
                }

                @Override
                public void onError(AppError error) {
                    // Load errors go through showErrorInit, which sets the fragment's
                    // finish-on-error flag.
                    if (getView() != null) {
                        getView().showErrorInit(error);
                    }
                }
            });
        }
    }

    /**
     * Same flow as loadCallbackTypes, for the DMS question list.
     */
    public void loadCallbackTypesDms() {
        if (getView() != null) {
            App.getDataController().getCallbackTypeDms(new CallbackTypesDmsCallback() {
                @Override
                public void onCallbackTypesDms(List<CallbackTypesDms> callbackTypesDmsList) {
                    if (getView() != null) {
                        getView().onCallbackTypesDmsLoaded(callbackTypesDmsList);
                    }
                }

                @Override
                public void onError(AppError error) {
                    if (getView() != null) {
                        getView().showErrorInit(error);
                    }
                }
            });
        }
    }

    /**
     * Same flow as loadCallbackTypes, for the insured list.
     */
    public void loadCallbackInsured() {
        if (getView() != null) {
            App.getDataController().getCallbackTypesInsured(new CallbackTypesInsuredCallback() {
                @Override
                public void onCallbackTypesInsured(List<CallbackInsured> callbackInsuredList) {
                    if (getView() != null) {
                        getView().onCallbackInsuredLoaded(callbackInsuredList);
                    }
                }

                @Override
                public void onError(AppError error) {
                    if (getView() != null) {
                        getView().showErrorInit(error);
                    }
                }
            });
        }
    }

    /**
     * Unlike the loaders, this shows the spinner itself and hides it on both outcomes before
     * reporting.
     */
    public void submitCallbackRequest(String name, String phone, String email, int questionId, String message,
                                      long idPartner, long idMedPartner, int idQuestionDms, String rfSubject) {
        if (getView() != null) {
            getView().showProgress();
            // Arguments pass on in the order the fragment collected them; rfSubject is the chosen
            // region's id.
            App.getDataController().sendCallbackRequest(name, phone, email, questionId, message,
                    idPartner, idMedPartner, idQuestionDms, rfSubject,
                    new NewCallbackRequestResult() {
                        @Override
                        public void onRequestSent(CreateCallbackResponse response) {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().onCallbackRequestSent(response);
                            }
                        }

                        @Override
                        public void onError(AppError error) {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showError(error);
                            }
                        }
                    });
        }
    }
}
