/*
 * Fetches the clinic list (LPUs) for the selected insured and specialist, stores it in the shared
 * MedData of the mode and then signals a MedLPUsView. As with specialists, the view gets only a
 * loaded signal and reads the list from MedData. A non-empty list already in MedData skips the
 * request entirely. The MedSwiss request is built from the stored insured and specialist, so both
 * must be set in MedData before loadLpus runs, and the callback hides progress on every outcome.
 */
package ru.alsano.app.presentation.presenter.medswiss;

import java.util.List;

import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.dto.medswiss.MedSwissLpu;
import ru.alsano.app.data.dto.medswiss.MedSwissLpusRequest;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.medswiss.MedLPUsView;

public class MedLPUsPresenter extends MvpPresenter<MedLPUsView> {

    private final MedModeType medModeType;

    public MedLPUsPresenter(MedModeType medModeType) {
        this.medModeType = medModeType;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        loadLpus();
    }

    public void loadLpus() {
        MedData medData = MedData.getInstance(medModeType);
        // A cached non-empty list is reported without showing progress or calling the server.
        if (medData.getMedSwissLpus() != null && !medData.getMedSwissLpus().isEmpty()) getViewState().lpusLoaded();
        else {
            getViewState().showProgress();
            Callback<List<MedSwissLpu>> callback = new Callback<List<MedSwissLpu>>() {
                @Override
                public void onResponse(Call<List<MedSwissLpu>> call, Response<List<MedSwissLpu>> response) {
                    getViewState().hideProgress();
                    if (response.isSuccessful()) {
                        List<MedSwissLpu> data = response.body();

                        // A successful HTTP response may still encode a service error that
                        // MedResult recognises; then the list is not stored and the view gets the
                        // message instead.
                        if (MedResult.isError(data)) getViewState().showError(new AppError(MedResult.errorMessage(data)));
                        else {
                            // Storing through setMedSwissLpus also posts MedSwissChangeLpusEvent
                            // before the view is told the list is ready.
                            medData.setMedSwissLpus(data);
                            getViewState().lpusLoaded();
                        }

                    } else {
                        getViewState().showError(new AppError(App.getDataController().getError(response)));
                    }
                }

                @Override
                public void onFailure(Call<List<MedSwissLpu>> call, Throwable t) {
                    getViewState().hideProgress();
                    getViewState().showError(new AppError(call, t));
                }
            };

            // Only MedSwiss has a request here; its fields are the insured's partner id, policy,
            // child, clinic and stomatol values plus the selected specialist's id.
            switch (medModeType) {
                case MedSwiss:
                    App.getDataController().getMedSwissLpus(
                            new MedSwissLpusRequest(medData.getInsured().getIdMedPartner(), medData.getInsured().getPolicy(),
                                    medData.getSpecialist().getId(), medData.getInsured().getChild(), medData.getInsured().getClinic(), medData.getInsured().getStomatol()), callback);
                    break;
            }
        }
    }

}
