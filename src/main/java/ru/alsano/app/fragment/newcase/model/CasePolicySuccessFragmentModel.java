/*
 * Supports the screen shown after a claim is registered. setClaimData stores the policy and
 * registration info, then loads the full claim details and shows their act number. When no details
 * are found or the load fails, it shows the act number from the registration info instead.
 * setServiceStation assigns a service station on a background task, reads the claim again and
 * shows its act number. It relies on claim having been loaded by setClaimData, since it uses the
 * claim's id, product id and on-policy flag.
 */
package ru.alsano.app.fragment.newcase.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetClaimCallback;
import ru.alsano.app.data.dto.ClaimDetails;
import ru.alsano.app.data.dto.NewDamageClaimInfo;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.dto.StoaAssignRequest;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.newcase.view.CasePolicySuccessFragmentView;
import ru.alsano.app.util.robotools.RTAsyncTask;

public class CasePolicySuccessFragmentModel extends AbstractViewModel<CasePolicySuccessFragmentView> {
    private ResoPolicy policy;
    private NewDamageClaimInfo claimInfo;
    private ClaimDetails claim;

    public ResoPolicy getPolicy() {
        return policy;
    }

    public NewDamageClaimInfo getClaimInfo() {
        return claimInfo;
    }

    public ClaimDetails getClaim() {
        return claim;
    }

    public void setClaimData(final ResoPolicy policy, final NewDamageClaimInfo claimInfo) {
        this.policy = policy;
        this.claimInfo = claimInfo;

        if (getView() != null) {
            getView().showProgress();
        }

        // Details are requested only when a policy is given; the policy's product id, together
        // with the registration's id and on-policy flag, identifies the claim.
        if (policy != null) {
            App.getDataController().getClaim(policy.getProductId(), claimInfo.getId(), claimInfo.getOnPolicy(), new GetClaimCallback() {
                @Override
                public void onClaimLoaded(ClaimDetails details) {
                    claim = details;
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showClaimNumber(details.getActNumber());
                    }
                }

                @Override
                public void onNoClaimFound() {
                    // In this branch and the error branch, claim is left unchanged, and the number
                    // comes from the registration response, so a number is still shown.
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showClaimNumber(claimInfo.getActNumber());
                    }
                }

                @Override
                public void onError(AppError error) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showClaimNumber(claimInfo.getActNumber());
                    }
                }

            });
        }
    }

    /**
     * The whole call, including the network work, is skipped when no view is attached at the
     * moment it is made.
     */
    public void setServiceStation(final long stoaId) {
        if (getView() != null) {
            getView().showUpdateProgress();

            new RTAsyncTask() {
                @Override
                protected void doInBackground() throws Throwable {
                    // Both requests run synchronously on the background thread, and the assignment
                    // finishes before the re-read, so the refreshed claim includes the new
                    // station.
                    App.getDataController().getClient().getMainService().assignStoaForClaim(new StoaAssignRequest(claim.getId(), stoaId)).execute();
                    List<ClaimDetails> claims = App.getDataController().getClient().getMainService().getClaim(claim.getId(), claim.getProductId(), claim.getOnPolicy()).execute().body();
                    // Only the first element of the returned list replaces claim.
                    claim = claims.get(0);
                }

                @Override
                protected void onError(Throwable ex) {
                    if (getView() != null) {
                        getView().hideUpdateProgress();
                        getView().showError(new AppError(ex));
                    }
                }

                @Override
                protected void onPostExecute() {
                    if (getView() != null) {
                        getView().hideUpdateProgress();
                        getView().showClaimNumber(claim.getActNumber());
                    }
                }
            }.execSerial();
        }
    }
}
