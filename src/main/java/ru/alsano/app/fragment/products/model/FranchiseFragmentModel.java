/*
 * Loads a franchise by id and keeps the loaded franchise for getFranchise. It shows progress
 * first, then tells the view about one of three outcomes: loaded, not found or error. It does so
 * only if a view is still attached.
 */
package ru.alsano.app.fragment.products.model;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetFranchiseCallback;
import ru.alsano.app.data.dto.Franchise;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.products.view.FranchiseFragmentView;

public class FranchiseFragmentModel extends AbstractViewModel<FranchiseFragmentView> {
    /**
     * Set only on a successful load, even with no view attached. After a not-found reply or an
     * error it keeps its previous value, which is null if nothing has loaded yet.
     */
    Franchise franchise;

    public void loadFranchise(long franchiseId) {

        if (getView() != null) {
            getView().showProgress();
        }

        App.getDataController().loadFranchise(franchiseId, new GetFranchiseCallback() {
            @Override
            public void onFranchiseLoaded(Franchise franchiseData) {
                franchise = franchiseData;
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onFranchiseLoaded(franchise);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(error);
                }
            }

            @Override
            public void onNoFranchiseFound() {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onNoFranchiseFound();
                }
            }
        });

    }

    public Franchise getFranchise() {
        return franchise;
    }
}
