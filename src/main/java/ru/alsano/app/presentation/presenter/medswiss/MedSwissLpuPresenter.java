/*
 * Resolves one LPU for display from the caller, from MedData's cache or from the network, in that
 * order of preference. The id to look up is taken from the schedule when one is given, and from
 * lpuId otherwise. A fetched LPU is cached in MedData, so a later call with the same id is served
 * from the cache without a request. Every path ends in lpuLoaded, unless the reply is an error.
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
import ru.alsano.app.data.dto.medswiss.MedSwissLpuRequest;
import ru.alsano.app.data.dto.medswiss.MedSwissSchedule;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.medswiss.MedSwissLpuView;

public class MedSwissLpuPresenter extends MvpPresenter<MedSwissLpuView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    public void loadLpus(MedSwissLpu lpu, MedSwissSchedule schedule, long lpuId){
        // An LPU object passed in is shown directly, with no lookup and no caching.
        if (lpu != null) {
            getViewState().lpuLoaded(lpu);
        } else {
            // For example, with schedule null and lpuId 7, id 7 is looked up. With a schedule
            // present, its getIdLpu() is used and lpuId is ignored.
            long id_lpu = schedule != null ? schedule.getIdLpu() : lpuId;
            final MedData medData = MedData.getInstance(MedModeType.MedSwiss);
            MedSwissLpu cachedLpu = medData.findLpu(id_lpu);
            if (cachedLpu == null) {
                getViewState().showProgress();
                // The request carries the insured person's partner id, policy and flags together
                // with the resolved LPU id.
                App.getDataController().getMedSwissLpu(
                        new MedSwissLpuRequest(medData.getInsured().getIdMedPartner(),
                                medData.getInsured().getPolicy(), id_lpu,
                                medData.getInsured().getChild(), medData.getInsured().getClinic(),
                                medData.getInsured().getStomatol()),
                        new Callback<List<MedSwissLpu>>() {
                            @Override
                            public void onResponse(Call<List<MedSwissLpu>> call, Response<List<MedSwissLpu>> response) {
                                getViewState().hideProgress();
                                if (response.isSuccessful()) {
                                    List<MedSwissLpu> data = response.body();
                                    if (MedResult.isError(data)) {
                                        getViewState().showError(new AppError(MedResult.errorMessage(data)));
                                    } else {
                                        // Only the first element of the reply is cached and shown.
                                        medData.cacheLpu(data.get(0));
                                        getViewState().lpuLoaded(data.get(0));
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
                        });
            } else {
                // On a cache hit there is no progress indicator and no request.
                getViewState().lpuLoaded(cachedLpu);
            }
        }
    }

}
