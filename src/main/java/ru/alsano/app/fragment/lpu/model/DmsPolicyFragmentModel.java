/*
 * Fetches policy details, a policy picture URL and sends the policy by email for
 * DmsPolicyFragmentView. Loaded details are kept in a static field that all instances share.
 * emailPolicy reads the id from that field, so loadPolicy must have succeeded with non-null
 * details first.
 */
package ru.alsano.app.fragment.lpu.model;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.EmailDmsPolicyCallback;
import ru.alsano.app.data.dao.PolicyDetailsCallback;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.lpu.view.DmsPolicyFragmentView;

public class DmsPolicyFragmentModel extends AbstractViewModel<DmsPolicyFragmentView> {
    /**
     * Static, so it outlives any one model and is overwritten by each successful load, including
     * with null.
     */
    private static ResoPolicyDetails policy;

    public void loadPolicy(ResoPolicy policyData) {
        // Unlike the other methods, nothing is requested when no view is attached.
        if (getView() != null) {
            getView().showProgress();

            App.getDataController().getPolicy(policyData, new PolicyDetailsCallback() {
                @Override
                public void onPolicyDetailsLoaded(ResoPolicyDetails policyDetails) {
                    // Stored before the view check, so getPolicy() reflects this load even if the
                    // view has detached.
                    policy = policyDetails;
                    if (getView() != null) {
                        getView().hideProgress();
                        // A null result is a normal response here and gets its own view callback
                        // rather than an error.
                        if (policyDetails != null) {
                            getView().displayPolicy(policyDetails);
                        } else {
                            getView().onEmptyPolicyDetailsLoaded();
                        }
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

    public ResoPolicyDetails getPolicy() {
        return policy;
    }

    /**
     * The URL comes back synchronously from the policy data alone; policyDetails is not read.
     */
    public void loadPolicyPicture(ResoPolicy policyData, ResoPolicyDetails policyDetails) {
        if (getView() != null) {
            getView().onPolicyPictureUrlReceived(App.getDataController().getPolicyPictureUrl(policyData));
        }
    }

    public void emailPolicy(String email, boolean saveForMe) {
        if (getView() != null) {
            // A dialog progress indicator is used for emailing, and it is matched by
            // hideDialogProgress in both callbacks.
            getView().showDialogProgress();
        }

        App.getDataController().emailDmsPolicy(policy.getId(), email, saveForMe, new EmailDmsPolicyCallback() {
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
