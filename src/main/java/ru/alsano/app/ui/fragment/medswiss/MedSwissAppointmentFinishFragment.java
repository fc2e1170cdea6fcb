/*
 * Final step of booking a MedSwiss appointment. It shows the chosen specialist, LPU, time slot and
 * doctor from the MedSwiss MedData singleton and lets the user pick a reception type from the
 * presenter's list. It also collects a reason, a contact phone and a contact person. Submitting
 * checks these in a fixed order and hands the three texts to the presenter. On success it shows
 * the result message, posts an entries-updated event, and on dialog close finishes every activity
 * tagged MedSwissLpuAppointment.
 */
package ru.alsano.app.ui.fragment.medswiss;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import java.text.MessageFormat;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.dto.medswiss.MedSwissReceptionType;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentMedswissAppointmentFinishBinding;
import ru.alsano.app.event.data.EntriesEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.presenter.medswiss.MedSwissAppointmentFinishPresenter;
import ru.alsano.app.presentation.view.medswiss.MedSwissAppointmentFinishView;
import ru.alsano.app.util.FormatingUtils;

public class MedSwissAppointmentFinishFragment extends BaseFragment implements MedSwissAppointmentFinishView {
    FragmentMedswissAppointmentFinishBinding binding;

    @InjectPresenter
    MedSwissAppointmentFinishPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMedswissAppointmentFinishBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        // The generated parser's into() is empty, so this injection sets no fields on this
        // fragment.
        Bundler.inject(this);

        binding.btnAppointmentRequest.setOnClickListener(view1 -> onAppointmentRequestClicked());
        binding.reasonTypeBlock.setOnClickListener(view1-> onReasonTypelicked());

        configure();
    }

    private void configure() {
        MedData medData = MedData.getInstance(MedModeType.MedSwiss);

        // Assumes MedData already holds the schedule specialist, the schedule and the insured
        // person; only the specialist name and the reception type may be null here.
        binding.serviceValue.setText(medData.getScheduleSpecialist().getSpecialist());
        binding.lpuValue.setText(medData.getSchedule().getLpuName());
        // With a from-time of 10:00 and a to-time of 10:30, the text is the formatted date, three
        // spaces, then "10:00 - 10:30".
        binding.dateValue.setText(MessageFormat.format("{0}   {1} - {2}", FormatingUtils.stringDateDBToStringDate(medData.getSchedule().getDate()), medData.getSchedule().getTimeFrom(), medData.getSchedule().getTimeTo()));
        binding.doctorValue.setText(medData.getScheduleSpecialistName() == null ? "" : medData.getScheduleSpecialistName().getFullName());
        // With no specialist name, the doctor row is hidden entirely instead of showing an empty
        // value.
        binding.doctorBlock.setVisibility(medData.getScheduleSpecialistName() == null ? View.GONE : View.VISIBLE);
        binding.reasonTypeValue.setText(medData.getMedSwissReceptionType() == null ? "Выберите вид приема" : medData.getMedSwissReceptionType().getName());

        // Contact fields are filled only when empty, so the call to configure after a
        // reception-type pick keeps anything the user has typed.
        if(TextUtils.isEmpty(binding.contactPhoneValue.getText())) { binding.contactPhoneValue.setText(medData.getInsured().getPhone()); }
        if(TextUtils.isEmpty(binding.contactPersonValue.getText())) { binding.contactPersonValue.setText(medData.getInsured().getFullName()); }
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
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                finish();
            }
        });
    }

    //region <MedSwissAppointmentFinishView>
    @Override
    public void appointmentSaved(MedResult medResult) {
        // The activities close only after the user dismisses the result dialog.
        showMessage(medResult.getMessage(), new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                // Only a BaseActivity host can close the tagged activities; with any other host,
                // nothing is closed.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).finishAllInstancesByTags(BaseActivity.Tag.MedSwissLpuAppointment);
                }
            }
        });

        // Posted right away rather than on dialog close, so entry lists refresh while the message
        // is still showing.
        App.postEvent(new EntriesEvents.UpdateEntriesEvent());
    }

    @Override
    public void receptionTypeLoaded() {
        new MaterialDialog.Builder(getActivity())
                .title("Выберите вид приема")
                .items(mPresenter.getReceptionTypes())
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which indexes the same list passed to items(), and each element is cast
                        // to MedSwissReceptionType. configure then reruns to refresh the label.
                        MedData.getInstance(MedModeType.MedSwiss).setMedSwissReceptionType((MedSwissReceptionType) mPresenter.getReceptionTypes().get(which));

                        configure();
                    }
                })
                .show();
    }

    //endregion

    public void onAppointmentRequestClicked() {
        // Checks run in this order: reception type, reason, phone, contact person. The first
        // failure shows its message and stops, and except for the type check it also focuses the
        // offending field.
        if(MedData.getInstance(MedModeType.MedSwiss).getMedSwissReceptionType() == null) {
            showMessage("Укажите вид приема");

            return;
        }

        if(TextUtils.isEmpty(binding.reasonValue.getText())) {
            binding.reasonValue.requestFocus();

            showMessage("Укажите повод к обращению");

            return;
        }

        if(TextUtils.isEmpty(binding.contactPhoneValue.getText())) {
            binding.contactPhoneValue.requestFocus();

            showMessage("Укажите телефон для связи");

            return;
        }

        if(TextUtils.isEmpty(binding.contactPersonValue.getText())) {
            binding.contactPersonValue.requestFocus();

            showMessage("Укажите контактное лицо");

            return;
        }

        // The arguments are passed as reason, phone, then contact person.
        mPresenter.saveAppointment(binding.reasonValue.getText().toString(), binding.contactPhoneValue.getText().toString(), binding.contactPersonValue.getText().toString());
    }

    public void onReasonTypelicked() {
        // The picker itself opens in receptionTypeLoaded, which reads
        // mPresenter.getReceptionTypes(), so the types must be loaded before that callback fires.
        mPresenter.loadReceptionTypes();
    }
}
