/*
 * Shows the search settings for a MedSwiss appointment (specialist, LPU, doctor, date and time)
 * and lets the user change each one. All values live in the presenter's data object, read through
 * mPresenter.getData(). Each picker or dialog writes its choice there and then calls configure,
 * which redraws every label from that object. MedUpdateParamEvent also triggers configure, so
 * changes stored elsewhere appear here. The schedule button and the LPU and doctor pickers refuse
 * to open until a specialist is chosen.
 */
package ru.alsano.app.ui.fragment.medswiss;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import in.workarounds.bundler.Bundler;

import java.util.Calendar;

import moxy.presenter.InjectPresenter;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.component.patch.DatePickerDialogEx;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.medswiss.MedSwissWorkTime;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentMedswissAppointmentParamsBinding;
import ru.alsano.app.event.data.MedSwissEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.medswiss.MedSwissAppointmentParamsPresenter;
import ru.alsano.app.presentation.view.medswiss.MedSwissAppointmentParamsView;
import ru.alsano.app.util.FormatingUtils;
import ru.alsano.app.util.robotools.RTKeyboard;

public class MedSwissAppointmentParamsFragment extends BaseFragment implements MedSwissAppointmentParamsView, View.OnClickListener {

    /**
     * View binding set in onCreateView; every other method reads views through it, so none of them
     * may run before onCreateView.
     */
    FragmentMedswissAppointmentParamsBinding binding;

    /**
     * Assigned through MedSwissAppointmentParamsFragment$$PresentersBinder, which creates a new
     * MedSwissAppointmentParamsPresenter.
     */
    @InjectPresenter
    MedSwissAppointmentParamsPresenter mPresenter;

    public MedSwissAppointmentParamsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentMedswissAppointmentParamsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        // MedSwissAppointmentParamsFragmentBundler declares no keys, so this copies no arguments
        // into the fragment.
        Bundler.inject(this);

        // One listener, onClick below, serves the button and all five blocks, and tells them apart
        // by view identity.
        binding.btnScheduleRequest.setOnClickListener(this);
        binding.serviceBlock.setOnClickListener(this);
        binding.lpuBlock.setOnClickListener(this);
        binding.doctorBlock.setOnClickListener(this);
        binding.dateBlock.setOnClickListener(this);
        binding.timeBlock.setOnClickListener(this);

        configure();
    }

    /**
     * Redraws every label from the presenter's data, showing a fixed placeholder text for each
     * value that is null. Because it only reads the data, it can be called any number of times,
     * and it is the single refresh point after any change.
     */
    private void configure() {

        binding.serviceValue.setText(mPresenter.getData().getSpecialist() == null ? "Выберите специалиста" : mPresenter.getData().getSpecialist().getSpecialist());

        binding.doctorValue.setText(mPresenter.getData().getSpecialistName() == null ? "Любой врач" : mPresenter.getData().getSpecialistName().getFullName());

        // The formatted string is tested for null rather than the Date itself, so the placeholder
        // appears whenever dateToString returns null.
        final String date = FormatingUtils.dateToString(mPresenter.getData().getDate());
        binding.dateValue.setText(date == null ? "Любая дата" : date);

        binding.timeValue.setText(mPresenter.getData().getWorkTime() == null ? "Любое время" : mPresenter.getData().getWorkTime().getPeriod());

        binding.lpuValue.setText(mPresenter.getData().getMedSwissLpu() == null ? "Любое ЛПУ" : mPresenter.getData().getMedSwissLpu().getLpuName());

        // The note to the doctor comes from the profile settings, and its view is hidden when the
        // text is null or empty.
        final String info = App.getSettings().getSystemSettings().getProfile().getTextToDoctor();
        binding.info2.setText(info);
        binding.info2.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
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
        // Passes a close callback that does nothing, so this screen stays open after the error
        // dialog, unlike MedSwissLpuFragment, which finishes.
        showError(error, () -> {});
    }

    /**
     * Called by the presenter once the loading started by loadTimes finishes; lists getWorkTimes
     * in a dialog. Tapping a row stores that entry as the chosen time, and the positive button
     * stores null, which shows as any time. Both paths end in configure.
     */
    @Override
    public void workTimesLoaded() {

        new MaterialDialog.Builder(getActivity())
                .title("Выберите удобное время")
                .items(mPresenter.getData().getWorkTimes())
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                        // which is the row position in the same list passed to items, so tapping
                        // the third row stores getWorkTimes().get(2).
                        mPresenter.getData().setWorkTime((MedSwissWorkTime) mPresenter.getData().getWorkTimes().get(which));
                        configure();
                    }
                })
                .positiveText("Любое время")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.getData().setWorkTime(null);
                        configure();
                    }
                })
                .show();
    }

    /**
     * Opens a date picker that starts at today, and setMinDate blocks earlier days. The same
     * Calendar now is reused: onDateSet overwrites its year, month and day but keeps the current
     * time of day, then stores the result. The cancel button is relabelled, and its listener
     * stores a null date.
     */
    private void selectDate(){

        RTKeyboard.hideKeyboard(getActivity());
        final Calendar now = Calendar.getInstance();
        DatePickerDialogEx datePickerDialog = new DatePickerDialogEx();
        datePickerDialog.initialize(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                now.set(Calendar.YEAR, year);
                // monthOfYear is zero-based like Calendar.MONTH, so it is set without adjustment.
                now.set(Calendar.MONTH, monthOfYear);
                now.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mPresenter.getData().setDate(now.getTime());
                configure();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setMinDate(Calendar.getInstance());
        datePickerDialog.setCancelText("Любая дата");
        datePickerDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPresenter.getData().setDate(null);
                configure();
            }
        });
        datePickerDialog.show(getActivity().getSupportFragmentManager(), "pdf");
    }

    /**
     * EventBus callback that redraws the labels when another screen, such as MedSwissLpuFragment
     * after storing a chosen LPU, posts MedUpdateParamEvent.
     */
    @Subscribe
    public void onMedSwissUpdateAppointmentEvent(MedSwissEvents.MedUpdateParamEvent event) {
        configure();
    }

    @Override
    public void onClick(View v) {

        // Views are compared by reference, so each branch matches exactly one bound view.
        if (binding.btnScheduleRequest == v) {

            // A specialist is required before a schedule request; the message and early return
            // stop the navigation.
            if (mPresenter.getData().getSpecialist() == null) {

                showMessage("Выберите специалиста");
                return;
            }

            // Prepares the data object's schedule fields before the schedule screen opens, since
            // that screen is started with no arguments.
            mPresenter.getData().initScheduleParams();

            Bundler
                .medSwissScheduleActivity()
                .start(getActivity());

        } else if (binding.serviceBlock == v) {

            // The only picker with no specialist check, because it is where the specialist is
            // chosen.
            Bundler
                .medSpecialistsActivity(MedModeType.MedSwiss)
                .start(getActivity());

        } else if (binding.lpuBlock == v) {

            if (mPresenter.getData().getSpecialist() == null) {
                showMessage("Выберите специалиста");
                return;
            }

            Bundler
                .medLPUsActivity(MedModeType.MedSwiss)
                .start(getActivity());

        } else if (binding.doctorBlock == v) {

            if (mPresenter.getData().getSpecialist() == null) {
                showMessage("Выберите специалиста");
                return;
            }

            Bundler
                .medSwissSpecialistNamesActivity()
                .start(getActivity());

        } else if (binding.dateBlock == v) {

            selectDate();

        } else if (binding.timeBlock == v) {

            // Only starts loading; the dialog appears later, when the presenter calls
            // workTimesLoaded.
            mPresenter.loadTimes();
        }
    }
}
