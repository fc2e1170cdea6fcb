/*
 * Collects who owns participant A's vehicle and passes it to NOwnerPresenter. onCreateView
 * inflates the binding. onViewCreated then wires the owner switch and the owner-type spinner and
 * asks the presenter to load the local draft. The NOwnerView callback onLoadDraftLocal fills the
 * form from the stored owner. The button runs next(), which picks one of three presenter save
 * calls from the switch and spinner state, and the onSaveOwner callback moves to the next step.
 * Subclasses retarget the participant through getStep, getParticipantInfo and participantType.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.model.Driver;
import com.rsa.accident.osago.sdk.publicclasses.model.Entity;
import com.rsa.accident.osago.sdk.publicclasses.model.NotDriver;
import com.rsa.accident.osago.sdk.publicclasses.model.Owner;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.ParticipantInfo;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.databinding.FragmentNOwnerEuroprotocolBinding;
import ru.alsano.app.presentation.presenter.europrotocol.NOwnerPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.NOwnerView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

/**
 * Экран "Данные владельца ТС" для участника A
 */
public class NOwnerAFragment extends EuroprotocolBaseFragment<NOwnerView> implements NOwnerView {
    /**
     * Filled by the presenter binder's bind, not by this class.
     */
    @InjectPresenter
    NOwnerPresenter mPresenter;

    @Override
    protected NOwnerPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return EuroprotocolConstants.Step.OwnerA;
    }

    /**
     * Set to A in onCreate and overwritten by subclasses after super.onCreate; next() passes it to
     * each presenter save call.
     */
    protected ParticipantType participantType;

    protected FragmentNOwnerEuroprotocolBinding binding;

    /**
     * Returns null when the presenter has no local draft, which makes onLoadDraftLocal do nothing.
     */
    protected ParticipantInfo getParticipantInfo() {
        return mPresenter.getDraftLocal() == null ? null : mPresenter.getDraftLocal().getTsA();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        participantType = ParticipantType.A;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the container attaches
        // it.
        binding = FragmentNOwnerEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //region listeners
        setupEditorsEmptyListeners(binding.etLastName, binding.etFirstName, binding.etMiddleName, binding.etAddress, binding.etOrganizationName, binding.etOrganizationAddress);

        // Checked means the driver is the owner, so the manual owner fields in data are hidden.
        binding.switchOwner.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if (isChecked) {
                binding.data.setVisibility(View.GONE);
            } else {
                binding.data.setVisibility(View.VISIBLE);
            }
        }));
        // The listener is registered first so that this switch to checked goes through it; a
        // stored owner may uncheck the switch later.
        binding.switchOwner.setChecked(true);
        binding.srOwner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 is treated as an organization and every other position as a person.
                // Only the chosen kind's fields stay visible, and the hidden fields keep their
                // text.
                if (binding.srOwner.getSelectedItemPosition() == 1) { //организация (юр. лицо)
                    binding.tilFirstName.setVisibility(View.GONE);
                    binding.tilLastName.setVisibility(View.GONE);
                    binding.tilMiddleName.setVisibility(View.GONE);
                    binding.tilAddress.setVisibility(View.GONE);
                    binding.tilOrganizationName.setVisibility(View.VISIBLE);
                    binding.tilOrganizationAddress.setVisibility(View.VISIBLE);
                } else { //физ. лицо
                    binding.tilFirstName.setVisibility(View.VISIBLE);
                    binding.tilLastName.setVisibility(View.VISIBLE);
                    binding.tilMiddleName.setVisibility(View.VISIBLE);
                    binding.tilAddress.setVisibility(View.VISIBLE);
                    binding.tilOrganizationName.setVisibility(View.GONE);
                    binding.tilOrganizationAddress.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //endregion
        if (EuroprotocolConstants.DEBUG_STATE) {
            binding.etLastName.setText("Иванов");
            binding.etFirstName.setText("Иван");
            binding.etMiddleName.setText("Иванович");
            binding.etAddress.setText("Питер");
            binding.etOrganizationName.setText("ООО Рога и копыта");
            binding.etOrganizationAddress.setText("Питер");
        }

        binding.btnNext.setText(isStepMode() ? "Сохранить" : "Продолжить");
        binding.btnNext.setOnClickListener(v -> next());

        // Called after the debug prefill, so a stored owner's values replace that sample text when
        // the callback fills the form.
        mPresenter.loadDraftLocal();

        binding.tvOwnerHead.setText(Html.fromHtml("Владелец ТС" + EuroprotocolConstants.coloredParticipantA));
    }


    /**
     * When validation fails the method returns early without calling the presenter, so nothing is
     * saved and the screen stays.
     */
    private void next() {
        if (binding.switchOwner.isChecked()) {
            mPresenter.setOwnerIfDriverIsOwner(participantType);
        } else {
            // Position 0 selects the person branch; any other position falls to the legal entity
            // branch.
            if (binding.srOwner.getSelectedItemPosition() == 0) {//физическое лицо
                // All four person fields, middle name included, must be non-empty.
                if (!validateEditorsEmpty(binding.etLastName, binding.etFirstName, binding.etMiddleName, binding.etAddress) ) return;
                mPresenter.setOwnerIfDriverIsNotOwner(participantType,
                        binding.etLastName.getText().toString(),
                        binding.etFirstName.getText().toString(),
                        binding.etMiddleName.getText().toString(),
                        binding.etAddress.getText().toString());
            } else { //юрлицо
                // Only the organization name and address are checked here.
                if (!validateEditorsEmpty(binding.etOrganizationName, binding.etOrganizationAddress) ) return;
                mPresenter.setOwnerIfDriverIsLegalEntity(participantType,
                        binding.etOrganizationName.getText().toString(),
                        binding.etOrganizationAddress.getText().toString());
            }
        }

    }

    @Override
    public void onSaveOwner() {
        // The step from getStep is passed to updateStep, and its result goes to nextStep, so
        // subclasses advance from their own step.
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
    }

    @Override
    public void onLoadDraftLocal() {
        ParticipantInfo participantInfo = getParticipantInfo();

        // No draft or no data for this participant leaves the defaults in place.
        if (participantInfo == null) return;
        Owner owner = participantInfo.getOwner();
        // Example: no stored owner or a Driver owner leaves the switch checked and data hidden; a
        // NotDriver or Entity owner unchecks it, so the filled fields show.
        binding.switchOwner.setChecked(owner == null || owner instanceof Driver);
        if (owner == null) return;
        if (owner instanceof NotDriver) {
            binding.srOwner.setSelection(0);
            binding.etLastName.setText(((NotDriver) owner).getSurname());
            binding.etFirstName.setText(((NotDriver) owner).getFirstName());
            binding.etMiddleName.setText(((NotDriver) owner).getMiddleName());
            binding.etAddress.setText(((NotDriver) owner).getAddress());
        }

        // Selection 1 makes the spinner listener show the organization fields that receive this
        // text.
        if (owner instanceof Entity) {
            binding.srOwner.setSelection(1);
            binding.etOrganizationName.setText(((Entity) owner).getEntityName());
            binding.etOrganizationAddress.setText(((Entity) owner).getAddress());

        }
    }
}
