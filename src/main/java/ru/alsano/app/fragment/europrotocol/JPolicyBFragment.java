/*
 * Reuses the whole policy screen of participant A for participant B. Only the step, the policy
 * read from the local draft, the participant type, the photo owner and the header text differ.
 * Everything else comes from the inherited lifecycle and presenter.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner;
import com.rsa.accident.osago.sdk.publicclasses.PolicyParams;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.InsurancePolicy;

import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

public class JPolicyBFragment extends JPolicyAFragment {

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return EuroprotocolConstants.Step.PolicyB;
    }

    @Override
    protected InsurancePolicy getPolicy() {
        // Reads vehicle B's policy from the presenter's local draft instead of vehicle A's.
        return mPresenter.getDraftLocal().getTsB().getPolicy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        participantType = ParticipantType.B;
        // Switches the inherited participant and photo-owner fields to B after the base onCreate
        // has run, so these values replace anything the base sets there.
        policyParams = new PolicyParams(PhotoOwner.PERSON_B);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvHead.setText(Html.fromHtml("Полис ОСАГО" + EuroprotocolConstants.coloredParticipantB));
        // With DEBUG_STATE on, the series and number fields are prefilled with fixed values.
        if (EuroprotocolConstants.DEBUG_STATE) {
            binding.tvSeria.setText("\u0425\u0425\u0425");
            binding.tvNumber.setText("0160474696");
        }
    }
}
