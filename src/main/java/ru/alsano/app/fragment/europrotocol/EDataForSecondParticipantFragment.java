/*
 * Records the second participant's name and birth date in the EsiaData singleton under the
 * secondPart group. The form is prefilled from the same stored fields and validated on next: the
 * birth date must parse, and last name, first name and birth date must not be empty. The values
 * are then saved, and the step event is posted either forward or, in step mode, as a return. It
 * reuses static editor helpers from EuroprotocolBaseFragment while extending BaseFragment.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.europrotocol.EsiaData;
import ru.alsano.app.databinding.FragmentEDataForSecondParticipantEuroprotocolBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.util.FormatingUtils;
import ru.alsano.app.util.MaskEmptyFormatWatcher;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;
import ru.tinkoff.decoro.MaskImpl;

public class EDataForSecondParticipantFragment extends BaseFragment {
    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.DataForSecondParticipant;
    private FragmentEDataForSecondParticipantEuroprotocolBinding binding;

    MaskEmptyFormatWatcher birthDateWatcher;

    /**
     * Step mode is read from the stepMode argument; missing arguments or a missing key mean the
     * regular flow.
     */
    protected boolean isStepMode() {
//     Mode when the step called from a step fragment
        Bundle bundle = getArguments();
        return bundle != null && bundle.getBoolean("stepMode", false);
    }

    protected void nextStep(EuroprotocolEvents.CurrentStep currentStep) {
        if (isStepMode()) {
            // In step mode only the step is sent back in a ReturnStep; the scenario carried by
            // currentStep is dropped.
            App.postEvent(new EuroprotocolEvents.ReturnStep(currentStep.step));
        } else
            App.postEvent(currentStep);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEDataForSecondParticipantEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnNext.setText(isStepMode() ? "Сохранить" : "Продолжить");
        binding.btnNext.setOnClickListener(v -> next());

        EuroprotocolBaseFragment.setupEditorsEmptyListeners(binding.etLastName, binding.etFirstName, binding.etBirthDate);
        // The mask is installed before the stored birth date is written, so the value is formatted
        // as it is set.
        birthDateWatcher = MaskEmptyFormatWatcher.install(MaskImpl.createTerminated(EuroprotocolUtils.DATE_SLOT), binding.etBirthDate);

        binding.etBirthDate.setCompoundDrawablePadding(App.dpToPx(32.0F));

        // Values saved by an earlier next() are shown again when the screen is created.
        binding.etLastName.setText(EsiaData.getInstance().getDataField("secondPart", "lastName"));
        binding.etFirstName.setText(EsiaData.getInstance().getDataField("secondPart", "firstName"));
        binding.etMiddleName.setText(EsiaData.getInstance().getDataField("secondPart", "middleName"));
        binding.etBirthDate.setText(EsiaData.getInstance().getDataField("secondPart", "birthDate"));


        // With the debug flag on, fixed sample values replace whatever was loaded above.
        if (EuroprotocolConstants.DEBUG_STATE) {
            binding.etLastName.setText("Иванов");
            binding.etFirstName.setText("Пётр");
            binding.etMiddleName.setText("Андреевич");
            binding.etBirthDate.setText("01.01.1990");
         }
    }

    private void next() {
        if (!validate()) {
            return;
        }

        // Keys and values are parallel arrays, so their order must stay aligned for each field to
        // land under its own key.
        EsiaData.getInstance().setDataFields("secondPart", new String[]{"lastName", "firstName", "middleName", "birthDate"}, new String[]{
                binding.etLastName.getText().toString(),
                binding.etFirstName.getText().toString(),
                binding.etMiddleName.getText().toString(),
                binding.etBirthDate.getText().toString()});

        nextStep(EuroprotocolEvents.CurrentStep.updateStep(step));
    }

    private boolean validate() {

        // The date is checked first, so an unparsable birth date gets a specific message and focus
        // before the generic empty check.
        if (FormatingUtils.stringToDate(binding.etBirthDate.getText().toString()) == null) {
            showMessage("Неверное значение даты.");
            binding.etBirthDate.requestFocus();
            return false;
        }

        return EuroprotocolBaseFragment.validateEditorsEmpty(binding.etLastName, binding.etFirstName, binding.etBirthDate);
    }

    private void callDatePicker() {
        // The picker opens on today's date; Calendar.MONTH is zero-based, which is the form
        // DatePickerDialog takes.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog dpd = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    c.set(year, monthOfYear, dayOfMonth);
                    FormatingUtils.dateToString(c.getTime());
                }, mYear, mMonth, mDay);

        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        dpd.show(requireActivity().getSupportFragmentManager(), "editDate");
    }
}
