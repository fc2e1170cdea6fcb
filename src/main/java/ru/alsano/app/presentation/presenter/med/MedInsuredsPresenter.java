/*
 * Loads the insured persons available for one medical mode and reports them to a MedInsuredsView.
 * The first view attachment triggers loadInsureds, which shows progress, picks the data controller
 * request matching the mode and sends results through one shared callback. That callback hides
 * progress on every outcome, then either delivers a non-empty list or turns an empty body, an
 * unsuccessful HTTP status or a transport failure into an AppError for the view.
 */
package ru.alsano.app.presentation.presenter.med;

import java.util.List;

import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.med.MedInsured;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.med.MedInsuredsView;

public class MedInsuredsPresenter extends MvpPresenter<MedInsuredsView> {

    /**
     * Fixed at construction; it decides which data controller endpoint loadInsureds calls.
     */
    private final MedModeType medModeType;

    public MedInsuredsPresenter(MedModeType medModeType) {
        this.medModeType = medModeType;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        loadInsureds();
    }

    /**
     * Public, so it can be called again after the first attach; each call shows progress and sends
     * a new request for the mode.
     */
    public void loadInsureds() {
        getViewState().showProgress();

        Callback<List<MedInsured>> callback = new Callback<List<MedInsured>>() {
            @Override
            public void onResponse(Call<List<MedInsured>> call, Response<List<MedInsured>> response) {
                getViewState().hideProgress();
                if (response.isSuccessful()) {
                    List<MedInsured> insureds = response.body();
                    // A null body and an empty list are both treated as having no matching policy
                    // and reach the view as the fixed error message, never as an empty list.
                    if (insureds != null && insureds.size() != 0)
                        getViewState().insuredsLoaded(insureds);
                    else
                        getViewState().showError(new AppError("Не найдено ни одного подходящего полиса!"));
                } else {
                    // The message text is taken from the failed response by the data controller,
                    // so server error details reach the user.
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<MedInsured>> call, Throwable t) {
                getViewState().hideProgress();
                // Transport errors such as no network land here; the AppError is built from the
                // call and the throwable rather than from a response.
                getViewState().showError(new AppError(call, t));
            }
        };
        // Modes not listed here send no request.
        switch (medModeType) {
            case MedSwiss: App.getDataController().getMedSwissInsureds(callback); break;
            case Analyzes: App.getDataController().getAnalyzesInsureds(callback); break;
            case HomeDoctor: App.getDataController().getHomeDoctorInsureds(callback); break;
            case AudioControl: App.getDataController().getAControlInsured(callback); break;
            case GuaranteeLetter: App.getDataController().getGLetterInsureds(callback); break;
        }
    }

}
