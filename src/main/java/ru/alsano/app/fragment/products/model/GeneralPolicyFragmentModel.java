/*
 * Loads one policy's details and emails a policy, reporting to GeneralPolicyFragmentView.
 * loadPolicy uses the full-screen progress and emailPolicy uses the dialog progress. Both
 * callbacks check that a view is still attached before hiding progress and showing the result or
 * the AppError.
 */
package ru.alsano.app.fragment.products.model;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.EmailDmsPolicyCallback;
import ru.alsano.app.data.dao.PolicyDetailsCallback;
import ru.alsano.app.data.dto.Claim;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.products.view.GeneralPolicyFragmentView;

public class GeneralPolicyFragmentModel extends AbstractViewModel<GeneralPolicyFragmentView> {


    public GeneralPolicyFragmentModel() {

    }

    /**
     * Загрузить полис
     */
    public void loadPolicy(final ResoPolicy policy) {
        // Unlike emailPolicy, the request is started only if a view is attached when this is
        // called; with no view nothing is loaded at all.
        if (getView() != null) {
            getView().showProgress();
            App.getDataController().getPolicy(policy, new PolicyDetailsCallback() {
                @Override
                public void onError(AppError error) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showError(error);
                    }
                }

                @Override
                public void onPolicyDetailsLoaded(ResoPolicyDetails details) {
                    if (getView() != null) {
                        getView().hideProgress();
                        // A null details result is its own empty case and goes to
                        // onEmptyPolicyDetailsLoaded rather than being treated as an error.
                        if (details != null) {
                            // fill our product id into the claim object
                            for (Claim claim : details.getClaims()) {
                                // The policy argument is captured by the callback, so its product
                                // id is copied onto each claim before display; details.getClaims()
                                // must be non-null for this loop.
                                claim.setProductId(policy.getProductId());
                            }
                            getView().displayPolicy(details);
                        } else {
                            getView().onEmptyPolicyDetailsLoaded();
                        }

                    }
                }
            });
        }
    }

    /**
     * Отправить полис на почту
     */
    public void emailPolicy(final ResoPolicy policy, String emailTo, boolean needUpdate) {

        if (getView() != null) {
            getView().showDialogProgress();
        }

        // Only the policy id is sent, with the address and the needUpdate flag passed through
        // unchanged.
        App.getDataController().emailDmsPolicy(policy.getId(), emailTo, needUpdate, new EmailDmsPolicyCallback() {
            @Override
            public void onPolicyMailed() {
                if (getView() != null) {
                    getView().hideDialogProgress();
                    getView().onPolicyEmailed();
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideDialogProgress();
                    getView().showError(error);
                }
            }
        });

    }

}
