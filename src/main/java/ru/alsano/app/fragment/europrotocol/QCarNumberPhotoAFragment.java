/*
 * Screen step where participant A photographs the car's registration plate or VIN. onCreate picks
 * the photo parameters and onViewCreated wires the button and the photo widget, then asks the
 * presenter for the local draft. The presenter answers through onLoadDraftLocal, which requests
 * any stored photo; that photo comes back through onLoadPhoto and is shown in the widget. The Next
 * button only advances once a photo is displayed. QCarNumberPhotoBFragment reuses this flow and
 * swaps the step, the participant, the photo owner and the texts.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;
import com.rsa.accident.osago.sdk.publicclasses.RegMarkOrVin;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.ParticipantInfo;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.databinding.FragmentQCarNumberPhotoEuroprotocolBinding;
import ru.alsano.app.presentation.presenter.europrotocol.QCarNumberPhotoPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.QCarNumberPhotoView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

public class QCarNumberPhotoAFragment extends EuroprotocolBaseFragment<QCarNumberPhotoView> implements QCarNumberPhotoView {
    @InjectPresenter
    QCarNumberPhotoPresenter mPresenter;
    protected FragmentQCarNumberPhotoEuroprotocolBinding binding;
    /**
     * Starts empty and is set at the end of onViewCreated; a subclass overwrites it after calling
     * super.
     */
    protected String errorMessage = "";
    /**
     * Must be set in onCreate, before onViewCreated passes it to configurePhoto; the subclass
     * replaces it after super.onCreate, so its value is the one used.
     */
    PhotoParams photoParams;


    @Override
    protected QCarNumberPhotoPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return EuroprotocolConstants.Step.CarNumberPhotoA;
    }

    protected ParticipantInfo getParticipantInfo() {
        // Returns null while the presenter has no local draft, otherwise participant A's data from
        // it.
        return mPresenter.getDraftLocal() == null ? null : mPresenter.getDraftLocal().getTsA();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQCarNumberPhotoEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Параметры фотографий
        photoParams = new RegMarkOrVin(PhotoOwner.PERSON_A);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label depends on step mode: "Сохранить" in step mode, "Продолжить" otherwise.
        binding.btnNext.setText(isStepMode() ? "Сохранить" : "Продолжить");
        binding.btnNext.setOnClickListener(v -> next());
        configurePhoto(binding.photo, photoParams);
        // Sets up the photo fields with no image before the draft load starts, so any stored photo
        // can only arrive later through onLoadPhoto.
        setPhotoFields(null, binding.photo);
        // Asynchronous start of the load; the result is delivered to onLoadDraftLocal.
        mPresenter.loadDraftLocal();
        binding.tvHead.setText(Html.fromHtml("Фотография Госномера или VIN" + EuroprotocolConstants.coloredParticipantA));
        errorMessage = "Сфотографируете государственный регистрационный знак автомобиля участника «А», или VIN номер.";
    }

    private void next() {
        //Если нет фото - докучаем
        if (binding.photo.ivPhoto.getVisibility() != View.VISIBLE) {
            showMessage(errorMessage);
            return;
        }
        // Moves on using the step returned by getStep, so subclasses advance from their own step.
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        setPhotoFields(image.getPhoto(), binding.photo);
    }

    @Override
    public void onLoadDraftLocal() {
        ParticipantInfo ts = getParticipantInfo();
        // Requests the photo only when the draft's transport already references one.
        if (ts.getTransport().getPhoto() != null)
            mPresenter.loadPhoto(ts.getTransport().getPhoto());
    }

    @Override
    public void showInfo() {
        isStepMode();
    }
}
