/*
 * Searches for policies missing from the user's account by policy number and start date, filtered
 * by a product type chosen beforehand with selectProductType. A successful result posts
 * NewPoliciesAddedEvent before the view check, so other listeners hear about it even if this
 * screen has detached. The view then gets the result or the error.
 */
package ru.alsano.app.fragment.products.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.Date;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.FindPoliciesRequestCallback;
import ru.alsano.app.data.dto.FindPolicyResult;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.event.user.NewPoliciesAddedEvent;
import ru.alsano.app.fragment.products.view.FindPolicyFragmentView;

public class FindPolicyFragmentModel extends AbstractViewModel<FindPolicyFragmentView> {

    /**
     * -1 means that no product type has been chosen. Because isProductSelected tests >= 0, a type
     * of 0 counts as selected, and findPolicy sends -1 unchanged if nothing was chosen.
     */
    private int productType = -1;

    public void findPolicy(String policyNumber, Date startDate) {

        if (getView() != null) {
            getView().showProgress();
        }

        App.getDataController().findMissedPolicies(policyNumber, productType, startDate, new FindPoliciesRequestCallback() {
            @Override
            public void onFindPoliciesResultResponse(FindPolicyResult result) {

                App.postEvent(new NewPoliciesAddedEvent());

                if (getView() != null) {
                    getView().hideProgress();
                    getView().onSomePoliciesFound(result);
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

    public boolean isProductSelected() {
        return productType >= 0;
    }

    public void selectProductType(int productType) {
        this.productType = productType;
    }



}
