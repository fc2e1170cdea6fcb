/*
 * Loads the user's full list of claims for the claims screen. It shows progress, asks the data
 * controller for all claims, and on reply hides progress and hands either the list or the error to
 * the view. A reply that arrives with no view attached is dropped.
 */
package ru.alsano.app.fragment.products.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetAllClaimsCallback;
import ru.alsano.app.data.dto.Claim;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.products.view.ClaimsFragmentView;

public class ClaimsFragmentModel extends AbstractViewModel<ClaimsFragmentView> {

    /**
     * Nothing is cached, so each call issues a new request.
     */
    public void loadAllClaims() {
        if(getView() != null) {
            getView().showProgress();
        }

        App.getDataController().getAllClaims(new GetAllClaimsCallback() {
            @Override
            public void onClaimsLoaded(List<Claim> claims) {

                if(getView() != null) {
                    getView().hideProgress();
                    getView().onShowClaimsList(claims);
                }
            }

            @Override
            public void onError(AppError error) {
                if(getView() != null) {
                    getView().hideProgress();
                    getView().showAllClaimsError(error);

                }
            }
        });

    }
}
