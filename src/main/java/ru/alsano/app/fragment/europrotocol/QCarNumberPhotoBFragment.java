/*
 * Same plate or VIN photo step, for participant B. It inherits the whole flow of
 * QCarNumberPhotoAFragment and replaces only the step, the draft participant, the photo owner and
 * the header and error texts. Each override runs after the parent's version, so B's values replace
 * A's.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner;
import com.rsa.accident.osago.sdk.publicclasses.RegMarkOrVin;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.ParticipantInfo;

import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

public class QCarNumberPhotoBFragment extends QCarNumberPhotoAFragment {
    @Override
    protected EuroprotocolConstants.Step getStep() {
        return EuroprotocolConstants.Step.CarNumberPhotoB;
    }

    @Override
    protected ParticipantInfo getParticipantInfo() {
        return mPresenter.getDraftLocal() == null ? null : mPresenter.getDraftLocal().getTsB();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces A's parameters before onViewCreated hands photoParams to configurePhoto.
        photoParams = new RegMarkOrVin(PhotoOwner.PERSON_B);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent first sets participant A's header and error text; the next two lines
        // overwrite both.
        super.onViewCreated(view, savedInstanceState);
        binding.tvHead.setText(Html.fromHtml("Фотография Госномера или VIN" + EuroprotocolConstants.coloredParticipantB));
        errorMessage = "Сфотографируете государственный регистрационный знак автомобиля участника «B», или VIN номер.";
    }
}
