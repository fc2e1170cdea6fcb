/*
 * Reuses the participant A owner screen for participant B by swapping in the OwnerB step,
 * participant B's vehicle data from the local draft and participant type B. Every save made by the
 * parent's next() therefore targets B.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.ParticipantInfo;

import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

/**
 * Экран "Данные владельца ТС" для участника B
 */
public class NOwnerBFragment extends NOwnerAFragment {

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return EuroprotocolConstants.Step.OwnerB;
    }

    @Override
    protected ParticipantInfo getParticipantInfo() {
        // Returns null while no local draft is loaded, leaving the form at its defaults.
        return mPresenter.getDraftLocal() == null ? null : mPresenter.getDraftLocal().getTsB();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which sets A.
        participantType = ParticipantType.B;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the parent set A's header, replacing it with B's colored label.
        binding.tvOwnerHead.setText(Html.fromHtml("Владелец ТС" + EuroprotocolConstants.coloredParticipantB));
    }
}
