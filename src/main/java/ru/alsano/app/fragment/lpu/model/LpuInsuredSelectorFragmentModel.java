/*
 * Loads the list of insured people the user can choose from, for one of three kinds of selection,
 * and passes it to the attached view. loadInsureds shows progress and builds one callback that
 * hides progress and forwards either the list or the error. It then picks the data-controller
 * request by the Insured value. Every view call is null-checked because the view can detach before
 * the callback fires.
 */
package ru.alsano.app.fragment.lpu.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.LpuInsuredListCallback;
import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.lpu.LpuInsuredSelectorFragment;
import ru.alsano.app.fragment.lpu.view.LpuInsuredSelectorFragmentView;

public class LpuInsuredSelectorFragmentModel extends AbstractViewModel<LpuInsuredSelectorFragmentView> {

    public void loadInsureds(LpuInsuredSelectorFragment.Insured insured){
        if (getView() != null){
            getView().showProgress();
        }
        LpuInsuredListCallback callback = new LpuInsuredListCallback() {
            @Override
            public void onLpuInsuredLoaded(List<LpuInsured> lpuInsureds) {
                if (getView() != null){
                    getView().hideProgress();
                    getView().onInsuredLoaded(lpuInsureds);
                }
            }

            @Override
            public void onError(AppError appError) {
                if (getView() != null){
                    getView().hideProgress();
                    getView().showError(appError);
                }
            }
        };
        // InsuredOptionsDms, InsuredOnlineDoctor and InsuredVzr each go to a different request,
        // but all three share the one callback, so the view sees the same two outcomes whichever
        // source answers.
        switch (insured){
            case InsuredOptionsDms:
                App.getDataController().getDmsChoiceInsured(callback);
                break;
            case InsuredOnlineDoctor:
                App.getDataController().getLpuInsuredNew(callback);
                break;
            case InsuredVzr:
                App.getDataController().getVzrChoiceInsured(callback);
                break;
        }
    }
}
