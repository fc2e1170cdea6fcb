/*
 * Loads one visit by id, keeps it, and cancels it on request, reporting to DmsVisitFragmentView.
 * cancelVisit reads the id of the stored visit, so it relies on an earlier successful loadVisit.
 */
package ru.alsano.app.fragment.lpu.model;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetVisitCallback;
import ru.alsano.app.data.dao.LpuVisitCancellationCallback;
import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.lpu.view.DmsVisitFragmentView;

public class DmsVisitFragmentModel extends AbstractViewModel<DmsVisitFragmentView> {
    /**
     * Null until the first successful load, and replaced by each later one.
     */
    private LpuVisit visit;

    public void loadVisit(long id) {
        if (getView() != null) {
            getView().showProgress();
        }

        App.getDataController().getVisit(id, new GetVisitCallback() {
            @Override
            public void onVisitLoaded(LpuVisit result) {
                // Saved before the view check so getVisit() works even if the view detached during
                // the request.
                visit = result;
                if (getView() != null) {
                    getView().hideProgress();
                    getView().displayVisit(visit);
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

    public LpuVisit getVisit() {
        return visit;
    }

    public void cancelVisit() {
        if (getView() != null) {
            getView().showProgress();
        }

        // The id comes from the stored visit, not a parameter, so this cancels whichever visit was
        // loaded last.
        App.getDataController().cancelLpuVisit(visit.getId(), new LpuVisitCancellationCallback() {
            @Override
            public void onLpuVisitWasCancelled() {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onVisitCancelled();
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
