/*
 * Participant B's impact-site screen, reusing the A screen with B's step, participant type and
 * vehicle type from the draft's B side. Only the heading text changes after the parent's setup.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType;

import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

public class PImpactSiteBFragment extends PImpactSiteAFragment {

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return EuroprotocolConstants.Step.ImpactSiteB;
    }

    @Override
    protected FirstBumpSchemeType getFirstBumpType() {
        return mPresenter.getDraftLocal().getTsB().getTransport().getType();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent sets A first, so this assignment must come after super.
        participantType = ParticipantType.B;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces A's heading, which the parent has just set.
        binding.tvHead.setText(Html.fromHtml("Место первоначального удара" + EuroprotocolConstants.coloredParticipantB));
    }
}
