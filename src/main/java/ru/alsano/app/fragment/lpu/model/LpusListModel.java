/*
 * Finds LPUs for a city and an LPU type and passes the list to a list view, choosing one of four
 * data-controller requests by LpuType. findLpus acts only while a view is attached: with no view
 * it neither shows progress nor sends a request. The shared callback hides progress and forwards
 * either the list or the error. onDestroy unsubscribes this model from App.
 */
package ru.alsano.app.fragment.lpu.model;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.activity.med.LpuType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetLpusCallback;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.lpu.view.LpusListView;

public class LpusListModel extends AbstractViewModel<LpusListView> {

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        App.unsubscribe(this);
    }

    public void findLpus(long cityId, long lpuType, LpuType type) {
        if (getView() != null) {
            getView().showProgress();
            GetLpusCallback lpusCallback = new GetLpusCallback() {
                @Override
                public void onLpusLoaded(List<Lpu> lpuList) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().onLpusUpdated(lpuList);
                    }
                }

                @Override
                public void onError(AppError appError) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showError(appError);
                    }
                }
            };
            // Each LpuType maps to its own request, and every branch receives the same cityId,
            // lpuType and callback, so results always reach onLpusUpdated or showError.
            switch (type){
                case Lpu:
                    App.getDataController().getGLetterLPUs(cityId, lpuType, lpusCallback);
                    break;
                case LpuPlan:
                    App.getDataController().getGLetterLPUsPlan(cityId, lpuType, lpusCallback);
                    break;
                case LpuPrescript:
                    App.getDataController().getGLetterLPUsPrescript(cityId, lpuType, lpusCallback);
                    break;
                case LpuNotGuaranteeLetter:
                    App.getDataController().getLpus(cityId, lpuType, lpusCallback);
                    break;
            }
        }
    }
}
