/*
 * Form screen for requesting a home doctor visit. configure prefills fields from the shared
 * MedData insured record and the user profile, then attaches validators, the address suggestion
 * presenter and one click listener. onClick toggles check items, opens the date and result
 * pickers, and on submit validates and passes every field's text to mPresenter.saveAppointment.
 * The presenters answer through the view callbacks: progress, errors, callSaved and addressLoaded.
 * The isCovid flag set in configure decides whether the COVID values are sent or left null.
 */
package ru.alsano.app.ui.fragment.homedoctor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.transition.TransitionManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import in.workarounds.bundler.Bundler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.component.list.dadata.DaDataArrayAdapter;
import ru.alsano.app.component.patch.MaterialEditTextPatch;
import ru.alsano.app.component.text.validators.EmptyValidator;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.dto.dadata.DaDataAddress;
import ru.alsano.app.data.dto.dadata.DaDataAddresses;
import ru.alsano.app.data.dto.med.MedInsured;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentHomedoctorParamsBinding;
import ru.alsano.app.event.data.EntriesEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.dadata.DaDataAddressPresenter;
import ru.alsano.app.presentation.presenter.homedoctor.HomeDoctorCallParamsPresenter;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.view.dadata.DaDataAddressView;
import ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView;
import ru.alsano.app.util.FormatingUtils;
import ru.alsano.app.util.FormattingUtil;

public class HomeDoctorCallParamsFragment extends BaseFragment implements HomeDoctorCallParamsView, DaDataAddressView,
        View.OnClickListener {
    /**
     * Set in onCreateView and used by every other method, so those only work after the view
     * exists.
     */
    FragmentHomedoctorParamsBinding binding;
    /**
     * Copied from the insured record in configure. In onClick it turns the three COVID arguments
     * into null when false.
     */
    private boolean isCovid;
    /**
     * The three choices offered by setCovidTestResult; the chosen text is stored verbatim in
     * covidTestResult and sent inside the covidTest string.
     */
    private final String[] itemsArr = {"Положительный", "Отрицательный", "В работе"};

    /**
     * Filled from the arguments when they hold the address key (Parser.into). configure uses its
     * own local of the same name, read from the insured record, not this field.
     */
    String address;

    /**
     * Assigned by the generated presenter binder; receives saveAppointment on submit.
     */
    @InjectPresenter
    HomeDoctorCallParamsPresenter mPresenter;

    /**
     * Attached to the address field in configure; its results come back through addressLoaded.
     */
    @InjectPresenter
    DaDataAddressPresenter daDataAddressPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentHomedoctorParamsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Copies the fragment arguments into fields before configure reads anything.
        Bundler.inject(this);

        configure();
    }
    private void configure(){
        // Reads the insured record prepared by an earlier HomeDoctor step; if none was stored, the
        // calls below throw.
        MedInsured insured = MedData.getInstance(MedModeType.HomeDoctor).getInsured();
        binding.info2.setText(insured.getMessage());
        binding.patientValue.setText(insured.getFio());
        // The assignment inside the condition both stores the flag and shows the COVID blocks. It
        // also moves focus from the reason field to the test checkbox, because that checkbox is
        // now visible.
        if(isCovid = insured.isCovid()){
            binding.llCovidTest.setVisibility(View.VISIBLE);
            binding.llCovidContact.setVisibility(View.VISIBLE);
            binding.covidVac.setVisibility(View.VISIBLE);
            binding.reasonValue.setNextFocusDownId(R.id.covidTestCheckbox);
        }

        // Default visit time: today at the slot's hour and minute, pushed one day later if that
        // moment has passed. Example: at 18:30 with slot 10:00, today 10:00 is before now, so
        // tomorrow 10:00. If the slot string does not parse, it is tomorrow at the current time.
        Calendar callDate = Calendar.getInstance();
        Date slotDate = FormatingUtils.stringTimeToDate(insured.getTime());
        if(slotDate == null){
            callDate.add(Calendar.DATE, 1);
        }else{
            callDate.set(Calendar.HOUR_OF_DAY, slotDate.getHours());
            callDate.set(Calendar.MINUTE, slotDate.getMinutes());
            if(callDate.before(Calendar.getInstance())){
                callDate.add(Calendar.DATE, 1);
            }

        }
        // A date already in the insured record wins; callDate is only used when that date is null.
        String date = insured.getsDate();
        if(date == null)
            date = FormatingUtils.formatDate.format(callDate.getTime());
        binding.dateValue.setText(date);

        UserProfile profile = App.getSettings().getSystemSettings().getProfile();
        binding.contactPhoneValue.setText(FormattingUtil.formatPhoneNumberForDisplay(profile.getPhone()));
        binding.contactPersonValue.setText(profile.getFullName());
        // Address prefill comes from the insured record; a null value leaves the layout's own
        // text.
        String address = insured.getsAddress();
        if(address != null)
            binding.addressValue.setText(address);

        // Both callbacks are empty, so choosing or dismissing a suggestion adds nothing here
        // beyond what initControl sets up.
        daDataAddressPresenter.initControl(binding.addressValue,  new DaDataAddressPresenter.OnDaDataAddress(){
            @Override
            public void onDismiss() {

            }

            @Override
            public void onSelect(DaDataAddress item) {

            }
        });

        // The COVID validators are attached even while those fields are hidden; validate only runs
        // them when their checkbox is checked.
        binding.reasonValue.addValidator(new EmptyValidator("Заполните повод к вызову"));
        binding.temperatureValue.addValidator(new EmptyValidator("Укажите температуру"));
        binding.addressValue.addValidator(new EmptyValidator("Укажите адрес"));
        binding.covidTestDate.addValidator(new EmptyValidator("Укажите дату тестирования"));
        binding.covidTestResult.addValidator(new EmptyValidator("Укажите результат тестирования"));
        binding.covidContact.addValidator(new EmptyValidator("Укажите дату контакта"));
        binding.covidTestDate.setFocusFraction(1.0F);
        // Removing the key listener blocks typing, so these three fields are filled only by the
        // pickers opened from onClick.
        binding.covidTestDate.setKeyListener(null);
        binding.covidTestResult.setFocusFraction(1.0F);
        binding.covidTestResult.setKeyListener(null);
        binding.covidContact.setFocusFraction(1.0F);
        binding.covidContact.setKeyListener(null);

        // Every listed view shares this fragment as its listener; onClick tells them apart by
        // reference.
        binding.btnRequest.setOnClickListener(this);
        binding.covidVac.setOnClickListener(this);
        binding.privateHouse.setOnClickListener(this);
        binding.covidContactCheckbox.setOnClickListener(this);
        binding.covidTestCheckbox.setOnClickListener(this);
        binding.covidTestDate.setOnClickListener(this);
        binding.covidTestResult.setOnClickListener(this);
        binding.covidContact.setOnClickListener(this);
    }

    /**
     * Counts failures instead of returning at the first one, so every field's validate runs and
     * shows its own error. Through short-circuit ||, an unchecked COVID checkbox adds 0 without
     * validating its fields. Example: empty reason and temperature give i = 2, so false.
     */
    private boolean validate(){
        int i = 0;
        i += binding.contactPhoneValue.validate() ? 0: 1;
        i += binding.reasonValue.validate() ? 0: 1;
        i += binding.temperatureValue.validate() ? 0: 1;
        i += binding.addressValue.validate() ? 0: 1;
        i += !binding.covidTestCheckbox.isChecked() || binding.covidTestDate.validate() ? 0: 1;
        i += !binding.covidTestCheckbox.isChecked() || binding.covidTestResult.validate() ? 0: 1;
        i += !binding.covidContactCheckbox.isChecked() || binding.covidContact.validate() ? 0: 1;
        return i == 0;
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void showError(AppError error) {
        // The close callback does nothing, so the screen stays open for another attempt.
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {

            }
        });
    }

    @Override
    public void callSaved(MedResult result) {
        // The screen finishes only when the message dialog is closed. The update event below is
        // posted right away, without waiting for the dialog.
        showMessage(result.getMessage(), new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                finish();
            }
        });
        App.postEvent(new EntriesEvents.UpdateEntriesEvent());
    }

    @Override
    public void addressLoaded(AppCompatAutoCompleteTextView autoCompleteTextView, DaDataAddresses addresses) {
        // Returns when there is no view or no adapter. Any adapter that is not a
        // DaDataArrayAdapter makes the cast throw.
        DaDataArrayAdapter adapter = autoCompleteTextView != null ? ((DaDataArrayAdapter) autoCompleteTextView.getAdapter()) : null;
        if (adapter == null)
            return;

        // Clearing happens before the null check, so null addresses leave an empty suggestion list
        // rather than stale entries.
        adapter.clear();

        if (addresses == null)
            return;

        adapter.addAll(addresses.getAddressList());
    }

    @Override
    public void onClick(View v) {
        // These CheckedTextViews are toggled by hand here; visibility is updated after the toggle,
        // so it follows the new state.
        if (v == binding.covidVac) {
            binding.covidVac.toggle();
            binding.covidVac.requestFocus();
        }
        if (v == binding.covidContactCheckbox) {
            binding.covidContactCheckbox.toggle();
            binding.covidContactCheckbox.requestFocus();
            setVisibilityTextForCheckbox(binding.llCovidContact, binding.covidContactCheckbox, binding.covidContact);
        }
        if (v == binding.covidTestCheckbox) {
            binding.covidTestCheckbox.toggle();
            binding.covidTestCheckbox.requestFocus();
            // The date and result fields share the llCovidTest container as their transition root.
            setVisibilityTextForCheckbox(binding.llCovidTest, binding.covidTestCheckbox, binding.covidTestDate);
            setVisibilityTextForCheckbox(binding.llCovidTest, binding.covidTestCheckbox, binding.covidTestResult);
        }
        if (v == binding.privateHouse) {
            binding.privateHouse.toggle();
            binding.privateHouse.requestFocus();
            // Inverse rule: checking "private house" hides entrance, floor and intercom.
            setVisibilityTextForCheckbox(binding.privateHouse, binding.entranceValue);
            setVisibilityTextForCheckbox(binding.privateHouse, binding.floorValue);
            setVisibilityTextForCheckbox(binding.privateHouse, binding.intercomValue);
        }
        if (v == binding.covidTestDate) {
            selectDate(binding.covidTestDate);
        }
        if (v == binding.covidTestResult) {
            setCovidTestResult();
        }
        if (v == binding.covidContact) {
            selectDate(binding.covidContact);
        }
        if (v == binding.btnRequest) {
            if(validate()) {
                String covidTest = "";
                // Joined as date/result, for example dd.MM.yyyy/result text. It stays empty when
                // the test checkbox is unchecked.
                if (binding.covidTestCheckbox.isChecked())
                    covidTest = binding.covidTestDate.getText().toString() + "/" + binding.covidTestResult.getText().toString();
                // For the COVID arguments: null when the patient is not flagged as COVID, "N" when
                // the box is unchecked, and the value or "Y" when checked. Entrance, floor and
                // intercom are sent as their text even while hidden.
                mPresenter.saveAppointment(
                        binding.reasonValue.getText().toString(),
                        binding.temperatureValue.getText().toString(),
                        binding.contactPhoneValue.getText().toString(),
                        binding.contactPersonValue.getText().toString(),
                        binding.addressValue.getText().toString(),
                        binding.entranceValue.getText().toString(),
                        binding.floorValue.getText().toString(),
                        binding.intercomValue.getText().toString(),
                        binding.commetsValue.getText().toString(),
                        isCovid ? (binding.covidTestCheckbox.isChecked() ? covidTest : "N") : null,
                        isCovid ? (binding.covidContactCheckbox.isChecked() ? binding.covidContact.getText().toString() : "N") : null,
                        isCovid ? (binding.covidVac.isChecked() ? "Y" : "N"): null ,
                        !binding.privateHouse.isChecked() ? "N": "Y");
            }
        }
    }

    /**
     * Animates only when showing the field; hiding applies at once, without a transition.
     */
    private void setVisibilityTextForCheckbox(LinearLayoutCompat layout, CheckedTextView checkBox, MaterialEditText textView) {
        if (checkBox.isChecked()) {
            TransitionManager.beginDelayedTransition(layout);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Opposite of the three-argument overload: a checked box hides the field, and there is no
     * transition.
     */
    private void setVisibilityTextForCheckbox(CheckedTextView checkBox, MaterialEditText textView) {
        if (checkBox.isChecked()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens on today and caps the maximum at today, so future dates cannot be picked. calendar1
     * keeps the current time of day, and only its date is formatted as dd.MM.yyyy in the default
     * locale.
     */
    private void selectDate(MaterialEditTextPatch tv)  {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(year, monthOfYear, dayOfMonth);
            tv.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar1.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setVersion(DatePickerDialog.Version.VERSION_1);
        dialog.setMaxDate(calendar);
        dialog.show(requireActivity().getSupportFragmentManager(), "editDate");
    }

    public void setCovidTestResult(){
        new MaterialDialog.Builder(requireActivity())
                .title("Укажите результат теста")
                .positiveText("Выбрать")
                .items(itemsArr)
                .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> {
                    binding.covidTestResult.setText(text);
                    return true;
                })
                .show();
    }

}
