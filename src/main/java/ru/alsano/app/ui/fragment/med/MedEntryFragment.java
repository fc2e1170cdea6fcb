/*
 * Shows one medical appointment's details and lets the user cancel it or open its clinic. onCreate
 * fills the mode and entry from the fragment's arguments before the presenter is built, and
 * onViewCreated then fills the inflated layout from the entry, with labels chosen by mode. The
 * cancel button asks for confirmation and then calls the presenter. appointmentCanceled shows the
 * result message. On error code 0 it also posts an update event and closes the screen once that
 * message dialog is dismissed.
 */
package ru.alsano.app.ui.fragment.med;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import in.workarounds.bundler.Bundler;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.med.MedEntry;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentMedAppointmentBinding;
import ru.alsano.app.event.data.EntriesEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.med.MedEntryPresenter;
import ru.alsano.app.presentation.view.med.MedEntryView;
import ru.alsano.app.util.FormatingUtils;
import ru.alsano.app.util.FormsUtil;

public class MedEntryFragment extends BaseFragment implements MedEntryView, View.OnClickListener {
    /**
     * Set in onCreateView; every view method below dereferences it without a null check.
     */
    FragmentMedAppointmentBinding binding;
    /**
     * appointment and medModeType come from the arguments; configure() and onClick dereference
     * both and switch on medModeType, so either being null throws NullPointerException.
     */
    MedEntry appointment;
    MedModeType medModeType;

    @InjectPresenter
    MedEntryPresenter mPresenter;

    @ProvidePresenter
    MedEntryPresenter provideMedEntryPresenter() {
        return new MedEntryPresenter(medModeType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreate so that provideMedEntryPresenter reads the
        // injected medModeType.
        Bundler.inject(this); //Needed here to create presenter field
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = FragmentMedAppointmentBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        configure();
    }

    /**
     * Each FormsUtil.setTextVisible call passes a value view, its text and the block that contains
     * it.
     */
    private void configure() {
        FormsUtil.setTextVisible(binding.lpuValue, appointment.getLpuName(), binding.lpuBlock);
        FormsUtil.setTextVisible(binding.serviceValue, appointment.getSpecialist(), binding.serviceBlock);
        FormsUtil.setTextVisible(binding.doctorValue, appointment.getFullName(), binding.doctorBlock);
        // By default the date shows the entry's date converted from its stored format, under a
        // generic "called for" label.
        String date_value = FormatingUtils.stringDateDBToStringDate(appointment.getDate());
        String date_name = "Врач вызван на";
        // For example, HomeDoctor keeps the default label and shows getsDate() unchanged when it
        // is non-null. MedSwiss and AudioControl change only the label, and any other mode gets
        // the plain date label.
        switch (medModeType) {
            case MedSwiss:
                date_name = "Дата посещения";
                break;
            case HomeDoctor:
                if (appointment.getsDate() != null)
                    date_value = appointment.getsDate();
                break;
            case AudioControl:
                date_name = "Дата созвона с врачом";
                break;
            default:
                date_name = "Дата";
                break;
        }
        binding.dateName.setText(date_name);
        binding.dateValue.setText(date_value);
        FormsUtil.setTextVisible(binding.timeValue, appointment.getTime(), binding.timeBlock);
        FormsUtil.setTextVisible(binding.actionValue, appointment.getActiveName(), binding.actionBlock);
        FormsUtil.setTextVisible(binding.reasonValue, appointment.getReason(), binding.reasonBlock);
        FormsUtil.setTextVisible(binding.phoneValue, appointment.getContactPhone(), binding.phoneBlock);
        FormsUtil.setTextVisible(binding.cpValue, appointment.getContactName(), binding.cpBlock);
        FormsUtil.setTextVisible(binding.addressValue, appointment.getAddress(), binding.addressBlock);
        FormsUtil.setTextVisible(binding.requiredValue, appointment.getRequiredWith(), binding.requiredBlock);
        FormsUtil.setTextVisible(binding.requiredDateValue, FormatingUtils.stringDateTimeDBToString(appointment.getRequired()), binding.requiredDateBlock);
        binding.statusValue.setText(appointment.getStatus());
        binding.repeatValue.setVisibility(appointment.isRepeat() ? View.VISIBLE : View.GONE);
        FormsUtil.setTextVisible(binding.errorValue, appointment.getError(), binding.errorBlock);
        // The block is hidden only when the status is empty, repeat is false and the error is
        // empty; for example, an empty status with repeat true still shows it.
        binding.statusBlock.setVisibility(TextUtils.isEmpty(appointment.getStatus()) && !appointment.isRepeat() && TextUtils.isEmpty(appointment.getError()) ? View.GONE : View.VISIBLE);
        binding.requiredName.setText(medModeType == MedModeType.AudioControl ? "Запись сделана через" : "Вызов сделан через");
        // The cancel actions are shown only when the entry reports that it can be cancelled.
        binding.actionsRoot.setVisibility(!appointment.canCancel() ? View.GONE : View.VISIBLE);
        binding.btnCancelRequest.setText(medModeType == MedModeType.MedSwiss ? "Отменить приём" : "Отменить вызов");
        binding.btnCancelRequest.setOnClickListener(this);
        // Both click targets use this fragment's onClick, which tells them apart by view identity.
        binding.lpuBlock.setOnClickListener(this);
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
        // The close callback does nothing, so the screen stays open after an error.
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
            }
        });
    }

    @Override
    public void appointmentCanceled(MedResult result) {
        // Error code 0 counts as success, and the screen closes only after the user dismisses the
        // message.
        showMessage(result.getMessage(), new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                if (result.getErrorCode() == 0)
                    finish();
            }
        });
        // The event is sent at once on success, without waiting for the dialog to close.
        if (result.getErrorCode() == 0)
            App.postEvent(new EntriesEvents.UpdateEntriesEvent());
    }

    @Override
    public void onClick(View v) {
        if (binding.btnCancelRequest == v) {
            String message;
            String positive;
            // The confirmation text and button label follow the mode; unlisted modes get generic
            // wording.
            switch (medModeType) {
                case MedSwiss:
                    message = "Вы действительно хотите отменить приём к врачу?";
                    positive = "Отменить приём";
                    break;
                case HomeDoctor:
                    message = "Вы действительно хотите отменить вызов врача?";
                    positive = "Отменить вызов";
                    break;
                case AudioControl:
                    message = "Вы действительно хотите отменить запись на аудиоконтроль?";
                    positive = "Отменить запись";
                    break;
                default:
                    message = "Вы действительно хотите отменить?";
                    positive = "Отменить";
            }
            // Nothing is sent unless the user confirms; a confirmation passes the entry's id to
            // the presenter.
            showQuestion("", message, positive, "Нет", new BaseActivity.QuestionDialogCallback() {
                @Override
                public void onPositiveAnswer() {
                    mPresenter.cancelAppointment(appointment.getId());
                }

                @Override
                public void onNegativeAnswer() {
                }
            });
        } else if (binding.lpuBlock == v) {
            // Opens the clinic activity with the entry's clinic id, passing null for its first two
            // arguments.
            Bundler.medSwissLpuActivity(null, null, appointment.getIdLpu()).start(getActivity());
        }
    }
}
