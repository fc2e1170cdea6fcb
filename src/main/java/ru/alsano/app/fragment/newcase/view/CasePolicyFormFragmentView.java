/*
 * Declares the callbacks a policy claim form screen receives: progress start and end, errors, a
 * list of regions to choose the incident region from, the form's policy and region, and the
 * registered claim.
 */
package ru.alsano.app.fragment.newcase.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.ClaimRegion;
import ru.alsano.app.data.dto.NewDamageClaimInfo;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.model.AppError;

public interface CasePolicyFormFragmentView extends IView {

    void showProgress();

    void hideProgress();

    void showError(AppError error);

    void showIncidentRegionSelector(List<ClaimRegion> regions);

    void onClaimRegistered(NewDamageClaimInfo newDamageClaimInfo);

    void displayForm(ResoPolicy resoPolicy, ClaimRegion incidentRegion);
}
