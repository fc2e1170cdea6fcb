/*
 * Loads the specialists available at one medical partner, given by lpuCode, and passes them to the
 * attached view. loadSpecialists shows progress, and the data-controller callback hides it and
 * delivers either the list or an AppError. Each view access is null-checked because the view may
 * detach before the reply arrives.
 */
package ru.alsano.app.fragment.lpu.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.LpuSpecialistsListCallback;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.lpu.view.LpuSpecialistSelectorFragmentView;

public class LpuSpecialistSelectorFragmentModel extends AbstractViewModel<LpuSpecialistSelectorFragmentView> {

    public void loadSpecialists(long lpuCode){
        if (getView() != null){
            getView().showProgress();
        }
        App.getDataController().getLpuSpecialistsForMedPartner(lpuCode, new LpuSpecialistsListCallback() {
            @Override
            public void onLpuSpecialistLoaded(List<MedSpecialist> specialists) {
                if(getView() != null){
                    getView().hideProgress();
                    getView().onSpecialistLoaded(specialists);
                }
            }

            @Override
            public void onError(AppError appError) {
                if(getView() != null){
                    getView().hideProgress();
                    getView().showError(appError);
                }
            }
        });
    }
}
