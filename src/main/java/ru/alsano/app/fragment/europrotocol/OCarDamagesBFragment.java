/*
 * Participant B's damage screen, reusing the A screen with B's step, B's damage list from the
 * draft, PERSON_B and participant B. The heading is rewritten after the parent's setup.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rsa.accident.osago.sdk.publicclasses.DamageParams;
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner;

import java.util.List;

import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

public class OCarDamagesBFragment extends OCarDamagesAFragment {


    @Override
    protected EuroprotocolConstants.Step getStep() {
        return EuroprotocolConstants.Step.CarDamagesB;
    }

    @Override
    protected List<DamageParams> getDamage() {
        return mPresenter.getDraftLocal().getTsB().getDamage();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The parent sets the A values first, so the B values must be assigned after super to win.
        super.onCreate(savedInstanceState);
        photoOwner = PhotoOwner.PERSON_B;
        participantType = ParticipantType.B;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent has set A's heading, replacing it with B's.
        binding.tvHead.setText(Html.fromHtml("Повреждения автомобиля" + EuroprotocolConstants.coloredParticipantB));
    }

    /**
     * Empty, so B never shows the hint dialog that A shows.
     */
    @Override
    public void showInfo() {
    }
}
