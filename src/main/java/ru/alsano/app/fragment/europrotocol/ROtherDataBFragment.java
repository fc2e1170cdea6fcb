/*
 * Additional data step for participant B. It reuses the whole form and save flow of
 * ROtherDataAFragment. Its overrides point the draft getters at tsB, set the step to OtherDataB
 * and the participant type to B, and replace the header. Because the parent's onLoadDraftLocal and
 * next call these overridable methods, the same code reads and saves B's data.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.InsurancePolicy;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.ParticipantInfo;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.Transport;

import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

public class ROtherDataBFragment extends ROtherDataAFragment {
    @Override
    protected Transport getTransport() {
        // Used by the inherited onLoadDraftLocal, so the form is filled from participant B's
        // transport.
        return mPresenter.getDraftLocal().getTsB().getTransport();
    }

    @Override
    protected ParticipantInfo getParticipantInfo() {
        return mPresenter.getDraftLocal().getTsB();
    }

    @Override
    protected InsurancePolicy getPolicy() {
        return mPresenter.getDraftLocal().getTsB().getPolicy();
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return EuroprotocolConstants.Step.OtherDataB;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent sets A, so B is the type sent to the presenter and used in the
        // debug texts.
        participantType = ParticipantType.B;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Overwrites the header that super.onViewCreated set for participant A.
        binding.tvHead.setText(Html.fromHtml("Дополнительные данные" + EuroprotocolConstants.coloredParticipantB));
    }
}
