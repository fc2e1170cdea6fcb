/*
 * Holds the claim form's state for one policy: the policy, the region the user picked and an
 * optional incident date. loadPolicyApplicationForm and setSelectedRegion store data and redraw
 * the form through displayForm. loadIncidentRegions fetches regions for a selector, and
 * submitClaimRequest passes everything to the data controller's createClaim. Each request shows
 * progress before it starts and hides it in both its success and error callbacks. Every view call
 * is skipped while no view is attached.
 */
package ru.alsano.app.fragment.newcase.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.Calendar;
import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetIncidentRegionsCallback;
import ru.alsano.app.data.dao.NewDamageClaimCallback;
import ru.alsano.app.data.dto.ClaimRegion;
import ru.alsano.app.data.dto.NewDamageClaimInfo;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.newcase.view.CasePolicyFormFragmentView;

public class CasePolicyFormFragmentModel extends AbstractViewModel<CasePolicyFormFragmentView> {
    private ResoPolicy policy;
    private ClaimRegion claimRegion; //выбранный пользователем регион обращения
    private Calendar incidentDate = null; //либо дата наступления события

    public ResoPolicy getPolicy() {
        return policy;
    }

    /**
     * Clears incidentDate so a date picked for an earlier policy is not carried over; the chosen
     * region is kept and redrawn with the new policy.
     */
    public void loadPolicyApplicationForm(ResoPolicy policy) {
        this.policy = policy;
        incidentDate = null;
        if (getView() != null) {
            getView().displayForm(policy, claimRegion);
        }
    }

    public void loadIncidentRegions() {
        if (getView() != null) {
            getView().showProgress();
        }
        // If the view has detached when the result arrives, the region list is dropped, not
        // stored, so it has to be requested again.
        App.getDataController().getRegionsForIncident(new GetIncidentRegionsCallback() {
            @Override
            public void onIncidentRegionsLoaded(List<ClaimRegion> claimRegions) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showIncidentRegionSelector(claimRegions);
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

    /**
     * Redraws with whatever policy loadPolicyApplicationForm last stored, which is null if it has
     * not run yet.
     */
    public void setSelectedRegion(ClaimRegion region) {
        this.claimRegion = region;
        if (getView() != null) {
            getView().displayForm(this.policy, this.claimRegion);
        }
    }

    public ClaimRegion getClaimRegion() {
        return claimRegion;
    }

    public void submitClaimRequest(boolean requestInsuranceCompanyOfferings, boolean autoSelectStation, String desc) {
        if (getView() != null) {
            getView().showProgress();
        }

        // With no incident date set, the current time at submission is sent. A Calendar set by
        // setIncidentDate is sent as its getTimeInMillis value instead.
        App.getDataController().createClaim(
                this.policy,
                this.claimRegion,
                (this.incidentDate != null) ? this.incidentDate.getTimeInMillis() : System.currentTimeMillis(),
                requestInsuranceCompanyOfferings,
                autoSelectStation,
                desc,
                new NewDamageClaimCallback() {
                    @Override
                    public void onDamageClaimRegistered(NewDamageClaimInfo newDamageClaimInfo) {
                        if (getView() != null) {
                            getView().hideProgress();
                            getView().onClaimRegistered(newDamageClaimInfo);
                        }
                    }

                    @Override
                    public void onError(AppError error) {
                        if (getView() != null) {
                            getView().hideProgress();
                            getView().showError(error);
                        }
                    }
                }
        );
    }

    public Calendar getIncidentDate() {
        return incidentDate;
    }

    /**
     * Stores the date only; the form is not redrawn here, unlike with setSelectedRegion.
     */
    public void setIncidentDate(Calendar incidentDate) {
        this.incidentDate = incidentDate;
    }
}
