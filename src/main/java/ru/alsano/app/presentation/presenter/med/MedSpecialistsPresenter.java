/*
 * Loads the specialists for a medical mode into the shared MedData of that mode and tells a
 * MedSpecialistsView when they are ready. The view receives only a loaded signal, not the list, so
 * it reads the specialists from MedData afterwards. A list already held in MedData is reused
 * without a request; otherwise progress is shown and the mode decides which data controller call
 * runs. Both guarantee-letter modes take the medical partner id from the insured saved under the
 * GuaranteeLetter mode, so that insured must be chosen first.
 */
package ru.alsano.app.presentation.presenter.med;

import java.util.List;

import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.data.dto.medswiss.MedSwissSpecialistRequest;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.view.med.MedSpecialistsView;

public class MedSpecialistsPresenter extends MvpPresenter<MedSpecialistsView> {

    private final MedModeType medModeType;

    public MedSpecialistsPresenter(MedModeType medModeType) {
        this.medModeType = medModeType;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        loadSpecialists();
    }

    public void loadSpecialists() {
        // Fetched once per call and captured by the callback, so the response is stored in the
        // same instance that was checked.
        MedData medData = MedData.getInstance(medModeType);

        Callback<List<MedSpecialist>> callback = new Callback<List<MedSpecialist>>() {
            @Override
            public void onResponse(Call<List<MedSpecialist>> call, Response<List<MedSpecialist>> response) {
                getViewState().hideProgress();
                if (response.isSuccessful()) {
                    List<MedSpecialist> data = response.body();

                    // An HTTP success can still carry a service-level error that MedResult detects
                    // in the returned list; in that case nothing is stored in MedData.
                    if (MedResult.isError(data)) getViewState().showError(new AppError(MedResult.errorMessage(data)));
                    else {
                        medData.setSpecialists(data);
                        getViewState().specialistsLoaded();
                    }
                } else {
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<MedSpecialist>> call, Throwable t) {
                getViewState().hideProgress();
                getViewState().showError(new AppError(call, t));
            }
        };

        // A null or empty cached list counts as not loaded, so an empty server answer stored
        // earlier is fetched again on the next call.
        if (medData.getSpecialists() != null && !medData.getSpecialists().isEmpty()) getViewState().specialistsLoaded();
        else {
            getViewState().showProgress();
            switch (medModeType) {
                case MedSwiss:
                    // The request is built from this mode's own selected insured.
                    App.getDataController().getMedSwissSpecialists(new MedSwissSpecialistRequest(medData.getInsured()), callback);
                    break;
                case GuaranteeLetterSpecialist:
                    App.getDataController().getGLetterSpecialists(MedData.getInstance(MedModeType.GuaranteeLetter).getInsured().getIdMedPartner(), callback);
                    break;
                case GuaranteeLetterService:
                    App.getDataController().getGLetterSpecialistsServ(MedData.getInstance(MedModeType.GuaranteeLetter).getInsured().getIdMedPartner(), callback);
                    break;
            }
        }
    }


}
