/*
 * Keeps the policy whose terms are on screen and tells the attached view to load the terms page,
 * whose address comes from a fixed string resource and does not depend on the policy.
 */
package ru.alsano.app.fragment.newcase.model;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.fragment.newcase.view.CasePolicyTermsFragmentView;

public class CasePolicyTermsFragmentModel extends AbstractViewModel<CasePolicyTermsFragmentView> {
    private ResoPolicy policy;

    public ResoPolicy getPolicy() {
        return policy;
    }

    public void showTermsForPolicy(ResoPolicy policy) {
        this.policy = policy;
        if (getView() != null) {
            getView().showTermsUrl(App.getContext().getString(R.string.reso_url_newcaseprocessdescription));
        }
    }
}
