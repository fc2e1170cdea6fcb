/*
 * Collects details for up to two witnesses, each with a transport photo and a registration-mark
 * photo, and passes them to IWitnessesPresenter. onViewCreated wires the second-witness switch,
 * the next button, four photo slots and two phone masks, then asks the presenter to load the local
 * draft. The presenter answers through onLoadDraftLocal, which fills the fields and requests the
 * stored photos; those arrive in onLoadPhoto. next either skips ahead when nothing was entered, or
 * validates the fields and sends them all to the presenter. The presenter's onSaveWitness callback
 * then moves to the next step.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;
import com.rsa.accident.osago.sdk.publicclasses.WitnessRegMarkParams;
import com.rsa.accident.osago.sdk.publicclasses.WitnessTransportParams;
import com.rsa.accident.osago.sdk.publicclasses.model.Witness;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.FullWitness;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.databinding.FragmentIWitnessesEuroprotocolBinding;
import ru.alsano.app.databinding.WitnessesEuroprotocolBinding;
import ru.alsano.app.fragment.products.dialog.BottomDialog;
import ru.alsano.app.presentation.presenter.europrotocol.IWitnessesPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.IWitnessesView;
import ru.alsano.app.util.MaskEmptyFormatWatcher;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;
import ru.tinkoff.decoro.MaskImpl;

public class IWitnessesFragment extends EuroprotocolBaseFragment<IWitnessesView> implements IWitnessesView {

    /**
     * Moxy fills this field through IWitnessesFragment$$PresentersBinder, so it must stay
     * non-private.
     */
    @InjectPresenter
    IWitnessesPresenter mPresenter;

    private FragmentIWitnessesEuroprotocolBinding binding;

    /**
     * These watchers keep each phone mask so that next and the emptiness checks can read only the
     * typed digits through getUnformated, not the masked EditText text.
     */
    MaskEmptyFormatWatcher phoneWatcher1;
    MaskEmptyFormatWatcher phoneWatcher2;

    @Override
    protected IWitnessesPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The same step value is returned by getStep and passed to updateStep when the fragment
     * advances.
     */
    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.Witnesses;

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return step;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIWitnessesEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Turning the switch off clears the second witness's text fields, removes both of its
        // photos in the presenter and empties photo3 and photo4. A later save then carries no
        // leftover data for witness 2.
        binding.switchWitness.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.witnesses2Layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                // Passing null makes setWitnessesFields write empty strings into all five fields.
                setWitnessesFields(binding.witnesses2, null);

                mPresenter.removePhoto(new WitnessTransportParams(PhotoOwner.WITNESS_2));
                mPresenter.removePhoto(new WitnessRegMarkParams(PhotoOwner.WITNESS_2));

                setPhotoFields(null, binding.photo3);
                setPhotoFields(null, binding.photo4);
            }
        });

        binding.btnNext.setOnClickListener(v -> next());
        // In step mode the button reads "Save"; in the normal flow it reads "Continue".
        binding.btnNext.setText(isStepMode() ? "Сохранить" : "Продолжить");

        // Slot mapping: photo1 and photo2 hold witness 1's transport and reg-mark photos, and
        // photo3 and photo4 hold witness 2's. onLoadPhoto and the switch listener use the same
        // mapping.
        configurePhoto(binding.photo1, new WitnessTransportParams(PhotoOwner.WITNESS_1));
        configurePhoto(binding.photo2, new WitnessRegMarkParams(PhotoOwner.WITNESS_1));
        configurePhoto(binding.photo3, new WitnessTransportParams(PhotoOwner.WITNESS_2));
        configurePhoto(binding.photo4, new WitnessRegMarkParams(PhotoOwner.WITNESS_2));

        // The masks are installed before the debug fill and the draft load, so any text set later
        // passes through the mask.
        phoneWatcher1 = MaskEmptyFormatWatcher.install(MaskImpl.createTerminated(EuroprotocolUtils.PHONE_NUMBER_SLOT), binding.witnesses1.etWitnessPhone);
        phoneWatcher2 = MaskEmptyFormatWatcher.install(MaskImpl.createTerminated(EuroprotocolUtils.PHONE_NUMBER_SLOT), binding.witnesses2.etWitnessPhone);

        if (EuroprotocolConstants.DEBUG_STATE) {
            binding.witnesses1.etWitnessLastname.setText("Пупкин");
            binding.witnesses1.etWitnessFirstname.setText("Василий");
            binding.witnesses1.etWitnessMiddlename.setText("Васильевич");
            binding.witnesses1.etWitnessPhone.setText("+7(000)0000001");
            binding.witnesses1.etWitnessAddress.setText("Город, Тестовая ул., д.6");

            binding.witnesses2.etWitnessLastname.setText("Пупкина");
            binding.witnesses2.etWitnessFirstname.setText("Василиса");
            binding.witnesses2.etWitnessMiddlename.setText("Васильевна");
            binding.witnesses2.etWitnessPhone.setText("+7(000)0000002");
            binding.witnesses2.etWitnessAddress.setText("Город, Тестовая ул., д.7");
        }

        // The draft is loaded last, once the listeners, photo slots and masks exist, because
        // onLoadDraftLocal writes into them.
        mPresenter.loadDraftLocal();
    }

    /**
     * Adds empty-field listeners to the three fields that validate treats as required for one
     * witness block.
     */
    private void configureWitnesses(WitnessesEuroprotocolBinding witnessesBinding) {
        setupEditorsEmptyListeners(witnessesBinding.etWitnessLastname, witnessesBinding.etWitnessFirstname,
                witnessesBinding.etWitnessAddress);

    }

    /**
     * Draft witness index 0 fills block 1 and index 1 fills block 2. Missing entries, null entries
     * and null photos are skipped. The switch ends up on only if the second entry has a photo or
     * at least one non-empty text field. Example: entry 1 with only a phone and no photos gives
     * true; all-empty strings and no photos give false.
     */
    @Override
    public void onLoadDraftLocal() {
        boolean isNextWitness = false;
        if (mPresenter.getDraftLocal().getWitnesses().size() > 0) {
            FullWitness witness = mPresenter.getDraftLocal().getWitnesses().get(0);
            if (witness != null) {
                if (witness.getWitness() != null)
                    setWitnessesFields(binding.witnesses1, witness.getWitness());

                if (witness.getPhoto() != null)
                    mPresenter.loadPhoto(witness.getPhoto());
                if (witness.getRegMarkPhoto() != null)
                    mPresenter.loadPhoto(witness.getRegMarkPhoto());
            }
        }
        if (mPresenter.getDraftLocal().getWitnesses().size() > 1) {
            FullWitness witness = mPresenter.getDraftLocal().getWitnesses().get(1);
            if (witness != null) {
                // Photo presence is recorded first. setWitnessesFields sits on the left of the ||
                // so it always runs and fills block 2. With the operands swapped, short-circuiting
                // would skip filling the fields whenever a photo exists.
                isNextWitness = witness.getPhoto() != null || witness.getRegMarkPhoto() != null;
                if (witness.getWitness() != null)
                    isNextWitness = setWitnessesFields(binding.witnesses2, witness.getWitness()) || isNextWitness;

                if (witness.getPhoto() != null)
                    mPresenter.loadPhoto(witness.getPhoto());
                if (witness.getRegMarkPhoto() != null)
                    mPresenter.loadPhoto(witness.getRegMarkPhoto());
            }
        }
        // setChecked calls the listener only when the state actually changes, so the next line
        // sets the layout visibility directly for the unchanged case. Going from checked to
        // unchecked here also fires the listener's clearing of witness 2.
        binding.switchWitness.setChecked(isNextWitness);
        binding.witnesses2Layout.setVisibility(isNextWitness ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {

        // Photos are routed by parameter type and owner to the slots set up in onViewCreated. Any
        // other type or owner is ignored.
        if (photoParams instanceof WitnessTransportParams) {
            switch (((WitnessTransportParams) photoParams).getOwner()) {
                case WITNESS_1:
                    setPhotoFields(image.getPhoto(), binding.photo1);
                    break;
                case WITNESS_2:
                    setPhotoFields(image.getPhoto(), binding.photo3);
                    break;
            }
        }
        if (photoParams instanceof WitnessRegMarkParams) {
            switch (((WitnessRegMarkParams) photoParams).getOwner()) {
                case WITNESS_1:
                    setPhotoFields(image.getPhoto(), binding.photo2);
                    break;
                case WITNESS_2:
                    setPhotoFields(image.getPhoto(), binding.photo4);
                    break;
            }
        }
    }

    /**
     * A null witness clears all five fields. The method returns true only when the witness is
     * non-null and at least one of its five strings is non-empty. Example: firstName "" and all
     * other fields null returns false.
     */
    private boolean setWitnessesFields(WitnessesEuroprotocolBinding witnessesBinding, Witness witness) {
        witnessesBinding.etWitnessFirstname.setText(witness == null ? "" : witness.getFirstName());
        witnessesBinding.etWitnessMiddlename.setText(witness == null ? "" : witness.getMiddleName());
        witnessesBinding.etWitnessLastname.setText(witness == null ? "" : witness.getSurname());
        witnessesBinding.etWitnessPhone.setText(witness == null ? "" : witness.getPhone());
        witnessesBinding.etWitnessAddress.setText(witness == null ? "" : witness.getAddress());

        return witness != null && (
                (!TextUtils.isEmpty(witness.getFirstName()) ||
                        !TextUtils.isEmpty(witness.getMiddleName()) ||
                        !TextUtils.isEmpty(witness.getSurname()) ||
                        !TextUtils.isEmpty(witness.getPhone()) ||
                        !TextUtils.isEmpty(witness.getAddress()))
        );
    }

    @Override
    public void showInfo() {
        // The info dialog is shown only outside step mode.
        if (isStepMode()) return;

        BottomDialog.showBottomDialog(getChildFragmentManager(), "Заполните данные свидетелей",
                "При наличии свидетелей происшествия, Вы можете указать их данные.");
    }

    /**
     * The presenter calls this after setWitness is handled, and the flow then advances to the step
     * after Witnesses.
     */
    @Override
    public void onSaveWitness() {
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(step));
    }

    /**
     * The flow advances without saving when witness 1 is empty and the switch is off, or when both
     * blocks are empty and the switch is on. Example: witness 1 empty, switch on and witness 2 has
     * a last name fails both clauses. validate then stops on witness 1's required fields.
     */
    private void next() {
        if ((allFieldsIsEmptyWitness1() && !binding.switchWitness.isChecked()) ||
                (allFieldsIsEmptyWitness1() && allFieldsIsEmptyWitness2() && binding.switchWitness.isChecked())) {
            nextStep(EuroprotocolEvents.CurrentStep.updateStep(step));
            return;
        }
        if (!validate()) return;
        // Each phone is passed as null when no digits were typed; otherwise the formatted EditText
        // text is sent. The switch state tells the presenter whether the second set of fields
        // counts.
        mPresenter.setWitness(binding.witnesses1.etWitnessFirstname.getText().toString(),
                binding.witnesses1.etWitnessLastname.getText().toString(),
                binding.witnesses1.etWitnessMiddlename.getText().toString(),
                binding.witnesses1.etWitnessAddress.getText().toString(),
                TextUtils.isEmpty(phoneWatcher1.getUnformated()) ? null : binding.witnesses1.etWitnessPhone.getText().toString(),
                binding.switchWitness.isChecked(),
                binding.witnesses2.etWitnessFirstname.getText().toString(),
                binding.witnesses2.etWitnessLastname.getText().toString(),
                binding.witnesses2.etWitnessMiddlename.getText().toString(),
                binding.witnesses2.etWitnessAddress.getText().toString(),
                TextUtils.isEmpty(phoneWatcher2.getUnformated()) ? null : binding.witnesses2.etWitnessPhone.getText().toString());
    }

    /**
     * True when the name, address and phone fields are empty.
     */
    private boolean allFieldsIsEmptyWitness1() {
        // The phone is checked through the watcher's unformatted value, the same test next uses to
        // decide between null and the typed number.
        return TextUtils.isEmpty(binding.witnesses1.etWitnessLastname.getText()) &&
                TextUtils.isEmpty(binding.witnesses1.etWitnessFirstname.getText()) &&
                TextUtils.isEmpty(binding.witnesses1.etWitnessMiddlename.getText()) &&
                TextUtils.isEmpty(binding.witnesses1.etWitnessAddress.getText()) &&
                TextUtils.isEmpty(phoneWatcher1.getUnformated());
    }

    /**
     * This is the same check for the second block; next consults it only when the switch is on.
     */
    private boolean allFieldsIsEmptyWitness2() {
        return TextUtils.isEmpty(binding.witnesses2.etWitnessLastname.getText()) &&
                TextUtils.isEmpty(binding.witnesses2.etWitnessFirstname.getText()) &&
                TextUtils.isEmpty(binding.witnesses2.etWitnessMiddlename.getText()) &&
                TextUtils.isEmpty(binding.witnesses2.etWitnessAddress.getText()) &&
                TextUtils.isEmpty(phoneWatcher2.getUnformated());
    }

    /**
     * Last name, first name and address are required for witness 1. For witness 2 they are
     * required only when the switch is on. Middle name and phone are never required. If witness 1
     * fails, the && short-circuits and witness 2 is not checked.
     */
    private boolean validate() {
        return validateEditorsEmpty(
                binding.witnesses1.etWitnessLastname, binding.witnesses1.etWitnessFirstname,
                binding.witnesses1.etWitnessAddress)
                && (!binding.switchWitness.isChecked() ||
                validateEditorsEmpty(
                        binding.witnesses2.etWitnessLastname, binding.witnesses2.etWitnessFirstname,
                        binding.witnesses2.etWitnessAddress)
        );
    }
}
